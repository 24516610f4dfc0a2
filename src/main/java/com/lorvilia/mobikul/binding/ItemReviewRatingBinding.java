/*
 * Binds one rating of a review: the rating's label goes to a text view and its value to a star
 * bar, both from a ProductRatingData set through setData. setData records bit 1 under the object's
 * lock and schedules a rebind. executeBindings takes and clears the bits in one step and writes
 * both views when data or full invalidation is pending. mData is held in ReviewRatingItemBinding.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.model.product.ProductRatingData;

/**
 * Slots: 0 the row, 1 the rating name, 2 its stars. Dirty bits: 1 data, 2 full invalidation.
 */
public class ItemReviewRatingBinding extends ReviewRatingItemBinding {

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
    private final RatingBar ratingBar;
    // values
    private long mDirtyFlags = -1;

    public ItemReviewRatingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the row root, the label and the stars.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemReviewRatingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 0 means no observable fields are tracked, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        this.ratingBar = (RatingBar) bindings[2];
        this.ratingBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full invalidation is bit 2 here and replaces all pending bits. The constructor's
            // call makes the first pass write the views once data is present.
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
    public void setData(@Nullable ProductRatingData data) {
        this.mData = data;
        synchronized (this) {
            // Bit 1 marks new data. requestRebind schedules the pass instead of writing the views
            // now.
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
        ProductRatingData data = mData;
        // 0x3 covers data (1) and full invalidation (2). Example: calling setData right after
        // construction leaves the bits at 2 | 1 = 3, one pass writes both views, and the bits drop
        // to 0. Null data skips both views.
        if ((dirtyFlags & 0x3L) != 0 && data != null) {
            TextViewBindingAdapter.setText(this.labelText, data.getLabel());
            // The value goes to the bar as is. It is not scaled or checked against the bar's star
            // count here.
            RatingBarBindingAdapter.setRating(this.ratingBar, data.getValue());
        }
    }
}
