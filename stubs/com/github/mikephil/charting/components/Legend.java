// Stand-in for MPAndroidChart's Legend (library not served): a coloured square and the label of each data set,
// always drawn in a row under the chart at the left.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendVerticalAlignment {
        BOTTOM
    }

    public enum LegendHorizontalAlignment {
        LEFT
    }

    public enum LegendOrientation {
        HORIZONTAL
    }

    public enum LegendForm {
        SQUARE
    }

    private float formSize = 8f;
    private float xEntrySpace = 6f;

    /** The stand-in always places the legend at the bottom. */
    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    }

    /** The stand-in always places the legend at the left. */
    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }

    /** The stand-in always lays the entries out in a row. */
    public void setOrientation(LegendOrientation orientation) {
    }

    /** The stand-in always draws the legend outside the bars' area. */
    public void setDrawInside(boolean drawInside) {
    }

    /** The stand-in always draws squares. */
    public void setForm(LegendForm form) {
    }

    /** Size in dp of the coloured square. */
    public void setFormSize(float size) {
        this.formSize = size;
    }

    public float getFormSize() {
        return formSize;
    }

    /** Space in dp between two legend entries. */
    public void setXEntrySpace(float space) {
        this.xEntrySpace = space;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }
}
