/*
 * Declares the bindable variables of the order-placed screen (the new order's increment id,
 * whether it can be reordered, and a navigator) and leaves their setters to the subclass that
 * binds the views.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.actions.Navigator;

/**
 * Binding of the order-placed screen (activity_order_placed).
 */
public abstract class ActivityOrderPlacedBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected String mIncrementId;
    @Bindable
    protected boolean mCanReorder;
    @Bindable
    protected Navigator mNavigator;

    /**
     * localFieldCount is passed straight to ViewDataBinding as the number of observed values.
     */
    protected ActivityOrderPlacedBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setIncrementId(@Nullable String incrementId);

    public abstract void setCanReorder(boolean canReorder);

    public abstract void setNavigator(@Nullable Navigator navigator);
}
