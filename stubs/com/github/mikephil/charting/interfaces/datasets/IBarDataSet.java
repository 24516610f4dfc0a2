// Stand-in for MPAndroidChart's IBarDataSet (library not served): a labelled series of bars.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet {

    String getLabel();

    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    /** The colour of the bar at the index; the colours repeat when there are fewer than bars. */
    int getColor(int index);
}
