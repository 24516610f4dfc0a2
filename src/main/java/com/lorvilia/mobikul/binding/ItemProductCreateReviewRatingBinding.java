/*
 * Shows one rating criterion of the review form with a star bar, and writes the user's pick back
 * into the data. setData stores the data in the base class, marks the data bit and requests a
 * rebind. executeBindings copies the name and stored rating into the views. On the full pass only,
 * it attaches a listener that copies the bar's rating into whichever data is bound when the stars
 * change.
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
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.model.product.RatingFormData;

/**
 * Slots: 0 the row, 1 the rating name, 2 the stars to pick; a pick is written back into the data.
 * Dirty bits: 1 data, 2 full invalidation.
 */
public class ItemProductCreateReviewRatingBinding extends ProductCreateReviewRatingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final RatingBar ratingBar;
    // values
    private long mDirtyFlags = -1;

    public ItemProductCreateReviewRatingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views are mapped: the row, the name and the rating bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemProductCreateReviewRatingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 0 means no observable slots, so setRatingValue on the data does not trigger a
        // rebind; the bar already shows the picked value.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.ratingBar = (RatingBar) bindings[2];
        this.ratingBar.setTag(null);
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
    public void setData(@Nullable RatingFormData data) {
        // Binding different data redraws the bar from its stored rating on the next pass.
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
        RatingFormData data = mData;
        if ((dirtyFlags & 0x3L) != 0 && data != null) {
            TextViewBindingAdapter.setText(this.nameText, data.getName());
            // The stored integer rating becomes the bar's star count, for example 4 shows four
            // stars.
            RatingBarBindingAdapter.setRating(this.ratingBar, data.getRatingValue());
        }
        // Bit 2 comes only from invalidateAll, so the listener is set once.
        if ((dirtyFlags & 0x2L) != 0) {
            RatingBarBindingAdapter.setListeners(this.ratingBar, null, new InverseBindingListener() {
                @Override
                public void onChange() {
                    // The data is read when the stars change, not when the listener is made, so a
                    // rebound row writes into its new data.
                    RatingFormData current = mData;
                    if (current != null) {
                        // The cast drops any fraction: 3.5 stars is stored as 3 and 5.0 as 5.
                        current.setRatingValue((int) ratingBar.getRating());
                    }
                }
            });
        }
    }
}
