/*
 * Abstract data-binding base for a seller dashboard chart layout. It holds the bar chart and image
 * view that a subclass constructor passes in, plus two bindable properties whose setters
 * subclasses implement: a page navigator handler and the dashboard data.
 */
package app.seller.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.lorvilia.mobikulmp.handler.SellerPageNavigator;

public abstract class ChartBinding extends ViewDataBinding {


    @Bindable
    protected SellerPageNavigator mHandler;

    protected ChartBinding(Object obj, View view, int i, BarChart barChart, ImageView imageView) {
        super(obj, view, i);
        this.barChart = barChart;
        this.imageView = imageView;
    }
    @NonNull
    public final BarChart barChart;

    public abstract void setHandler(@Nullable SellerPageNavigator handler);

    @Bindable
    protected com.lorvilia.mobikulmp.model.SellerDashboardData mChartData;

    /**
     * Returns whatever the subclass setter last stored, or null if setChartData has not been
     * called.
     */
    public com.lorvilia.mobikulmp.model.SellerDashboardData getChartData() {
        return mChartData;
    }
    public abstract void setChartData(@Nullable com.lorvilia.mobikulmp.model.SellerDashboardData chartData);
    @NonNull
    public final ImageView imageView;
}
