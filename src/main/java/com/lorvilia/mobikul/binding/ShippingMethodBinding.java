/*
 * Backs the checkout's shipping-method step. The fragment adds one ShippingMethodItemBinding row
 * per method into shippingMethodsContainer. It scrolls scrollView, fills the GDPR terms text and
 * wires continueBtn. The response and the handler are bound to the layout so that its bindings can
 * read them.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.actions.ShippingMethodHandler;
import com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData;

/**
 * Binding of the shipping method step (fragment_shipping_method): the container the method rows
 * are added to, the GDPR terms and the continue button.
 */
public abstract class ShippingMethodBinding extends ViewDataBinding {

    // views
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * A plain LinearLayout rather than a list. The rows are added as child views, so the caller
     * must clear it before it rebuilds the list.
     */
    @NonNull
    public final LinearLayout shippingMethodsContainer;
    @NonNull
    public final TextView gdprTermsTv;
    /**
     * The handler is bound to the layout, but the button is also a public field. The fragment can
     * enable it or attach listeners in code.
     */
    @NonNull
    public final Button continueBtn;
    // variables
    @Bindable
    protected ShippingMethodInfoData mData;
    @Bindable
    protected ShippingMethodHandler mHandler;

    /**
     * The two bound variables default to null until setData and setHandler are called, so the
     * layout has to tolerate an empty response.
     */
    protected ShippingMethodBinding(Object bindingComponent, View root, int localFieldCount
            , NestedScrollView scrollView
            , LinearLayout shippingMethodsContainer
            , TextView gdprTermsTv
            , Button continueBtn) {
        // ViewDataBinding needs the root view and the count of observable fields before the
        // subclass stores its views.
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.shippingMethodsContainer = shippingMethodsContainer;
        this.gdprTermsTv = gdprTermsTv;
        this.continueBtn = continueBtn;
    }

    public abstract void setData(@Nullable ShippingMethodInfoData data);

    public abstract void setHandler(@Nullable ShippingMethodHandler handler);
}
