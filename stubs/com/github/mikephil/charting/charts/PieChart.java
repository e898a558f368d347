// Stand-in for com.github.mikephil.charting.charts.PieChart (MPAndroidChart): draws plain slices in
// proportion to the entries, in the data set's colours, clockwise from the top; its settings are kept only.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;

public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private boolean drawCenterText = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (getData() == null) return;
        DataSet<?> set = (DataSet<?>) getData().getDataSets().get(0);
        float total = 0, angle = -90, r = Math.min(getWidth(), getHeight()) / 2f;
        for (Entry e : set.getValues()) total += e.getY();
        RectF circle = new RectF(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (int i = 0; i < set.getValues().size(); i++) {
            float sweep = 360 * set.getValues().get(i).getY() / total;
            paint.setColor(set.getColor(i));
            // Slices fill the whole disc, with no hole, value labels or entry labels, which the
            // library draws by default.
            canvas.drawArc(circle, angle, sweep, true, paint);
            angle += sweep;
        }
    }
}
