// Stand-in for MPAndroidChart's BarChart (library not served): a view that holds its data, axes, legend and
// marker and draws plain bars scaled to the largest value, with the x axis labels under them. A tapped or
// highlighted bar shows the marker. There is no zoom, grid or animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.text.DecimalFormat;

public class BarChart extends View {

    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat valueFormat = new DecimalFormat("#,##0.##");
    private String noDataText = "No chart data available.";
    private BarData data;
    private MarkerView marker;
    private Highlight highlight;

    // Bar area and scale, worked out by layoutContent() for drawing and touch.
    private float contentLeft;
    private float contentTop;
    private float contentRight;
    private float contentBottom;
    private float xMin;
    private float yMin;
    private float yMax;
    private float xScale;
    private float yScale;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    /** Text drawn in the middle while the chart has no entries. */
    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    /** The stand-in has no zoom. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /** The stand-in has no zoom. */
    public void setPinchZoom(boolean enabled) {
    }

    /** The stand-in has no zoom. */
    public void setScaleXEnabled(boolean enabled) {
    }

    /** The stand-in has no zoom. */
    public void setScaleYEnabled(boolean enabled) {
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /**
     * The right axis is held but never drawn, whereas the real chart draws a right axis by
     * default.
     */
    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    /** Replaces the data, clears the highlight and redraws. */
    public void setData(BarData data) {
        this.data = data;
        this.highlight = null;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    /**
     * Highlights the entry at x in the data set at the index and refreshes the marker with it; an x with no
     * entry clears the highlight.
     */
    public void highlightValue(float x, int dataSetIndex) {
        highlight = null;
        BarEntry entry = findEntry(x, dataSetIndex);
        if (entry != null) {
            highlight = new Highlight(entry.getX(), entry.getY(), dataSetIndex);
            if (marker != null) {
                // The marker is refreshed only here, whereas the real chart refreshes it on every
                // draw of a highlighted value.
                marker.refreshContent(entry, highlight);
            }
        }
        invalidate();
    }

    private BarEntry findEntry(float x, int dataSetIndex) {
        if (data == null || dataSetIndex < 0 || dataSetIndex >= data.getDataSets().size()) {
            return null;
        }
        IBarDataSet set = data.getDataSets().get(dataSetIndex);
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getX() == x) {
                return set.getEntryForIndex(i);
            }
        }
        return null;
    }

    private boolean hasEntries() {
        return data != null && data.getEntryCount() > 0;
    }

    private float px(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    /** Works out the bar area, leaving room for the y labels at the left and the x labels and legend below. */
    private void layoutContent() {
        float xMax = -Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        yMin = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : Math.min(0, yMin);
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
        float halfBar = data.getBarWidth() / 2;
        xMin -= halfBar;
        xMax += halfBar;

        paint.setTextSize(px(axisLeft.getTextSize()));
        float yLabelWidth = axisLeft.isEnabled()
                ? Math.max(paint.measureText(axisLeft.getFormattedLabel(yMin)), paint.measureText(axisLeft.getFormattedLabel(yMax))) + px(4)
                : 0;
        float below = xAxis.isEnabled() ? px(xAxis.getTextSize()) + px(4) : 0;
        if (legend.isEnabled()) {
            below += Math.max(px(legend.getFormSize()), px(legend.getTextSize())) + px(6);
        }
        contentLeft = getPaddingLeft() + yLabelWidth;
        contentTop = getPaddingTop() + px(data.getValueTextSize()) + px(4);
        contentRight = getWidth() - getPaddingRight();
        contentBottom = getHeight() - getPaddingBottom() - below;
        xScale = (contentRight - contentLeft) / (xMax - xMin);
        yScale = (contentBottom - contentTop) / (yMax - yMin);
    }

    private float toPixelX(float x) {
        return contentLeft + (x - xMin) * xScale;
    }

    private float toPixelY(float y) {
        return contentBottom - (y - yMin) * yScale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Data with no entries also shows the no-data text here, while the real chart shows it
        // only while the data is null.
        if (!hasEntries()) {
            paint.setColor(0xFF000000);
            paint.setTextSize(px(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        layoutContent();
        float halfBar = data.getBarWidth() / 2;

        // Bars, each with its value above it.
        paint.setTextAlign(Paint.Align.CENTER);
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float top = toPixelY(Math.max(e.getY(), yMin));
                paint.setColor(set.getColor(i));
                canvas.drawRect(toPixelX(e.getX() - halfBar), top, toPixelX(e.getX() + halfBar), toPixelY(yMin), paint);
                paint.setColor(data.getValueTextColor());
                paint.setTextSize(px(data.getValueTextSize()));
                canvas.drawText(valueFormat.format(e.getY()), toPixelX(e.getX()), top - px(2), paint);
            }
        }

        // One x label under each bar of the first data set.
        float y = contentBottom;
        if (xAxis.isEnabled()) {
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(px(xAxis.getTextSize()));
            IBarDataSet first = data.getDataSets().get(0);
            y += px(xAxis.getTextSize()) + px(2);
            for (int i = 0; i < first.getEntryCount(); i++) {
                float x = first.getEntryForIndex(i).getX();
                canvas.drawText(xAxis.getFormattedLabel(x), toPixelX(x), y, paint);
            }
            y += px(2);
        }

        // The left axis is labelled at its bottom and top.
        if (axisLeft.isEnabled()) {
            paint.setColor(axisLeft.getTextColor());
            paint.setTextSize(px(axisLeft.getTextSize()));
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(axisLeft.getFormattedLabel(yMin), contentLeft - px(2), contentBottom, paint);
            canvas.drawText(axisLeft.getFormattedLabel(yMax), contentLeft - px(2), contentTop + px(axisLeft.getTextSize()), paint);
        }

        // The legend: a square in the set's first colour and its label, in a row at the bottom left.
        if (legend.isEnabled()) {
            float formSize = px(legend.getFormSize());
            float x = getPaddingLeft();
            y += px(4);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(px(legend.getTextSize()));
            for (IBarDataSet set : data.getDataSets()) {
                paint.setColor(set.getColor(0));
                canvas.drawRect(x, y, x + formSize, y + formSize, paint);
                x += formSize + px(3);
                String label = set.getLabel() == null ? "" : set.getLabel();
                paint.setColor(legend.getTextColor());
                canvas.drawText(label, x, y + formSize, paint);
                x += paint.measureText(label) + px(legend.getXEntrySpace());
            }
        }

        // The marker sits at the top of the highlighted bar.
        if (highlight != null && marker != null) {
            marker.draw(canvas, toPixelX(highlight.getX()), toPixelY(Math.max(highlight.getY(), yMin)));
        }
    }

    /** A tap on a bar highlights it; a tap beside the bars clears the highlight. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasEntries()) {
            return super.onTouchEvent(event);
        }
        // Any touch that ends here counts as a tap, even after a drag, unlike the real chart,
        // which highlights on a single tap only.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            layoutContent();
            float x = xMin + (event.getX() - contentLeft) / xScale;
            float halfBar = data.getBarWidth() / 2;
            float tapped = Float.NaN;
            IBarDataSet first = data.getDataSets().get(0);
            for (int i = 0; i < first.getEntryCount(); i++) {
                float entryX = first.getEntryForIndex(i).getX();
                if (Math.abs(entryX - x) <= halfBar) {
                    tapped = entryX;
                }
            }
            // A second tap on the same bar keeps it highlighted here, while the real chart clears
            // the highlight on a repeated tap of one bar.
            highlightValue(tapped, 0);
            performClick();
        }
        return true;
    }
}
