/*
 * Binds one category row of a sub-category list. The name comes from a SubCategory set through
 * setData, and a tap hands the whole SubCategory to a CategoryClickHandler set through setHandler.
 * The click listener is attached once in the constructor. Setters record dirty bits under the
 * object's lock and schedule a rebind. executeBindings takes and clears the bits and writes the
 * name when data or full invalidation is pending.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.click.ItemClickListener;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.actions.CategoryClickHandler;
import com.lorvilia.mobikul.model.catalog.SubCategory;

/**
 * A category row of the sub-category list; a tap opens the category (its product list, or its
 * own sub-categories). Dirty bits: 1 data, 2 handler, 4 full invalidation.
 */
public class ItemSubcategoryChildBinding extends ViewDataBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final TextView categoryName;
    // variables
    @Nullable
    private SubCategory mData;
    @Nullable
    private CategoryClickHandler mHandler;
    // values
    private long mDirtyFlags = -1;

    public ItemSubcategoryChildBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the name text view, which is also the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemSubcategoryChildBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 0 means no observable fields are tracked, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.categoryName = (TextView) bindings[0];
        this.categoryName.setTag(null);
        setRootTag(root);
        // The tap target is the name view itself. Attaching the listener here rather than in a
        // binding pass keeps it in place whatever bits are pending.
        this.categoryName.setOnClickListener(new ItemClickListener(this, 1));
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full invalidation is bit 4 and replaces any pending bits.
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
            // Bit 1 marks new data for the pass that requestRebind schedules.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    public void setHandler(@Nullable CategoryClickHandler handler) {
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
            mDirtyFlags = 0;
        }
        SubCategory data = mData;
        CategoryClickHandler handler = mHandler;
        // 0x5 is data (1) plus full invalidation (4), so a setHandler call alone (bit 2) writes
        // nothing. Null data keeps the old name.
        if ((dirtyFlags & 0x5L) != 0 && data != null) {
            TextViewBindingAdapter.setText(this.categoryName, data.getName());
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        CategoryClickHandler handler = mHandler;
        SubCategory data = mData;
        if (handler != null && data != null) {
            // The whole SubCategory goes to the handler, which decides what opening it means.
            // Nothing happens until both handler and data are set.
            handler.openCategory(view, data);
        }
    }
}
