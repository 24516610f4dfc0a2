/*
 * Shows the seller dashboard. onCreate inflates the chart layout and requests dashboard data.
 * SellerDashboardCallback binds that data and, when graph data exists, calls populateChart.
 * populateChart styles the bar chart's axes, legend and tap marker, then fills the chart through
 * setChartData and redraws it. The callback writes to the binding field, so that field must be
 * assigned before any request is sent.
 */
package com.lorvilia.mobikulmp.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import app.seller.binding.ChartBinding;
import app.chart.ChartMarkerView;
import app.chart.DecimalAxisFormatter;
import app.chart.MonthAxisFormatter;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.connection.MarketplaceConnection;
import com.lorvilia.mobikulmp.model.SellerDashboardData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;

public class SellerDashboardActivity extends BaseActivity {

    /**
     * The callback is created with the field initialisers, so it exists before onCreate sends the
     * first request. SellerDashboardCallback reads it back from here when the reply code asks for
     * a repeat.
     */
    Callback<SellerDashboardData> callback = new SellerDashboardCallback(this);
    ChartBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_seller_dashboard);
        setActionbarTitle(getString(R.string.activity_title_seller_dashboard));
        showBackButton(true);
        // This call comes after setContentView because the callback writes into binding.
        MarketplaceConnection.getSellerDashboard(this, "API_USERNAME", "API_PASSWORD", callback);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything lets the options menu be shown, but it has no
        // items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Package-private and final because SellerDashboardCallback calls it. salesData must be
     * non-null, because setChartData reads its size.
     */
    final void populateChart(List<Float> salesData) {
        binding.barChart.getDescription().setEnabled(false);
        // This text is shown only while the chart holds no data. Once setChartData runs, even an
        // empty entry list counts as data.
        binding.barChart.setNoDataText(getString(R.string.error_sales_data_not_available));
        // Every zoom and scale gesture is turned off, so the bars stay at their fitted size and
        // users cannot pan away from them.
        binding.barChart.setDoubleTapToZoomEnabled(false);
        binding.barChart.setPinchZoom(false);
        binding.barChart.setScaleXEnabled(false);
        binding.barChart.setScaleYEnabled(false);
        // One formatter instance labels the x axis and is also given to the marker view, so tapped
        // bars and axis labels are formatted by the same object.
        MonthAxisFormatter oaf = new MonthAxisFormatter(this);
        XAxis xAxis = binding.barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(12);
        xAxis.setValueFormatter(oaf);
        xAxis.setTextColor(getResources().getColor(R.color.white));
        DecimalAxisFormatter yaf = new DecimalAxisFormatter();
        YAxis yAxis = binding.barChart.getAxisLeft();
        yAxis.setDrawGridLines(false);
        yAxis.setValueFormatter(yaf);
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // The y axis is pinned at 0 so that bars grow from zero. Without this, the axis could
        // start near the smallest value and exaggerate differences.
        yAxis.setAxisMinimum(0);
        yAxis.setTextColor(getResources().getColor(R.color.white));
        // The right axis is disabled, so values are read only from the left axis.
        binding.barChart.getAxisRight().setEnabled(false);
        Legend legend = binding.barChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(9f);
        legend.setTextSize(11f);
        legend.setXEntrySpace(4f);
        legend.setTextColor(getResources().getColor(R.color.white));
        MarkerView mv = new ChartMarkerView(this, oaf);
        mv.setChartView(binding.barChart);
        binding.barChart.setMarker(mv);
        // Data is set after all styling, and invalidate() then forces the chart to redraw with
        // both.
        setChartData(salesData);
        binding.barChart.invalidate();
    }

    private void setChartData(List<Float> salesData) {

        // Each value becomes one bar whose x position is its list index. For example, [120.5, 0,
        // 80] gives bars at x 0, 1 and 2 with heights 120.5, 0 and 80.
        ArrayList<BarEntry> values = new ArrayList<>();

        // add salesData
        for (int i = 0; i < salesData.size(); i++)
            values.add(new BarEntry(i, salesData.get(i)));

        BarDataSet set1;

        set1 = new BarDataSet(values, getString(R.string.sales));

        // The Material colour set is assigned in order and repeats across the bars when there are
        // more bars than colours.
        set1.setColors(ColorTemplate.MATERIAL_COLORS);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        data.setValueTextColor(getResources().getColor(R.color.white));
        // A width of 0.9 takes up 90% of the one-unit spacing between x positions, leaving a 0.1
        // gap between neighbouring bars.
        data.setBarWidth(0.9f);

        binding.barChart.setData(data);
    }
}
