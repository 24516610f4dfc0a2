/*
 * Keeps a store-view row in step with a Store and a selected flag, and sends taps to a
 * FilterClickHandler. Each setter stores its value, raises its own bit and asks for a rebind.
 * executeBindings takes and clears the bits under the lock and updates only the parts of the text
 * view those bits cover. The handler is read only when the row is tapped, together with the
 * current store.
 */
package com.lorvilia.mobikul.binding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.actions.FilterClickHandler;
import com.lorvilia.mobikul.model.catalog.Store;

import app.click.ItemClickListener;

/**
 * Implementation of StoreViewBinding: the store view's name, bold when it is the one in use; a
 * tap switches the app to it. Dirty bits: 1 data, 2 handler, 4 isSelected, 8 full invalidation.
 */
public class ItemDrawerStartStoreViewBinding extends StoreViewBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final TextView nameView;
    // values
    private long mDirtyFlags = -1;
    // listeners
    @NonNull
    private final View.OnClickListener rowClickListener;

    public ItemDrawerStartStoreViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemDrawerStartStoreViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.nameView = (TextView) bindings[0];
        this.nameView.setTag(null);
        setRootTag(root);
        // listeners
        rowClickListener = new ItemClickListener(this, 1);
        // Sets the flags to 8 so the first pass writes the name, the style and the listener
        // together.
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
    public void setData(@Nullable Store data) {
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable FilterClickHandler handler) {
        // Read only in onItemClick.
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setIsSelected(boolean isSelected) {
        this.mIsSelected = isSelected;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.isSelected);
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
            // Taking and zeroing the flags in one locked step keeps a concurrent setter's bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Store data = mData;
        boolean isSelected = mIsSelected;
        // 0x9 is data (1) plus full invalidation (8); the name is written only on these.
        if ((dirtyFlags & 0x9L) != 0) {
            nameView.setText(data != null ? data.getName() : null);
        }
        // 0xc is isSelected (4) plus full invalidation (8): setIsSelected(true) leaves flags 4, 4
        // & 9 is 0 so the name is untouched, and 4 & 0xc is 4 so the text turns bold.
        if ((dirtyFlags & 0xcL) != 0) {
            nameView.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
            // The selected state also lets any state lists on the view change its look.
            nameView.setSelected(isSelected);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            nameView.setOnClickListener(rowClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        FilterClickHandler handler = mHandler;
        Store data = mData;
        if (handler != null && data != null) {
            // Passes the store's code and id; nothing happens until both the store and the handler
            // are set.
            handler.applyFilter(view, data.getCode(), data.getId());
        }
    }
}
