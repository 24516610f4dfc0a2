/*
 * Shows a shipping method's label and price, and hands the row's radio button to the parent
 * binding. setData stores the item, marks bit 1 and requests a rebind. executeBindings copies the
 * two strings when data or full invalidation (2) is dirty. The radio button's checked state is not
 * touched here.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.model.checkout.ShippingMethodItem;

/**
 * Binds one shipping method row: its radio button, label and price. Dirty bits: 1 data, 2 full
 * invalidation.
 */
public class ItemCheckoutShippingMethodBinding extends ShippingMethodItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The radio button is found by id rather than by binding tag and lands in slot 3 of the
        // four-slot array; the constructor passes it to the parent.
        sViewsWithIds.put(ViewIds.shipping_method_rb, 3);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView labelText;
    @NonNull
    private final TextView priceText;
    // values
    private long mDirtyFlags = -1;

    public ItemCheckoutShippingMethodBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemCheckoutShippingMethodBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 0 observed fields are passed, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
                , (RadioButton) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        this.priceText = (TextView) bindings[2];
        this.priceText.setTag(null);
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
    public void setData(@Nullable ShippingMethodItem data) {
        this.mData = data;
        synchronized (this) {
            // The OR keeps a pending full invalidation.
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
            // Snapshotting and clearing under the lock means a later setData sets a new bit rather
            // than being swallowed by this pass.
            mDirtyFlags = 0;
        }
        ShippingMethodItem data = mData;
        // 0x3 is data plus full invalidation. While data is null neither text view is written, so
        // a pass before setData leaves whatever text the layout set.
        if ((dirtyFlags & 0x3L) != 0 && data != null) {
            labelText.setText(data.getLabel());
            priceText.setText(data.getPrice());
        }
    }
}
