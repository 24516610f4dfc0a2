/*
 * Chart marker view that, when an entry is highlighted, writes the entry's Y value with one
 * decimal into a TextView and positions itself centred above the touched point.
 */
package app.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.lorvilia.mobikulMP.R;

import java.text.DecimalFormat;

@SuppressLint("ViewConstructor")
public class ChartMarkerView extends MarkerView {

    private TextView valueView;
    private IAxisValueFormatter valueFormatter;
    private DecimalFormat format;

    public ChartMarkerView(Context context, IAxisValueFormatter valueFormatter) {
        super(context, R.layout.custom_marker_view);
        this.valueFormatter = valueFormatter;
        valueView = (TextView) findViewById(R.id.tvContent);
        // Pattern "###.0" prints one decimal and needs no integer digit: 12.34 gives "12.3" and
        // 0.5 gives ".5".
        format = new DecimalFormat(
                "###.0");
    }

    @Override
    public MPPointF getOffset() {
        // Integer halves of the size: width 100 and height 40 give (-50, -40), so the marker is
        // centred horizontally and sits fully above the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The text is set before calling super so that the base class works with the new value.
        valueView.setText(format.format(e.getY()));
        super.refreshContent(e, highlight);
    }
}
