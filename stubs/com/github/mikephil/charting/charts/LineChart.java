// Stand-in for com.github.mikephil.charting.charts.LineChart (MPAndroidChart): draws a plain line
// through each data set's entries, from the left axis minimum at the bottom to the highest at the top.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (getData() == null) return;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        // Fixed at 2 dp: the data set's line width, circles, fill and value labels are ignored,
        // though the library draws them.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        for (Object set : getData().getDataSets()) {
            float maxX = 1, min = getAxisLeft().getAxisMinimum(), maxY = min;
            for (Entry e : ((DataSet<?>) set).getValues()) {
                maxX = Math.max(maxX, e.getX());
                maxY = Math.max(maxY, e.getY());
            }
            Path line = new Path();
            for (Entry e : ((DataSet<?>) set).getValues()) {
                float x = getWidth() * e.getX() / maxX, y = getHeight() * (maxY - e.getY()) / (maxY - min);
                if (line.isEmpty()) line.moveTo(x, y); else line.lineTo(x, y);
            }
            paint.setColor(((DataSet<?>) set).getColor(0));
            canvas.drawPath(line, paint);
        }
    }
}
