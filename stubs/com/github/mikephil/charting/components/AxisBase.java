// Stand-in for MPAndroidChart's AxisBase (library not served): the label formatter and lower bound of an axis.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {

    private IAxisValueFormatter valueFormatter;
    private boolean customAxisMinimum;
    private float axisMinimum;

    public void setValueFormatter(IAxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /** Returns the formatter's label for the value, or the plain number when no formatter is set. */
    public String getFormattedLabel(float value) {
        // With no formatter set, this stub prints the float as String.valueOf does, such as "5.0",
        // and getValueFormatter returns null; the real axis falls back to a default decimal
        // formatter.
        return valueFormatter == null ? String.valueOf(value) : valueFormatter.getFormattedValue(value, this);
    }

    /** The stand-in draws no grid lines. */
    public void setDrawGridLines(boolean enabled) {
    }

    /** The stand-in labels the x axis once a bar and the y axis at its two ends. */
    public void setLabelCount(int count) {
    }

    public void setAxisMinimum(float min) {
        this.customAxisMinimum = true;
        this.axisMinimum = min;
    }

    public boolean isAxisMinCustom() {
        return customAxisMinimum;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }
}
