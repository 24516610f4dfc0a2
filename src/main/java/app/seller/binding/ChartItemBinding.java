/*
 * Binds a seller dashboard chart layout through dirty bits: 1 for chart data, 2 for the handler
 * and 4 for full invalidation. setChartData and setHandler store their value, set a bit and
 * request a rebind. executeBindings later reads and clears the bits to decide which views to
 * refresh. Chart data fills ten text views from five nested label/amount objects, and any null
 * part leaves its texts null. The two row click listeners route through onItemClick, which reads
 * the handler current at click time and calls openOrders or openReviews.
 */
package app.seller.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.click.ItemClickListener;

import com.github.mikephil.charting.charts.BarChart;
import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.handler.SellerPageNavigator;
import com.lorvilia.mobikulmp.model.AmountItem;
import com.lorvilia.mobikulmp.model.PayoutAmount;
import com.lorvilia.mobikulmp.model.PriceLine;
import com.lorvilia.mobikulmp.model.PriceRow;
import com.lorvilia.mobikulmp.model.RemainingAmount;
import com.lorvilia.mobikulmp.model.SellerDashboardData;

public class ChartItemBinding extends ChartBinding implements ItemClickListener.ItemClickCallback {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are found by resource id rather than by binding tag; the bar chart goes to slot
     * 13 and the image view to slot 14 of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bar_chart, 13);
        sViewsWithIds.put(R.id.imageView, 14);
    }

    public ChartItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the root's views into a 15-slot array, indices 0 to 14, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    /**
     * Pending-work bits: 1 chart data, 2 handler, 4 everything. The starting value of -1 marks
     * every bit until the constructor's invalidateAll replaces it with 4.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final CoordinatorLayout coordinator;

    @NonNull
    private final TextView titleView;

    @NonNull
    private final TextView subtitleView;

    @NonNull
    private final LinearLayout leftRow;

    @NonNull
    private final LinearLayout rightRow;

    @NonNull
    private final TextView valueView1;

    @NonNull
    private final TextView valueView2;

    @NonNull
    private final TextView valueView3;

    @NonNull
    private final TextView valueView4;

    @NonNull
    private final TextView valueView5;

    @NonNull
    private final TextView valueView6;

    @NonNull
    private final TextView valueView7;

    @NonNull
    private final TextView valueView8;

    /**
     * Both listeners are built once in the constructor with ids 1 and 2, and onItemClick
     * dispatches on those ids.
     */
    @NonNull
    private final View.OnClickListener leftClickListener;

    @NonNull
    private final View.OnClickListener rightClickListener;

    /**
     * No view in executeBindings depends on bit 2; a new handler takes effect because onItemClick
     * reads mHandler on each click.
     */
    @Override
    public void setHandler(@Nullable com.lorvilia.mobikulmp.handler.SellerPageNavigator Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs at the same time
        // either lands in this pass or leaves its bits for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SellerPageNavigator handler = this.mHandler;
        SellerDashboardData chartData = this.mChartData;
        String chartDataRemainingAmountAmount = null;
        String chartDataPayoutLabel = null;
        String chartDataPayoutAmount = null;
        String chartDataRemainingAmountLabel = null;
        String chartDataTotalAmountAmount = null;
        String chartDataCurrentAmountAmount = null;
        String chartDataTotalPayoutLabel = null;
        String chartDataTotalAmountLabel = null;
        String chartDataCurrentAmountLabel = null;
        String chartDataTotalPayoutAmount = null;

        // Mask 5 matches bit 1 (data set or changed) or bit 4 (invalidateAll). For example, flags
        // of 4 give 4 & 5 = 4, so a full invalidation also reloads the texts.
        if ((dirtyFlags & 5L) != 0) {



            // With null chartData all ten strings stay null, and the setText calls below clear the
            // views.
            if (chartData != null) {
                // read chartData.remainingAmount
                RemainingAmount chartDataRemainingAmount = chartData.remaining;
                // read chartData.currentAmount
                AmountItem chartDataCurrentAmount = chartData.month;
                // read chartData.totalAmount
                PriceRow chartDataTotalAmount = chartData.week;
                // read chartData.totalPayout
                PayoutAmount chartDataTotalPayout = chartData.payout;
                // read chartData.payout
                PriceLine chartDataPayout = chartData.today;


                // Each nested object is checked on its own, so one missing section empties only
                // its own two text views.
                if (chartDataRemainingAmount != null) {
                    // read chartData.remainingAmount.amount
                    chartDataRemainingAmountAmount = chartDataRemainingAmount.amount;
                    // read chartData.remainingAmount.label
                    chartDataRemainingAmountLabel = chartDataRemainingAmount.label;
                }
                if (chartDataCurrentAmount != null) {
                    // read chartData.currentAmount.amount
                    chartDataCurrentAmountAmount = chartDataCurrentAmount.amount;
                    // read chartData.currentAmount.label
                    chartDataCurrentAmountLabel = chartDataCurrentAmount.label;
                }
                if (chartDataTotalAmount != null) {
                    // read chartData.totalAmount.amount
                    chartDataTotalAmountAmount = chartDataTotalAmount.amount;
                    // read chartData.totalAmount.label
                    chartDataTotalAmountLabel = chartDataTotalAmount.label;
                }
                if (chartDataTotalPayout != null) {
                    // read chartData.totalPayout.label
                    chartDataTotalPayoutLabel = chartDataTotalPayout.label;
                    // read chartData.totalPayout.amount
                    chartDataTotalPayoutAmount = chartDataTotalPayout.amount;
                }
                if (chartDataPayout != null) {
                    // read chartData.payout.label
                    chartDataPayoutLabel = chartDataPayout.label;
                    // read chartData.payout.amount
                    chartDataPayoutAmount = chartDataPayout.amount;
                }
            }
        }
        // Listeners are attached only on bit 4, which the constructor's invalidateAll sets, so
        // they are in place after the first pass.
        if ((dirtyFlags & 4L) != 0) {
            this.leftRow.setOnClickListener(leftClickListener);
            this.rightRow.setOnClickListener(rightClickListener);
        }
        if ((dirtyFlags & 5L) != 0) {

            // Texts by source: today's label and amount go to titleView and valueView1, month to
            // valueView2/3, week to valueView4/5, payout to valueView6/7, and the remaining
            // object's amount to subtitleView with its label to valueView8.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, chartDataPayoutLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, chartDataRemainingAmountAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView1, chartDataPayoutAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView2, chartDataCurrentAmountLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView3, chartDataCurrentAmountAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView4, chartDataTotalAmountLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView5, chartDataTotalAmountAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView6, chartDataTotalPayoutLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView7, chartDataTotalPayoutAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView8, chartDataRemainingAmountLabel);
        }
    }

    /**
     * Returns true while any bit is set; right after construction this holds because invalidateAll
     * left bit 4.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Local field 0 is the registration that setChartData makes with updateRegistration(0, ...);
     * any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChartData((SellerDashboardData) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the data dirty and returns true, which tells the base class a rebind
     * is needed; other ids return false.
     */
    private boolean onChangeChartData(SellerDashboardData ChartData, int fieldId) {
        switch (fieldId) {
            // 0: every property of the chart data changed
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private ChartItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 is the number of observed local fields and matches the single slot 0 used for
        // chart data.
        super(bindingComponent, root, 1
                , (BarChart) bindings[13]
                , (ImageView) bindings[14]
        );
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[10];
        this.subtitleView.setTag(null);
        this.leftRow = (LinearLayout) bindings[11];
        this.leftRow.setTag(null);
        this.rightRow = (LinearLayout) bindings[12];
        this.rightRow.setTag(null);
        this.valueView1 = (TextView) bindings[2];
        this.valueView1.setTag(null);
        this.valueView2 = (TextView) bindings[3];
        this.valueView2.setTag(null);
        this.valueView3 = (TextView) bindings[4];
        this.valueView3.setTag(null);
        this.valueView4 = (TextView) bindings[5];
        this.valueView4.setTag(null);
        this.valueView5 = (TextView) bindings[6];
        this.valueView5.setTag(null);
        this.valueView6 = (TextView) bindings[7];
        this.valueView6.setTag(null);
        this.valueView7 = (TextView) bindings[8];
        this.valueView7.setTag(null);
        this.valueView8 = (TextView) bindings[9];
        this.valueView8.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        this.leftClickListener = new ItemClickListener(this, 1);
        this.rightClickListener = new ItemClickListener(this, 2);
        // Sets bit 4 so the first executeBindings both attaches the listeners and fills the texts.
        invalidateAll();
    }

    @Override
    public void setChartData(@Nullable com.lorvilia.mobikulmp.model.SellerDashboardData ChartData) {
        // Moves the change observer from any previous data object to the new one, or drops it for
        // null, so later changes inside the data reach onFieldChange.
        updateRegistration(0, ChartData);
        this.mChartData = ChartData;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int pos, android.view.View rootView) {
        // Ids match the constructor's listeners: 1 is the left row and calls openOrders, 2 is the
        // right row and calls openReviews; with a null handler the click does nothing.
        switch (pos) {
            case 1:
                SellerPageNavigator handler = this.mHandler;
                boolean handlerJavaLangObjectNull = (handler != null);
                if (handlerJavaLangObjectNull) {
                    handler.openOrders();
                }
                break;
            case 2:
                handler = this.mHandler;
                handlerJavaLangObjectNull = (handler != null);
                if (handlerJavaLangObjectNull) {
                    handler.openReviews();
                }
                break;
        }
    }

}
