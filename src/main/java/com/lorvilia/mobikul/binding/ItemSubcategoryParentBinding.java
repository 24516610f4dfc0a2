/*
 * Binds a heading row of a sub-category list, showing the name of a SubCategory set through
 * setData. It has no handler and no click listener. setData records bit 1 under the object's lock
 * and schedules a rebind. executeBindings takes and clears the bits and writes the name when data
 * or full invalidation is pending.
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

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.model.catalog.SubCategory;

/**
 * A heading row of the sub-category list: a category whose own children follow it.
 * Dirty bits: 1 data, 2 full invalidation.
 */
public class ItemSubcategoryParentBinding extends ViewDataBinding {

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
    // values
    private long mDirtyFlags = -1;

    public ItemSubcategoryParentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the name text view at the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemSubcategoryParentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 0 means no observable fields are tracked, so onFieldChange never has work.
        super(bindingComponent, root, 0);
        this.categoryName = (TextView) bindings[0];
        this.categoryName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full invalidation is bit 2 in this class, and it replaces any pending bits.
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

    public void setData(@Nullable SubCategory data) {
        this.mData = data;
        synchronized (this) {
            // Bit 1 marks new data. requestRebind lets several calls share one pass.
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
            // Clearing under the same lock as the read keeps a racing setData's bit for the next
            // pass.
            mDirtyFlags = 0;
        }
        SubCategory data = mData;
        // 0x3 is data (1) plus full invalidation (2). Example: right after construction the bits
        // are 2, so a pass with data set writes the name. With null data the write is skipped and
        // the old name stays.
        if ((dirtyFlags & 0x3L) != 0 && data != null) {
            TextViewBindingAdapter.setText(this.categoryName, data.getName());
        }
    }
}
