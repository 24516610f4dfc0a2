/*
 * Backs one shipping method row. The RadioButton is public so the step can check or clear each
 * method in code and keep a single choice across rows that share no RadioGroup.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.model.checkout.ShippingMethodItem;

/**
 * Binding of one shipping method row (item_checkout_shipping_method).
 */
public abstract class ShippingMethodItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RadioButton shippingMethodRb;
    // variables
    @Bindable
    protected ShippingMethodItem mData;

    /**
     * The method shown comes only through setData. The radio state lives in the view itself, not
     * in the bound item.
     */
    protected ShippingMethodItemBinding(Object bindingComponent, View root, int localFieldCount
            , RadioButton shippingMethodRb) {
        super(bindingComponent, root, localFieldCount);
        this.shippingMethodRb = shippingMethodRb;
    }

    public abstract void setData(@Nullable ShippingMethodItem data);
}
