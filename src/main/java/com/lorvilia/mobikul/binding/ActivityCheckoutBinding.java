/*
 * Declares the checkout step-indicator binding. It holds the container view and three variables:
 * the checkout data, the navigation handler and the isVirtual flag. The shown implementation turns
 * each setter call into a dirty bit and a rebind request.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.actions.CheckoutNavigationHandler;
import com.lorvilia.mobikul.model.checkout.CheckoutActivityData;

/**
 * Binding of the checkout screen (activity_checkout): the step indicator above the container the
 * checkout steps are added to.
 */
public abstract class ActivityCheckoutBinding extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout container;
    // variables
    @Bindable
    protected CheckoutActivityData checkoutData;
    @Bindable
    protected CheckoutNavigationHandler navigationHandler;
    @Bindable
    protected boolean isVirtual;

    /**
     * The subclass has already found the container in its bindings array and passes it in here.
     * localFieldCount is the number of observable slots the base class tracks.
     */
    protected ActivityCheckoutBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

    /**
     * In the shown implementation this also registers the object for property-change callbacks.
     */
    public abstract void setData(@Nullable CheckoutActivityData data);

    public abstract void setHandler(@Nullable CheckoutNavigationHandler handler);

    public abstract void setIsVirtual(boolean isVirtual);
}
