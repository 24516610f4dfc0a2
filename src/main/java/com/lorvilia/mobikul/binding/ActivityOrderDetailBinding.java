/*
 * Binds the order detail screen from an order reply, an increment id and an action handler. Each
 * setter stores its value, sets a dirty bit and requests a rebind. executeBindings then reads and
 * clears the bits under the object's lock and refreshes the heading, the order texts and the
 * buttons as separate groups. Nothing is observed, so a change inside an order reply shows only
 * after setOrderDetail is called again. The two buttons share one click callback that passes the
 * increment id to the handler.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.actions.OrderActions;
import com.lorvilia.mobikul.helper.BindingAdapterUtils;
import com.lorvilia.mobikul.model.customer.order.OrderDetailResponseData;

import app.click.ItemClickListener;

/**
 * Binds the order detail screen: the order's head, addresses, methods and totals, the reorder
 * button (shown only when the order can be reordered) and the order-information download button.
 * Dirty bits: 1 orderDetail, 2 incrementId, 4 actions, 8 orderId, 16 full invalidation.
 */
public class ActivityOrderDetailBinding extends ViewDataBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These two views are found by id rather than by binding tag, at slots 13 and 14, and are
        // public so the activity can fill them; their tags are not cleared.
        sViewsWithIds.put(R.id.error_message_text, 13);
        sViewsWithIds.put(R.id.order_items_recycler_view, 14);
    }

    // views
    @NonNull
    public final TextView errorMessageText;
    @NonNull
    public final RecyclerView orderItemsRecyclerView;
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final TextView incrementIdText;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final TextView orderDateText;
    @NonNull
    private final TextView shippingAddressText;
    @NonNull
    private final TextView shippingMethodText;
    @NonNull
    private final TextView billingAddressText;
    @NonNull
    private final TextView paymentMethodText;
    @NonNull
    private final TextView subtotalText;
    @NonNull
    private final TextView shippingAmountText;
    @NonNull
    private final TextView grandTotalText;
    @NonNull
    private final Button reorderButton;
    @NonNull
    private final Button downloadOrderInfoButton;
    // variables
    @Nullable
    protected OrderDetailResponseData mOrderDetail;
    @Nullable
    protected String mIncrementId;
    @Nullable
    protected OrderActions mActions;
    protected int mOrderId;
    // values
    private long mDirtyFlags = -1;
    // listeners
    @NonNull
    private final View.OnClickListener reorderClickListener;
    @NonNull
    private final View.OnClickListener downloadClickListener;

    public ActivityOrderDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: 0 to 12 come from binding tags, and 13 and 14 from the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityOrderDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        // Each tagged view is held and its binding tag cleared straight away.
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.incrementIdText = (TextView) bindings[1];
        this.incrementIdText.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.orderDateText = (TextView) bindings[3];
        this.orderDateText.setTag(null);
        this.shippingAddressText = (TextView) bindings[4];
        this.shippingAddressText.setTag(null);
        this.shippingMethodText = (TextView) bindings[5];
        this.shippingMethodText.setTag(null);
        this.billingAddressText = (TextView) bindings[6];
        this.billingAddressText.setTag(null);
        this.paymentMethodText = (TextView) bindings[7];
        this.paymentMethodText.setTag(null);
        this.subtotalText = (TextView) bindings[8];
        this.subtotalText.setTag(null);
        this.shippingAmountText = (TextView) bindings[9];
        this.shippingAmountText.setTag(null);
        this.grandTotalText = (TextView) bindings[10];
        this.grandTotalText.setTag(null);
        this.reorderButton = (Button) bindings[11];
        this.reorderButton.setTag(null);
        this.downloadOrderInfoButton = (Button) bindings[12];
        this.downloadOrderInfoButton.setTag(null);
        this.errorMessageText = (TextView) bindings[13];
        this.orderItemsRecyclerView = (RecyclerView) bindings[14];
        setRootTag(root);
        // listeners
        reorderClickListener = new ItemClickListener(this, 1);
        downloadClickListener = new ItemClickListener(this, 2);
        // Bit 16 runs every block on the first pass, which also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed: 16 is in every mask, so any pending bits are covered.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void setOrderDetail(@Nullable OrderDetailResponseData orderDetail) {
        this.mOrderDetail = orderDetail;
        synchronized (this) {
            // Bit 1 refreshes every order text and both buttons.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.orderDetail);
        super.requestRebind();
    }

    @Nullable
    public OrderDetailResponseData getOrderDetail() {
        return mOrderDetail;
    }

    public void setIncrementId(@Nullable String incrementId) {
        this.mIncrementId = incrementId;
        synchronized (this) {
            // Bit 2 refreshes only the heading; onItemClick also reads the id when a button is
            // pressed.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.incrementId);
        super.requestRebind();
    }

    public void setActions(@Nullable OrderActions actions) {
        // Read only when a button is clicked, so no view depends on bit 4.
        this.mActions = actions;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.actions);
        super.requestRebind();
    }

    public void setOrderId(int orderId) {
        this.mOrderId = orderId;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.orderId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared together under the lock, so a setter called during this
        // pass schedules a new pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderDetailResponseData orderDetail = mOrderDetail;
        String incrementId = mIncrementId;
        View root = getRoot();

        // Mask 0x12 is bits 2 and 16. Example: after setIncrementId alone, dirtyFlags is 2, so
        // only the heading is rewritten, because 2 & 0x11 is 0 and the order texts keep their
        // values.
        if ((dirtyFlags & 0x12L) != 0) {
            // Before the reply arrives the id is null and the heading stays empty.
            incrementIdText.setText(incrementId == null ? "" : root.getResources().getString(R.string.heading_order_id_X, incrementId));
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // With no order yet every text is cleared and the buttons hidden.
            String status = null;
            String orderDate = "";
            String shippingAddress = "";
            String shippingMethod = "";
            String billingAddress = "";
            String paymentMethod = "";
            String subtotal = "";
            String shippingAmount = "";
            String grandTotal = "";
            int reorderVisibility = View.GONE;
            int downloadVisibility = View.GONE;
            if (orderDetail != null) {
                status = orderDetail.getStatus();
                // Each line is built from a string resource through the root's resources, with the
                // order's value as the format argument.
                orderDate = root.getResources().getString(R.string.placed_on_Xdate, orderDetail.getOrderDate());
                shippingAddress = root.getResources().getString(R.string.order_detail_shipping_address_X, orderDetail.getShippingAddress());
                shippingMethod = root.getResources().getString(R.string.order_detail_shipping_method_X, orderDetail.getShippingMethod());
                billingAddress = root.getResources().getString(R.string.order_detail_billing_address_X, orderDetail.getBillingAddress());
                paymentMethod = root.getResources().getString(R.string.order_detail_payment_method_X, orderDetail.getPaymentMethod());
                subtotal = root.getResources().getString(R.string.order_detail_subtotal_X, orderDetail.getSubtotal());
                shippingAmount = root.getResources().getString(R.string.order_detail_shipping_amount_X, orderDetail.getShippingAmount());
                grandTotal = root.getResources().getString(R.string.order_detail_grand_total_X, orderDetail.getGrandTotal());
                // Reorder shows only when the reply allows it, while download shows for any loaded
                // order. Example: a reply with isCanReorder false gives reorder GONE and download
                // VISIBLE.
                reorderVisibility = orderDetail.isCanReorder() ? View.VISIBLE : View.GONE;
                downloadVisibility = View.VISIBLE;
            }
            statusText.setText(status);
            // The status text and its background come from the same value, which is null when no
            // order is bound.
            BindingAdapterUtils.setOrderStatusBackground(statusText, status);
            orderDateText.setText(orderDate);
            shippingAddressText.setText(shippingAddress);
            shippingMethodText.setText(shippingMethod);
            billingAddressText.setText(billingAddress);
            paymentMethodText.setText(paymentMethod);
            subtotalText.setText(subtotal);
            shippingAmountText.setText(shippingAmount);
            grandTotalText.setText(grandTotal);
            reorderButton.setVisibility(reorderVisibility);
            downloadOrderInfoButton.setVisibility(downloadVisibility);
        }
        // Listeners are attached only on full invalidation. They read the actions and the id at
        // click time, so later setter calls do not need to reattach them.
        if ((dirtyFlags & 0x10L) != 0) {
            reorderButton.setOnClickListener(reorderClickListener);
            downloadOrderInfoButton.setOnClickListener(downloadClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Both buttons act on the bound increment id; a null handler makes a click a no-op.
        OrderActions actions = mActions;
        String incrementId = mIncrementId;
        if (actions == null) {
            return;
        }
        // Source id 1 is the reorder button and 2 is the download button, as built in the
        // constructor. The id passed on is null if setIncrementId has not been called.
        switch (sourceId) {
            case 1:
                actions.onClickReorder(view, incrementId);
                break;
            case 2:
                actions.onClickDownloadOrderInfo(view, incrementId);
                break;
        }
    }
}
