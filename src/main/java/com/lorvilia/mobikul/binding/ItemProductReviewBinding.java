/*
 * Binds one review of a product: its title, its text and a byline built from the author and the
 * date, all taken from a ProductReviewData passed to setData. The ratings list is not filled here.
 * Its view is looked up by id and handed to ProductReviewItemBinding for an adapter to fill.
 * setData records a dirty bit and schedules a rebind. executeBindings then takes and clears the
 * bits under the object's lock before writing the three text views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.model.product.ProductReviewData;

/**
 * Slots: 0 the row, 1 the title, 2 the text, 3 who wrote it and when, 4 the ratings list (by id),
 * which the adapter fills. Dirty bits: 1 data, 2 full invalidation.
 */
public class ItemProductReviewBinding extends ProductReviewItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The ratings list has an id in the layout, so mapBindings places it in slot 4 by that id
        // instead of by binding tag.
        sViewsWithIds.put(R.id.ratings_recycler_view, 4);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView detailsText;
    @NonNull
    private final TextView bylineText;
    // values
    private long mDirtyFlags = -1;

    public ItemProductReviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 5 slots: the four bound views plus the ratings list mapped by id above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemProductReviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The ratings list is passed to the parent constructor, and this class keeps no field of
        // its own for it. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.detailsText = (TextView) bindings[2];
        this.detailsText.setTag(null);
        this.bylineText = (TextView) bindings[3];
        this.bylineText.setTag(null);
        // Ties the root view to this binding so the binding can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only two bits exist in this class, so full invalidation is 2 here, not 4 as in the
            // bindings that also take a handler.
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
    public void setData(@Nullable ProductReviewData data) {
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
            // Taking and clearing the bits in one locked step makes hasPendingBindings false until
            // a setter or invalidateAll marks something again.
            mDirtyFlags = 0;
        }
        ProductReviewData data = mData;
        // 0x3 is data (1) plus full invalidation (2), so any pending pass writes the views once
        // data is set. Null data leaves the old text in place.
        if ((dirtyFlags & 0x3L) != 0 && data != null) {
            TextViewBindingAdapter.setText(this.titleText, data.getTitle());
            TextViewBindingAdapter.setText(this.detailsText, data.getDetails());
            // The string resource is formatted with the author as its first argument and the date
            // as its second. It is read through the view's own Resources.
            TextViewBindingAdapter.setText(this.bylineText, this.bylineText.getResources().getString(R.string.catalog_review_by, data.getReviewBy(), data.getReviewOn()));
        }
    }
}
