/*
 * Abstract base for a cart row binding. It exposes the quantity text, the decrease and increase
 * controls and the messages container as public fields. It also holds the row's item and action
 * handler, which a concrete subclass stores and binds through the two abstract setters.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.actions.CartItemActions;
import com.lorvilia.mobikul.model.cart.CartItem;

/**
 * Binding of one cart row (item_cart).
 */
public abstract class CartItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView qty;
    @NonNull
    public final TextView decreaseQty;
    @NonNull
    public final TextView increaseQty;
    @NonNull
    public final LinearLayout messagesContainer;
    // variables
    @Bindable
    protected CartItem mData;
    @Bindable
    protected CartItemActions mHandler;

    protected CartItemBinding(Object bindingComponent, View root, int localFieldCount
            , TextView qty
            , TextView decreaseQty
            , TextView increaseQty
            , LinearLayout messagesContainer) {
        super(bindingComponent, root, localFieldCount);
        this.qty = qty;
        this.decreaseQty = decreaseQty;
        this.increaseQty = increaseQty;
        this.messagesContainer = messagesContainer;
    }

    public abstract void setData(@Nullable CartItem data);

    public abstract void setHandler(@Nullable CartItemActions handler);
}
