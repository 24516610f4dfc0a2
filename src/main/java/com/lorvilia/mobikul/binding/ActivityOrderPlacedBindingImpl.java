/*
 * Binds the order-placed screen. The setters store the increment id, the reorder flag or the
 * navigator, set a dirty bit and request a rebind. executeBindings reads and clears the bits under
 * the object's lock and refreshes only the affected views. The three buttons share one click
 * callback that forwards to the navigator with the stored increment id. Nothing is observed, so
 * values change only through the setters.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.actions.Navigator;

import app.click.ItemClickListener;

/**
 * Binds activity_order_placed: the new order's number, and the view-order, order-again (only when
 * it can be reordered) and continue-shopping buttons. Dirty bits: 1 incrementId, 2 canReorder, 4
 * navigator, 8 full invalidation.
 */
public class ActivityOrderPlacedBindingImpl extends ActivityOrderPlacedBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView orderIdText;
    @NonNull
    private final Button viewOrderButton;
    @NonNull
    private final Button orderAgainButton;
    @NonNull
    private final Button continueShoppingButton;
    // values
    private long mDirtyFlags = -1;
    // listeners
    @NonNull
    private final View.OnClickListener viewOrderListener;
    @NonNull
    private final View.OnClickListener orderAgainListener;
    @NonNull
    private final View.OnClickListener continueShoppingListener;

    public ActivityOrderPlacedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five tagged views in slots 0 to 4 and no id map, so every view is found by its binding
        // tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    private ActivityOrderPlacedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each binding tag is cleared once its view is held.
        this.rootLayout.setTag(null);
        this.orderIdText = (TextView) bindings[1];
        this.orderIdText.setTag(null);
        this.viewOrderButton = (Button) bindings[2];
        this.viewOrderButton.setTag(null);
        this.orderAgainButton = (Button) bindings[3];
        this.orderAgainButton.setTag(null);
        this.continueShoppingButton = (Button) bindings[4];
        this.continueShoppingButton.setTag(null);
        setRootTag(root);
        // listeners
        viewOrderListener = new ItemClickListener(this, 1);
        orderAgainListener = new ItemClickListener(this, 2);
        continueShoppingListener = new ItemClickListener(this, 3);
        // Bit 8 is in every mask, so the first pass fills the text, sets the order-again button's
        // visibility and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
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
    public void setIncrementId(@Nullable String incrementId) {
        this.mIncrementId = incrementId;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.incrementId);
        super.requestRebind();
    }

    @Override
    public void setCanReorder(boolean canReorder) {
        // Bit 2 drives only the order-again button's visibility; no property change is announced
        // for it.
        this.mCanReorder = canReorder;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        super.requestRebind();
    }

    @Override
    public void setNavigator(@Nullable Navigator navigator) {
        // Read only in onItemClick.
        this.mNavigator = navigator;
        synchronized (this) {
            // No mask in executeBindings includes bit 4, so the requested pass changes no view.
            mDirtyFlags |= 4;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are read and cleared together under the lock, so a setter called during this
        // pass schedules a new one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x9 is bits 1 and 8; the order number is formatted into a string resource through
        // the root's resources. Example: after setCanReorder alone, dirtyFlags is 2, so 2 & 0x9 is
        // 0 and the text stays, while 2 & 0xa reruns the visibility.
        if ((dirtyFlags & 0x9L) != 0) {
            orderIdText.setText(getRoot().getResources().getString(R.string.your_order_id_is_x, mIncrementId));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            orderAgainButton.setVisibility(mCanReorder ? View.VISIBLE : View.GONE);
        }
        // Listeners are attached only on full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            viewOrderButton.setOnClickListener(viewOrderListener);
            orderAgainButton.setOnClickListener(orderAgainListener);
            continueShoppingButton.setOnClickListener(continueShoppingListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // The navigator is read once, and with none bound clicks do nothing. Ids 1 and 2 pass the
        // stored increment id along with the view, and id 3 passes only the view.
        Navigator navigator = mNavigator;
        if (navigator == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                navigator.viewOrder(view, mIncrementId);
                break;
            case 2:
                navigator.orderAgain(view, mIncrementId);
                break;
            case 3:
                navigator.continueShopping(view);
                break;
        }
    }
}
