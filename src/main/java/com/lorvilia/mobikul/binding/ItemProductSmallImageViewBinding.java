/*
 * Binds one small picture of a gallery from an image address set through setData. setData records
 * a dirty bit and schedules a rebind. executeBindings takes and clears the bits under the object's
 * lock and hands the address to ImageLoader. The class extends ViewDataBinding directly and keeps
 * the address in its own field.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.helper.ImageLoader;

/**
 * One small picture of the full-screen gallery; data is its address. Dirty bits: 1 data, 2 full
 * invalidation.
 */
public class ItemProductSmallImageViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final ImageView smallImage;
    // variables
    @Nullable
    private String mData;
    // values
    private long mDirtyFlags = -1;

    public ItemProductSmallImageViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: slot 0 is the root view, which here is the ImageView itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemProductSmallImageViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 0 means no observable fields are tracked, so onFieldChange never has work.
        super(bindingComponent, root, 0);
        this.smallImage = (ImageView) bindings[0];
        this.smallImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full invalidation is bit 2 in this class. Assigning it replaces any pending bits.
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

    public void setData(@Nullable String data) {
        this.mData = data;
        synchronized (this) {
            // Bit 1 marks a new address. requestRebind defers the load to the next binding pass.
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
            mDirtyFlags = 0;
        }
        String data = mData;
        // There is no null check here. With bit 1 or 2 pending, the address goes to ImageLoader
        // even when it is null, so clearing the data still reaches the loader.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoader.loadImage(this.smallImage, data, null, null);
        }
    }
}
