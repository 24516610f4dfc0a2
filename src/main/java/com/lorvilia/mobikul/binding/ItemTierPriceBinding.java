/*
 * Writes one tier-price line into a single TextView, built from a string resource with the tier's
 * quantity and formatted price. setData stores the tier, sets dirty bit 1 and asks for a rebind.
 * invalidateAll sets bit 2. executeBindings later takes and clears the flags under the object's
 * lock and writes the text when either bit is pending.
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
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.model.catalog.CatalogSingleProductData;

/**
 * One tier price of the product page ("Buy 3 for $40.00 each"). Dirty bits: 1 data, 2 full
 * invalidation.
 */
public class ItemTierPriceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final TextView tierText;
    // variables
    @Nullable
    private CatalogSingleProductData.TierPrice mData;
    // values
    private long mDirtyFlags = -1;

    public ItemTierPriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one slot, and slot 0 holds the tagged TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemTierPriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tierText = (TextView) bindings[0];
        // Clears the tag the layout used to find this view; setRootTag then ties the root view to
        // this binding.
        this.tierText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass writes the text once a tier
        // has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any other pending bits, but bit 2 alone still
            // matches the 0x3 mask in executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, since the flags start at -1 and invalidateAll sets 2, until
            // executeBindings zeroes them.
            return mDirtyFlags != 0;
        }
    }

    public void setData(@Nullable CatalogSingleProductData.TierPrice data) {
        this.mData = data;
        synchronized (this) {
            // OR keeps a pending full invalidation: for example, flags 2 become 3, and 0x3 still
            // matches.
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
            // The flags are zeroed under the same lock the setters use, so a setter that runs
            // during this pass leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        CatalogSingleProductData.TierPrice data = mData;
        // Mask 0x3 is data (1) plus full invalidation (2). While the tier is null, the view keeps
        // whatever text it already had.
        if ((dirtyFlags & 0x3L) != 0 && data != null) {
            // The quantity is passed as the first format argument and the formatted price as the
            // second, so the resource's placeholders must keep that order.
            this.tierText.setText(this.tierText.getResources().getString(R.string.catalog_tier_price, data.getQty(), data.getFormattedPrice()));
        }
    }
}
