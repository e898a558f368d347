/*
 * Shows a list of bill details as either a pie chart or a line chart of consumed units per reading
 * month, with a three-column grid of the same bills below. Launcher.createIntent packs the list
 * under "_chart_data". onCreate reads it back into chartData, draws the pie chart and fills the
 * grid. The toolbar toggle item redraws from chartData with setupLineChart or setupPieChart, each
 * of which shows its own chart and hides the other. It then flips showLineChart and rebuilds the
 * menu, so onPrepareOptionsMenu can pick the toggle icon from that flag.
 */
package com.payment.tangedco.views.list.usage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.payment.tangedco.views.base.RecyclerViewWithEmptyView;

import consumer.usage.BillAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.core.DateFormatter;
import app.core.ScreenRoute;
import app.core.ViewUtils;
import app.model.BillDetail;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.galmelia.tangedco.R;
import app.base.BaseActivity;

public final class ConsumerUsageChartActivity extends BaseActivity {
    /**
     * Shared launcher instance; callers build this screen's intent through launcher.createIntent
     * rather than constructing an Intent themselves.
     */
    public static final Launcher launcher = new Launcher(null);
    public Map<Integer, View> viewCache = new LinkedHashMap();

    private Toolbar toolbar;
    private PieChart pieChart;
    private LineChart lineChart;
    private RecyclerViewWithEmptyView recyclerView;
    private RelativeLayout emptyLayout;
    private TextView emptyText;
    /**
     * The list read from the intent in onCreate and reused by every chart redraw; if it is null,
     * the checkNotNull calls in the chart builders throw a NullPointerException.
     */
    private List<BillDetail> chartData;
    /**
     * Names the chart the next toggle will draw. It starts true because onCreate draws the pie
     * chart first, so the first tap switches to the line chart.
     */
    private boolean showLineChart = true;

    public static final class Launcher {
        private Launcher() {}

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Intent createIntent(Activity activity, List<BillDetail> list) {
            Intent intent = new Intent(activity, ConsumerUsageChartActivity.class);
            // The cast needs the caller's list to really be an ArrayList, otherwise it throws
            // ClassCastException; the elements travel as Parcelables.
            intent.putParcelableArrayListExtra("_chart_data", (ArrayList) list);
            return intent;
        }
    }

    /**
     * Converts density-independent pixels to pixels with the screen's display metrics and rounds
     * to the nearest int; for example, 5 dp at density 2.0 gives 10 px.
     */
    private int dpToPx(int i) {
        float dimension = TypedValue.applyDimension(
                1, (float) i, getResources().getDisplayMetrics());
        return Math.round(dimension);
    }

    /**
     * Builds one entry per bill, with x as the position in the reversed list and y as consumed
     * units, plus a parallel label list. It styles the axes, attaches the data, then redraws and
     * animates.
     */
    private void setupLineChart(List<BillDetail> list) {
        ViewUtils.show(lineChart);
        ViewUtils.hide(pieChart);

        ArrayList labels = new ArrayList();
        ArrayList entries = new ArrayList();
        Intrinsics.checkNotNull(list);
        // Walk the list from its last element so the x axis runs the other way round
        int size = list.size() - 1;
        int i = 0;
        if (size >= 0) {
            while (true) {
                int next = size - 1;
                BillDetail billDetail = list.get(size);
                labels.add(DateFormatter.formatDateTimeMonth(billDetail.getReadingDate()));
                // For bills [A, B, C] this yields entries (0, C), (1, B), (2, A), with labels in
                // the same order, so labels[i] always belongs to x = i.
                entries.add(new Entry((float) i, (float) billDetail.getConsumedUnits()));
                i++;
                if (next < 0) {
                    break;
                }
                size = next;
            }
        }

        Chart chart = lineChart;
        Intrinsics.checkNotNull(chart);
        XAxis xAxis = chart.getXAxis();
        // -1 is opaque white as an ARGB int; the axis lines and text on both axes use it.
        xAxis.setAxisLineColor(-1);
        xAxis.setAxisLineWidth(2.0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(11.0f);
        xAxis.setTextColor(-1);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(45.0f);
        // A granularity of 1 keeps axis labels on whole x values, so each label falls on one entry
        // and formatLabel never has to resolve fractions between points.
        xAxis.setGranularity(1.0f);
        // The lambda captures this call's labels list, so each redraw gets labels that match its
        // own entries.
        xAxis.setValueFormatter((value, axis) -> formatLabel(labels, value, axis));

        BarLineChartBase barLineChart = lineChart;
        Intrinsics.checkNotNull(barLineChart);
        YAxis axisLeft = barLineChart.getAxisLeft();
        axisLeft.setAxisLineColor(-1);
        axisLeft.setAxisLineWidth(2.0f);
        axisLeft.setTextColor(-1);
        axisLeft.setDrawAxisLine(true);
        axisLeft.setDrawZeroLine(true);
        axisLeft.setDrawGridLines(false);
        BarLineChartBase barLineChart2 = lineChart;
        Intrinsics.checkNotNull(barLineChart2);
        barLineChart2.getAxisRight().setEnabled(false);

        LineDataSet lineDataSet = new LineDataSet(entries, "DataSet 1");
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setColor(getResources().getColor(R.color.chartLine));
        lineDataSet.setDrawCircles(true);
        lineDataSet.setLineWidth(2.0f);
        lineDataSet.setCircleRadius(2.0f);
        lineDataSet.setFillAlpha(255);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFillColor(getResources().getColor(R.color.chartFill));
        lineDataSet.setHighLightColor(Color.rgb(244, 117, 117));
        lineDataSet.setDrawCircleHole(true);
        // The fill boundary is read from the chart on each draw through getFillMinimum, not fixed
        // here.
        lineDataSet.setFillFormatter((set, dataProvider) -> getFillMinimum(this, set, dataProvider));

        ChartData<ILineDataSet> lineData = new LineData(new ILineDataSet[]{lineDataSet});
        // Hides the numeric value beside each point; only the line, circles and fill show.
        lineData.setDrawValues(false);
        Chart chart2 = lineChart;
        Intrinsics.checkNotNull(chart2);
        chart2.getDescription().setEnabled(false);
        Chart chart3 = lineChart;
        Intrinsics.checkNotNull(chart3);
        chart3.setData(lineData);

        ViewGroup viewGroup = lineChart;
        Intrinsics.checkNotNull(viewGroup);
        // The chart is redrawn after setData so the new data appears, then animated along x over
        // 1400 ms.
        viewGroup.invalidate();
        Chart chart4 = lineChart;
        Intrinsics.checkNotNull(chart4);
        chart4.animateX(1400);
    }

    /**
     * The float is truncated, so 1.7 reads labels[1]. A value outside the list gets an empty
     * label.
     */
    private static final String formatLabel(ArrayList arrayList, float f, AxisBase axisBase) {
        Intrinsics.checkNotNullParameter(arrayList, "$labels");
        int index = (int) f;
        // The f < 0 test is needed because the int cast truncates toward zero: -0.5 would
        // otherwise become index 0 and show the first label at a negative position.
        if (f < 0 || index >= arrayList.size()) {
            return "";
        }
        return (String) arrayList.get(index);
    }

    // The area under the line is filled down to the left axis minimum
    private static final float getFillMinimum(ConsumerUsageChartActivity consumerUsageChartActivity,
                                              ILineDataSet iLineDataSet, LineDataProvider lineDataProvider) {
        Intrinsics.checkNotNullParameter(consumerUsageChartActivity, "this$0");
        BarLineChartBase barLineChartBase = consumerUsageChartActivity.lineChart;
        Intrinsics.checkNotNull(barLineChartBase);
        return barLineChartBase.getAxisLeft().getAxisMinimum();
    }

    /**
     * Builds one slice per bill, in list order and not reversed, labelled by reading month. Slice
     * values are percentage-formatted, but drawing them is turned off, so only the slices and
     * labels show.
     */
    private void setupPieChart(List<BillDetail> list) {
        ViewUtils.hide(lineChart);
        ViewUtils.show(pieChart);

        ArrayList<PieEntry> entries = new ArrayList<>();
        Intrinsics.checkNotNull(list);
        for (BillDetail bill : list) {
            // Consumed units pass through their string form into Float.parseFloat; text that does
            // not parse as a float would throw NumberFormatException.
            String units = String.valueOf(bill.getConsumedUnits());
            entries.add(new PieEntry(Float.parseFloat(units),
                    DateFormatter.formatDateTimeMonth(bill.getReadingDate())));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(2.0f);
        dataSet.setIconsOffset(new MPPointF(0.0f, 40.0f));
        dataSet.setSelectionShift(5.0f);

        ChartData<IPieDataSet> pieData = new PieData(dataSet);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11.0f);
        pieData.setValueTextColor(-1);
        pieData.setDrawValues(false);
        int[] colorFulColors = ColorTemplate.COLORFUL_COLORS;
        // The slice colours come from a copy of the library's COLORFUL_COLORS array rather than
        // the shared array itself.
        dataSet.setColors(Arrays.copyOf(colorFulColors, colorFulColors.length));

        Chart chart = pieChart;
        Intrinsics.checkNotNull(chart);
        chart.setHighlightPerTapEnabled(true);
        PieChart pieChart2 = pieChart;
        Intrinsics.checkNotNull(pieChart2);
        pieChart2.setUsePercentValues(true);
        PieChart pieChart3 = pieChart;
        Intrinsics.checkNotNull(pieChart3);
        pieChart3.setDrawCenterText(true);

        Chart chart2 = pieChart;
        Intrinsics.checkNotNull(chart2);
        // Clears any slice highlighted during an earlier draw, so toggling back to the pie starts
        // unselected.
        chart2.highlightValues(null);
        Chart chart3 = pieChart;
        Intrinsics.checkNotNull(chart3);
        chart3.getDescription().setEnabled(false);
        Chart chart4 = pieChart;
        Intrinsics.checkNotNull(chart4);
        chart4.getLegend().setEnabled(false);
        PieChart pieChart4 = pieChart;
        Intrinsics.checkNotNull(pieChart4);
        pieChart4.setDrawHoleEnabled(true);
        PieChart pieChart5 = pieChart;
        Intrinsics.checkNotNull(pieChart5);
        pieChart5.setTransparentCircleRadius(15.0f);
        PieChart pieChart6 = pieChart;
        Intrinsics.checkNotNull(pieChart6);
        pieChart6.setHoleRadius(15.0f);

        Chart chart5 = pieChart;
        Intrinsics.checkNotNull(chart5);
        // setData comes after all the styling; the chart is then invalidated and animated on both
        // axes for 1400 ms.
        chart5.setData(pieData);
        PieChart pieChart7 = pieChart;
        Intrinsics.checkNotNull(pieChart7);
        pieChart7.invalidate();
        Chart chart6 = pieChart;
        Intrinsics.checkNotNull(chart6);
        chart6.animateXY(1400, 1400);
    }

    /**
     * Lays the bills out in a three-column grid with 5 dp spacing, outer edges included. It is
     * called only from onCreate, so the spacing decoration is added just once.
     */
    private void setupList(List<BillDetail> list) {
        BillAdapter adapter = new BillAdapter(this, list);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        RecyclerView recyclerView = this.recyclerView;
        Intrinsics.checkNotNull(recyclerView);
        recyclerView.setLayoutManager(layoutManager);

        RecyclerView recyclerView2 = this.recyclerView;
        Intrinsics.checkNotNull(recyclerView2);
        recyclerView2.addItemDecoration(new GridSpacingDecoration(3, dpToPx(5), true));
        RecyclerView recyclerView3 = this.recyclerView;
        Intrinsics.checkNotNull(recyclerView3);
        recyclerView3.setItemAnimator(new DefaultItemAnimator());

        RecyclerViewWithEmptyView recyclerViewWithEmptyView = this.recyclerView;
        Intrinsics.checkNotNull(recyclerViewWithEmptyView);
        recyclerViewWithEmptyView.setAdapter(adapter);
    }

    @Override
    protected ScreenRoute getAnalyticsEvent() {
        return ScreenRoute.USAGE_CHART;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activityUsageChart);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        pieChart = (PieChart) findViewById(R.id.pieChart);
        lineChart = (LineChart) findViewById(R.id.lineChart);
        recyclerView = (RecyclerViewWithEmptyView) findViewById(R.id.recyclerView);
        emptyLayout = (RelativeLayout) findViewById(R.id.emptyLayout);
        emptyText = (TextView) findViewById(R.id.emptyText);

        setSupportActionBar(toolbar);
        setShowHomeEnabled(true);
        setHomeButtonEnabled(false);

        if (getIntent() != null) {
            chartData = getIntent().getParcelableArrayListExtra("_chart_data");
            setupPieChart(chartData);
            setupList(chartData);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(R.menu.usageChart, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");

        int itemId = menuItem.getItemId();

        // The home item goes back; the toggle item redraws the other chart. Other items fall
        // through with no action.
        if (itemId != android.R.id.home) {
            if (itemId == R.id.chartToggle) {
                if (showLineChart) {
                    setupLineChart(chartData);
                } else {
                    setupPieChart(chartData);
                }
                // The flag is flipped after the draw so it names the chart the next tap will show.
                // invalidateOptionsMenu makes onPrepareOptionsMenu run again to swap the icon.
                showLineChart = (showLineChart ^ true);
                invalidateOptionsMenu();
            }
        } else {
            goBack();
        }
        return false;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");

        MenuItem findItem = menu.findItem(R.id.chartToggle);
        // The icon shows the chart a tap will switch to: the line icon while the pie is showing,
        // and the pie icon otherwise.
        findItem.setIcon(showLineChart ? R.drawable.lineChartIcon : R.drawable.pieChartIcon);
        return super.onPrepareOptionsMenu(menu);
    }

    // Even spacing between grid cells; with includeEdge the outer edges get spacing too
    public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        private final int spanCount;
        private final int spacing;
        private final boolean includeEdge;

        public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            Intrinsics.checkNotNullParameter(rect, "outRect");
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(recyclerView, "parent");
            Intrinsics.checkNotNullParameter(state, "state");

            int position = recyclerView.getChildAdapterPosition(view);
            int spanCount = this.spanCount;
            // With spacing 10, spanCount 3 and includeEdge, columns 0, 1 and 2 get left/right
            // offsets of 10/3, 7/6 and 4/10. Integer division is used, and each inner gap adds up
            // to 3+7 = 10 and 6+4 = 10.
            int column = position % spanCount;

            if (this.includeEdge) {
                int spacing = this.spacing;
                rect.left = spacing - ((spacing * column) / spanCount);
                rect.right = ((column + 1) * spacing) / spanCount;
                // Only the first row gets top spacing; each row already gets spacing at its
                // bottom, so later rows would otherwise have a double gap.
                if (position < spanCount) {
                    rect.top = spacing;
                }
                rect.bottom = spacing;
                return;
            }

            int spacing = this.spacing;
            // Without edges, spacing 10 and 3 columns give left/right offsets of 0/7, 3/4 and 6/0,
            // so the outer edges stay flush and each inner gap is 10.
            rect.left = (spacing * column) / spanCount;
            rect.right = spacing - ((spacing * (column + 1)) / spanCount);
            if (position >= spanCount) {
                rect.top = spacing;
            }
        }
    }
}
