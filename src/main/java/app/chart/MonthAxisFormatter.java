/*
 * Axis label formatter that turns a numeric axis value into an entry of the months string array.
 */
package app.chart;

import android.content.Context;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.lorvilia.mobikulMP.R;

public class MonthAxisFormatter implements IAxisValueFormatter {

    private Context context;

    public MonthAxisFormatter(Context context) {
        this.context = context;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The cast truncates, so 2.9 reads index 2, and an index outside the array throws
        // ArrayIndexOutOfBoundsException.
        return context.getResources().getStringArray(R.array.months)[(int) value];
    }
}
