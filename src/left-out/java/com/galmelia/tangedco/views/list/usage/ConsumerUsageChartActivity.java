/*
 * Shows a list of usage records, passed in the launching intent, as either a pie chart or a line
 * chart, above a three-column grid of the records. onCreate reads the list, draws the pie chart
 * and fills the grid. The chart menu action switches between the two charts, flips lineChartShown
 * and refreshes the menu, and onPrepareOptionsMenu picks the icon from that flag. Each chart
 * method hides the other chart and rebuilds its data from the full list every time.
 * ItemSpacingDecoration spreads gaps between the grid cells.
 */
package com.galmelia.tangedco.views.list.usage;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.galmelia.tangedco.R;
import com.galmelia.tangedco.services.models.UsageRecord;
import com.galmelia.tangedco.util.DateFormatter;
import com.galmelia.tangedco.util.ScreenType;
import com.galmelia.tangedco.util.ViewUtils;
import com.galmelia.tangedco.views.base.BaseActivity;
import com.galmelia.tangedco.views.base.RecyclerViewWithEmptyView;

import java.util.ArrayList;
import java.util.List;

public class ConsumerUsageChartActivity extends BaseActivity {

    public static Intent createIntent(Activity activity, List<UsageRecord> chartData) {
        Intent intent = new Intent(activity, ConsumerUsageChartActivity.class);
        // The cast requires callers to pass an ArrayList; any other List implementation throws
        // ClassCastException here.
        intent.putParcelableArrayListExtra("_chart_data", (ArrayList<UsageRecord>) chartData);
        return intent;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.usage_pie_chart)
    PieChart pieChart;

    @BindView(R.id.usage_line_chart)
    LineChart lineChart;

    @BindView(R.id.recycler_view)
    RecyclerViewWithEmptyView recyclerView;

    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    @BindView(R.id.error_message)
    TextView errorMessageText;

    /**
     * True while the pie chart is on screen, since onCreate draws it first; the chart action then
     * shows the line chart and sets this to false.
     */
    private boolean lineChartShown = true;
    private List<UsageRecord> usageRecords;
    /**
     * Converts density-independent pixels to whole pixels for this display; on a display with
     * density 2, dpToPx(5) gives 10.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    private void showLineChart(List<UsageRecord> chartData) {
        ViewUtils.show(lineChart);
        ViewUtils.hide(pieChart);

        ArrayList<String> dates = new ArrayList<String>();
        ArrayList<Entry> consumptionValues = new ArrayList<Entry>();
        int j = 0;
        // Walks the list backwards, so the last record gets x value 0: records A, B and C become C
        // at 0, B at 1 and A at 2. Dates are added in the same order, so index x gives that
        // point's date.
        for (int i = chartData.size() - 1 ; i >=0; i--) {
            UsageRecord usageRecord = chartData.get(i);
            dates.add(DateFormatter.formatDate(usageRecord.getDate()));
            // Units are whole numbers turned into a float through their decimal text, so 42
            // becomes 42.0f.
            consumptionValues.add(new Entry(j, Float.parseFloat(Integer.toString(usageRecord.getUnits()))));
            j++;
        }

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setAxisLineColor(Color.WHITE);
        xAxis.setAxisLineWidth(2);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(11);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(45);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Casting truncates, so 1.7 maps to index 1; values before the first point or past
                // the last one get an empty label.
                int index = (int) value;
                return index >= 0 && index < dates.size() ? dates.get(index) : "";
            }
        });

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setAxisLineColor(Color.WHITE);
        leftAxis.setAxisLineWidth(2);
        leftAxis.setTextColor(Color.WHITE);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawZeroLine(true);
        leftAxis.setDrawGridLines(false);

        YAxis rightAxis = lineChart.getAxisRight();
        // Only the left axis carries the scale.
        rightAxis.setEnabled(false);

        LineDataSet set1;
        set1 = new LineDataSet(consumptionValues, "DataSet 1");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(getResources().getColor(R.color.yellow));
        set1.setDrawCircles(true);
        set1.setLineWidth(2f);
        set1.setCircleRadius(2f);
        set1.setFillAlpha(255);
        set1.setDrawFilled(true);
        set1.setFillColor(getResources().getColor(R.color.line_chart_fill_color));
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        set1.setDrawCircleHole(true);
        set1.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                // The fill runs from the line down to the left axis minimum, so the area under the
                // curve reaches the bottom of the plotted range.
                return lineChart.getAxisLeft().getAxisMinimum();
            }
        });

        // create a data object with the data sets
        LineData data = new LineData(set1);
        // Point values are not drawn as text; only the axis labels show numbers.
        data.setDrawValues(false);
        lineChart.getDescription().setEnabled(false);
        // set data
        lineChart.setData(data);
        lineChart.invalidate();
        // Animates the line in along x over 1400 ms.
        lineChart.animateX(1400);
    }

    private void showPieChart(List<UsageRecord> chartData) {
        ViewUtils.hide(lineChart);
        ViewUtils.show(pieChart);

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        // Slices follow list order, each labelled with its formatted date and sized by its units.
        for (UsageRecord usageRecord: chartData) {
            entries.add(new PieEntry(Float.parseFloat(Integer.toString(usageRecord.getUnits())), DateFormatter.formatDate(usageRecord.getDate())));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(2f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        PieData data = new PieData(dataSet);
        // setUsePercentValues below makes each slice value a share of the total, but those values
        // are not drawn because setDrawValues is false.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        data.setDrawValues(false);

        ArrayList<Integer> colors = new ArrayList<Integer>();
        // COLORFUL_COLORS holds a fixed set of colours; with more records than colours, the chart
        // reuses them in turn.
        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        dataSet.setColors(colors);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setUsePercentValues(true);
        pieChart.setDrawCenterText(true);
        // Clears any slice highlight left from an earlier draw.
        pieChart.highlightValues(null);
        pieChart.getDescription().setEnabled(false);
        pieChart.getLegend().setEnabled(false);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setTransparentCircleRadius(15.0f);
        pieChart.setHoleRadius(15.0f);
        pieChart.setData(data);

        pieChart.invalidate();
        pieChart.animateXY(1400, 1400);
    }

    private void setupRecyclerView(List<UsageRecord> chartData) {
        // The grid has three columns; the decoration below uses the same span count so that its
        // column maths matches.
        UsageAdapter adapter = new UsageAdapter(this, chartData);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        // Five dp of spacing, with the outer edges included.
        recyclerView.i(new ItemSpacingDecoration(3, dpToPx(5), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Splits spacing between neighbouring cells so that the gaps between columns, and with
     * includeEdge also the outer edges, come out at spacing pixels.
     */
    public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public ItemSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.e0(view); // item position
            // The column is the position modulo the span count, which assumes every item takes one
            // span.
            int column = position % spanCount; // item column

            if (includeEdge) {
                // With spanCount 3 and spacing 10, the three columns get left/right insets of
                // 10/3, 7/6 and 4/10. Each inner gap is 3+7 or 6+4, which is 10, and both outer
                // edges are 10.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets a top inset; every item gets a bottom inset, which
                // separates the rows.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges the same columns get 0/7, 3/4 and 6/0: the outer edges are 0 and
                // the inner gaps still add up to 10.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
                // Rows after the first get a top inset, so the first row sits flush with the top.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    @Override
    protected ScreenType getScreenType() {
        return ScreenType.USAGE_CHART;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumer_usage_chart);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        a2(true);
        b2(false);

        if (getIntent() != null) {
            // The list is read once and kept in usageRecords, which both chart switches reuse.
            usageRecords = getIntent().getParcelableArrayListExtra("_chart_data");
            // The pie chart comes first, which matches lineChartShown starting as true.
            showPieChart(usageRecords);
            setupRecyclerView(usageRecords);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_chart, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                d2();
                return false;
            // Draws the chart the flag marks as hidden, then flips the flag; invalidateOptionsMenu
            // makes the system call onPrepareOptionsMenu again so the icon follows.
            case R.id.action_show_chart:
                if (lineChartShown)
                    showLineChart(usageRecords);
                else
                    showPieChart(usageRecords);
                lineChartShown = !lineChartShown;
                invalidateOptionsMenu();
                return false;
        }
        // Items not handled above fall through to false.
        return false;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem menuItem = menu.findItem(R.id.action_show_chart);
        // While the pie chart shows, the icon is the line chart one, so the icon names the chart a
        // tap switches to.
        menuItem.setIcon(lineChartShown ? R.drawable.ic_action_line_chart
                : R.drawable.ic_action_pie_chart);
        return super.onPrepareOptionsMenu(menu);
    }
}
