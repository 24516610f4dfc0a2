/*
 * Backs one product row of the checkout's order review. The only input is the product passed to
 * setData. There is no getter, so only subclasses can read the bound product back.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.model.checkout.OrderReviewItemProduct;

/**
 * Binding of one product row of the order review (item_order_review_product).
 */
public abstract class OrderReviewProductBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected OrderReviewItemProduct mData;

    protected OrderReviewProductBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setData(@Nullable OrderReviewItemProduct data);
}
