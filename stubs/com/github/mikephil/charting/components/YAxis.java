// Stand-in for MPAndroidChart's YAxis (library not served): a vertical axis, always labelled beside the bars.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    /** The stand-in always draws the labels outside the bars' area. */
    public void setPosition(YAxisLabelPosition position) {
    }
}
