/*
 * Shows one applied filter's label and exposes its remove button. setFilterLabel stores the
 * string, marks bit 1 and requests a rebind. executeBindings then writes the string into the label
 * view when that bit or full invalidation (2) is dirty. The button is public and gets no listener
 * in this class.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;

/**
 * One applied filter on the filter screen ("Colour : Red") with its remove button.
 * Dirty bits: 1 filterLabel, 2 full invalidation.
 */
public class ItemCatalogSelectedFilterBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The remove button has no binding tag, so its id is mapped to slot 2 of the three-slot
        // array that mapBindings returns.
        sViewsWithIds.put(R.id.remove_filter_button, 2);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView labelText;
    @NonNull
    public final Button removeFilterButton;
    // variables
    @Nullable
    private String mFilterLabel;
    // values
    private long mDirtyFlags = -1;

    public ItemCatalogSelectedFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemCatalogSelectedFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        this.removeFilterButton = (Button) bindings[2];
        this.removeFilterButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 2 alone forces the label to be rewritten on the next pass.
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

    public void setFilterLabel(@Nullable String filterLabel) {
        this.mFilterLabel = filterLabel;
        synchronized (this) {
            // The OR keeps a pending full invalidation, so one pass covers both bits.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.filterLabel);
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
            // Clearing under the lock lets a setter that runs after the snapshot schedule a pass
            // of its own.
            mDirtyFlags = 0;
        }
        String filterLabel = mFilterLabel;
        // 0x3 covers the label bit and full invalidation. A null label is passed through as well,
        // so the text view shows no text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, filterLabel);
        }
    }
}
