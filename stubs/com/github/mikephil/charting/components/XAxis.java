// Stand-in for MPAndroidChart's XAxis (library not served): the horizontal axis, always labelled under the bars.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    /**
     * The real axis defaults to TOP.
     */
    public enum XAxisPosition {
        BOTTOM
    }

    /** The stand-in always draws the labels under the bars. */
    public void setPosition(XAxisPosition position) {
    }
}
