/*
 * Binds the guest checkout choice sheet. Three buttons each get a listener tagged with its own
 * source id, and all three report to onItemClick, which forwards to the current CartController.
 * The constructor maps four slots purely from layout tags and requests a full pass, the only pass
 * that installs listeners. setHandler just stores the controller and asks for a rebind that
 * changes no view. Because the handler is read at click time, it can be set before or after the
 * buttons are wired.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.actions.CartController;

import app.click.ItemClickListener;

/**
 * Binds the guest's checkout choice (bottom_sheet_cart_proceed_to_checkout): login, sign up, or
 * checkout as guest. Dirty bits: 1 handler, 2 full invalidation.
 */
public class BottomSheetCartProceedToCheckoutBinding extends ViewDataBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final Button loginButton;
    @NonNull
    private final Button registerButton;
    @NonNull
    private final Button guestButton;
    // variables
    @Nullable
    protected CartController mHandler;
    // values
    private long mDirtyFlags = -1;
    // listeners
    @NonNull
    private final View.OnClickListener loginListener;
    @NonNull
    private final View.OnClickListener registerListener;
    @NonNull
    private final View.OnClickListener guestListener;

    public BottomSheetCartProceedToCheckoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Null ids array: all four slots are found through binding tags, none by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private BottomSheetCartProceedToCheckoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loginButton = (Button) bindings[1];
        this.loginButton.setTag(null);
        this.registerButton = (Button) bindings[2];
        this.registerButton.setTag(null);
        this.guestButton = (Button) bindings[3];
        this.guestButton.setTag(null);
        setRootTag(root);
        // listeners
        loginListener = new ItemClickListener(this, 1);
        // Each listener carries its own source id so the shared onItemClick can tell the three
        // buttons apart.
        registerListener = new ItemClickListener(this, 2);
        guestListener = new ItemClickListener(this, 3);
        // Runs after the three listeners exist, since the pass it schedules attaches them.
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

    public void setHandler(@Nullable CartController handler) {
        // Read only in onItemClick.
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 1;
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
        // Only the full-invalidation bit (2) wires the buttons; after setHandler alone the flags
        // are 1, 1 & 2 is 0, and the listeners already attached stay in place.
        if ((dirtyFlags & 0x2L) != 0) {
            loginButton.setOnClickListener(loginListener);
            registerButton.setOnClickListener(registerListener);
            guestButton.setOnClickListener(guestListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        CartController handler = mHandler;
        // A click before any handler is set is dropped.
        if (handler == null) {
            return;
        }
        // Source ids match the listeners built in the constructor: 1 login, 2 register, 3 guest;
        // any other id falls through and does nothing.
        switch (sourceId) {
            case 1:
                handler.loginAndCheckout(view);
                break;
            case 2:
                handler.registerAndCheckout(view);
                break;
            case 3:
                handler.checkoutAsGuest(view);
                break;
        }
    }
}
