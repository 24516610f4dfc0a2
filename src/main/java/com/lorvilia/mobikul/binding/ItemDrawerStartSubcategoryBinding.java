/*
 * Keeps a sub-category row's text view in step with a SubCategory and sends taps to a
 * CategoryClickHandler. It extends ViewDataBinding directly and declares its own variables and
 * setters, which therefore carry no @Override. Setters record the value and raise a dirty bit.
 * executeBindings takes and clears the bits under the lock and writes only what they cover, and
 * the handler is consulted only on a tap.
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
import com.lorvilia.mobikul.actions.CategoryClickHandler;
import com.lorvilia.mobikul.model.catalog.SubCategory;

import app.click.ItemClickListener;

/**
 * Binds a sub-category of the start drawer, listed under its category (item_drawer_start_subcategory): its name; a tap opens it. Dirty bits: 1 data, 2 handler, 4 full
 * invalidation.
 */
public class ItemDrawerStartSubcategoryBinding extends ViewDataBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final TextView nameView;
    // variables
    @Nullable
    protected SubCategory mData;
    @Nullable
    protected CategoryClickHandler mHandler;
    // values
    private long mDirtyFlags = -1;
    // listeners
    @NonNull
    private final View.OnClickListener rowClickListener;

    public ItemDrawerStartSubcategoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemDrawerStartSubcategoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.nameView = (TextView) bindings[0];
        this.nameView.setTag(null);
        setRootTag(root);
        // listeners
        rowClickListener = new ItemClickListener(this, 1);
        // Overwrites the initial -1 with bit 4, the only bit that attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void setData(@Nullable SubCategory data) {
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    public void setHandler(@Nullable CategoryClickHandler handler) {
        // Read only in onItemClick.
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 2;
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
            // Reading and zeroing together under the lock keeps a bit set by another thread for
            // the next pass.
            mDirtyFlags = 0;
        }
        SubCategory data = mData;
        // 0x5 is data (1) plus full invalidation (4); a handler change alone (2) rewrites nothing.
        if ((dirtyFlags & 0x5L) != 0) {
            nameView.setText(data != null ? data.getName() : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            nameView.setOnClickListener(rowClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        CategoryClickHandler handler = mHandler;
        SubCategory data = mData;
        if (handler != null && data != null) {
            // The whole SubCategory goes to the handler, not just an id; a tap before data and
            // handler are both set is dropped.
            handler.openCategory(view, data);
        }
    }
}
