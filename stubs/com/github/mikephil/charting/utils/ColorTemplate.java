// Stand-in for MPAndroidChart's ColorTemplate (library not served): a ready-made set of bar colours.
package com.github.mikephil.charting.utils;

public class ColorTemplate {

    public static final int[] MATERIAL_COLORS = {
            0xFF26A69A, 0xFFFFCA28, 0xFF5C6BC0, 0xFFEF5350
    };
}
