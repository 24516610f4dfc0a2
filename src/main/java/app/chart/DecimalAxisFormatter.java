/*
 * Axis label formatter that gives every value one decimal and thousands grouping.
 */
package app.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public class DecimalAxisFormatter implements IAxisValueFormatter {

    /**
     * Example: 1234567.0 gives "1,234,567.0" and 0 gives "0.0".
     */
    private DecimalFormat format = new DecimalFormat(
            "###,###,###,##0.0");

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return format.format(value);
    }
}
