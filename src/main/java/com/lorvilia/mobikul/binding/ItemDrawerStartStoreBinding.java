/*
 * Shows a StoreData's name in the text view that is both the layout's root and the inherited
 * storeHeading. setData stores the value, raises bit 1 and asks for a rebind. executeBindings
 * later takes and clears the flags under the lock and rewrites the heading when either bit is set.
 * No click listener is attached here.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.model.catalog.StoreData;

/**
 * Implementation of StoreItemBinding: the store's name in the heading, which is the layout's
 * root. Taps are the expandable list's own. Dirty bits: 1 data, 2 full invalidation.
 */
public class ItemDrawerStartStoreBinding extends StoreItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // values
    private long mDirtyFlags = -1;

    public ItemDrawerStartStoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemDrawerStartStoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The single view from mapBindings goes to the superclass as storeHeading rather than to a
        // field of this class.
        super(bindingComponent, root, 0
                , (TextView) bindings[0]
        );
        this.storeHeading.setTag(null);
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
    public void setData(@Nullable StoreData data) {
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // The superclass is given zero observable fields, so there is never a field change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StoreData data = mData;
        // 0x3 covers data (1) and full invalidation (2); null data writes a null text and so
        // empties the heading.
        if ((dirtyFlags & 0x3L) != 0) {
            storeHeading.setText(data != null ? data.getName() : null);
        }
    }
}
