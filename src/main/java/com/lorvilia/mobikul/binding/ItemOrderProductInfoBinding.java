/*
 * Shows one line of an order's items: name, quantity, unit price and subtotal. setData is the only
 * variable setter here. It sets the data bit and requests a rebind. executeBindings then writes
 * all four texts, formatting three of them through string resources. There are no listeners and no
 * observed fields, so each pass depends only on setData and invalidateAll.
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
import com.lorvilia.mobikul.model.customer.order.OrderItem;

/**
 * Binds one order line: name, quantity, unit price and line total. Dirty bits: 1 data, 2 full
 * invalidation.
 */
public class ItemOrderProductInfoBinding extends OrderItemInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView qtyText;
    @NonNull
    private final TextView priceText;
    @NonNull
    private final TextView subTotalText;
    // values
    private long mDirtyFlags = -1;

    public ItemOrderProductInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five bound views are mapped: the row and four texts, in slot order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemOrderProductInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // With 0 observable slots, edits inside the OrderItem are not seen until setData is called
        // again.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.qtyText = (TextView) bindings[2];
        this.qtyText.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        this.subTotalText = (TextView) bindings[4];
        this.subTotalText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setData(@Nullable OrderItem data) {
        // mData lives in the OrderItemInfoBinding base class; this subclass only sets it and marks
        // bit 1.
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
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
        OrderItem data = mData;
        // 0x3 is the data bit or full invalidation. With no data, the texts keep what they showed
        // before.
        if ((dirtyFlags & 0x3L) != 0 && data != null) {
            nameText.setText(data.getName());
            // The quantity, price and subtotal each fill the placeholder of their own string
            // resource.
            qtyText.setText(getRoot().getResources().getString(R.string.order_item_qty_X, data.getQty()));
            priceText.setText(getRoot().getResources().getString(R.string.order_item_price_X, data.getPrice()));
            subTotalText.setText(getRoot().getResources().getString(R.string.order_item_subtotal_X, data.getSubTotal()));
        }
    }
}
