/*
 * Backs one product line of an order's detail screen. The adapter passes the OrderItem through
 * setData and can read it back with getData. That item is the only data this row binds.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.model.customer.order.OrderItem;

/**
 * One product line of the order detail screen (item_order_product_info).
 */
public abstract class OrderItemInfoBinding extends ViewDataBinding {

    @Nullable
    protected OrderItem mData;

    protected OrderItemInfoBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setData(@Nullable OrderItem data);

    /**
     * Gives null until a subclass stores an item in mData, so callers that build text from the row
     * must check for null first.
     */
    @Nullable
    public OrderItem getData() {
        return mData;
    }
}
