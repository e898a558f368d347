/*
 * Binds the chart activity's views from a root view and clears them again. The constructor looks
 * up each view by id and expected type, failing if one is missing, and keeps the activity. unbind
 * sets those same fields back to null and may run only once per binding.
 */
package com.galmelia.tangedco.views.list.usage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.galmelia.tangedco.R;
import com.galmelia.tangedco.views.base.RecyclerViewWithEmptyView;

public class ConsumerUsageChartActivity_ViewBinding implements Unbinder {
    private ConsumerUsageChartActivity target;

    public ConsumerUsageChartActivity_ViewBinding(ConsumerUsageChartActivity activity, View view) {
        // Kept so that unbind knows whose fields to clear.
        this.target = activity;
        // toolbar
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // pieChart
        activity.pieChart = Utils.findRequiredViewAsType(view, R.id.usage_pie_chart, "field 'pieChart'", PieChart.class);
        // lineChart
        activity.lineChart = Utils.findRequiredViewAsType(view, R.id.usage_line_chart, "field 'lineChart'", LineChart.class);
        // recyclerView
        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'",
                RecyclerViewWithEmptyView.class);
        // emptyView
        activity.emptyView = Utils.findRequiredViewAsType(view, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
        // errorMessageText
        activity.errorMessageText = Utils.findRequiredViewAsType(view, R.id.error_message, "field 'errorMessageText'", TextView.class);
    }

    @Override
    public void unbind() {
        ConsumerUsageChartActivity target = this.target;
        // A second unbind throws, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.pieChart = null;
        target.lineChart = null;
        target.recyclerView = null;
        target.emptyView = null;
        target.errorMessageText = null;
    }
}
