/*
 * Shows one order in the order list, and a tap on the whole row opens it through OrderActions.
 * setData and setHandler store their values, set dirty bits and request a rebind. executeBindings
 * writes the five texts from the data, with four of them formatted through string resources. It
 * colours the status through BindingAdapterUtils. The row listener is attached only on the
 * full-invalidation pass and reads the handler and data when tapped.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.actions.OrderActions;
import com.lorvilia.mobikul.helper.BindingAdapterUtils;
import com.lorvilia.mobikul.model.customer.order.OrderList;

import app.click.ItemClickListener;

/**
 * Binds one row of the order list; a tap on the row opens the order. Dirty bits: 1 data, 2
 * handler, 4 full invalidation.
 */
public class ItemOrderBinding extends ViewDataBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView incrementIdText;
    @NonNull
    private final TextView dateText;
    @NonNull
    private final TextView shipToText;
    @NonNull
    private final TextView orderTotalText;
    @NonNull
    private final TextView statusText;
    // variables
    @Nullable
    protected OrderList mData;
    @Nullable
    protected OrderActions mHandler;
    // values
    private long mDirtyFlags = -1;
    // listeners
    @NonNull
    private final View.OnClickListener rowClickListener;

    public ItemOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six bound views are mapped: the row, then the id, date, ship-to, total and status texts
        // in slot order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 0 means no observable slots, so a change inside an OrderList shows only after
        // another setData.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.incrementIdText = (TextView) bindings[1];
        this.incrementIdText.setTag(null);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);
        this.shipToText = (TextView) bindings[3];
        this.shipToText.setTag(null);
        this.orderTotalText = (TextView) bindings[4];
        this.orderTotalText.setTag(null);
        this.statusText = (TextView) bindings[5];
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        rowClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void setData(@Nullable OrderList data) {
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Nullable
    public OrderList getData() {
        return mData;
    }

    public void setHandler(@Nullable OrderActions handler) {
        // Read only in onItemClick.
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderList data = mData;
        // 0x5 is the data bit or full invalidation; a handler-only change skips all text work.
        if ((dirtyFlags & 0x5L) != 0 && data != null) {
            // Each value fills the placeholder of its string resource. For example, the increment
            // id becomes the argument of the order-id heading.
            incrementIdText.setText(getRoot().getResources().getString(R.string.heading_order_id_X, data.getIncrementId()));
            dateText.setText(getRoot().getResources().getString(R.string.placed_on_Xdate, data.getDate()));
            shipToText.setText(getRoot().getResources().getString(R.string.order_ship_to_X, data.getShipTo()));
            orderTotalText.setText(getRoot().getResources().getString(R.string.order_detail_grand_total_X, data.getOrderTotal()));
            statusText.setText(data.getStatus());
            // The status background depends on the same status string shown as text, so both are
            // updated together.
            BindingAdapterUtils.setOrderStatusBackground(statusText, data.getStatus());
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on the full pass, because the listener captures no data and reads it
            // at tap time.
            rootLayout.setOnClickListener(rowClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // A tap does nothing until a handler is set; the data is passed as it is at that moment.
        OrderActions handler = mHandler;
        if (handler != null) {
            handler.onClickViewOrder(view, mData);
        }
    }
}
