/*
 * Shows one label and value pair from a product's additional information. setData stores the pair,
 * marks the data bit and requests a rebind. executeBindings then writes both texts through the
 * library TextView adapter. The binding keeps its own private data field and offers no getter. It
 * watches nothing inside the data, so only setData or invalidateAll redraw the row.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.model.product.AdditionalInformationData;

/**
 * One attribute of the additional information: its label and value. Dirty bits: 1 data, 2 full
 * invalidation.
 */
public class ItemProductAdditionalInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView labelText;
    @NonNull
    private final TextView valueText;
    // variables
    @Nullable
    private AdditionalInformationData mData;
    // values
    private long mDirtyFlags = -1;

    public ItemProductAdditionalInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views are mapped: the row, the label and the value, in slot order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemProductAdditionalInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 0 means no observable slots; changes to the data's label or value are not watched.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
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

    /**
     * This is the only way to change what the row shows. The data bit it sets is read on the next
     * executeBindings.
     */
    public void setData(@Nullable AdditionalInformationData data) {
        this.mData = data;
        synchronized (this) {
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
        AdditionalInformationData data = mData;
        // 0x3 is the data bit or full invalidation. With no data, both texts keep their earlier
        // content.
        if ((dirtyFlags & 0x3L) != 0 && data != null) {
            // The library adapter skips the write when the text already matches.
            TextViewBindingAdapter.setText(this.labelText, data.getLabel());
            TextViewBindingAdapter.setText(this.valueText, data.getValue());
        }
    }
}
