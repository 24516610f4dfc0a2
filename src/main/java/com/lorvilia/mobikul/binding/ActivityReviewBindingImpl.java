/*
 * Fills the review detail layout from a ReviewDetailsResponseData: the product name, title, detail
 * text and an author line built from the nickname and date. The ratings RecyclerView is only
 * mapped here and passed to the base class. A single ItemClickListener with id 1 is created in the
 * constructor and attached to the product name on the first full pass. onItemClick then hands the
 * product id and name to the current ReviewActions. The setters set dirty bits and request
 * rebinds, and executeBindings takes and clears the bits under the object lock.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.actions.ReviewActions;
import com.lorvilia.mobikul.model.customer.review.ReviewDetailsResponseData;

import app.click.ItemClickListener;

/**
 * Binds the review detail screen; a tap on the product name opens the product. Dirty bits: 1
 * reviewDetails, 2 actions, 4 full invalidation.
 */
public class ActivityReviewBindingImpl extends ActivityReviewBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The ratings list is found by id and takes slot 5; the root and four text views take
        // slots 0 to 4 of the six passed to mapBindings.
        sViewsWithIds.put(R.id.rating_recycler_view, 5);
    }

    // views
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final TextView productNameText;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView detailText;
    @NonNull
    private final TextView authorText;
    // values
    private long mDirtyFlags = -1;
    // listeners
    @NonNull
    private final View.OnClickListener productClickListener;

    public ActivityReviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityReviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[5]
        );
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.productNameText = (TextView) bindings[1];
        this.productNameText.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.detailText = (TextView) bindings[3];
        this.detailText.setTag(null);
        this.authorText = (TextView) bindings[4];
        this.authorText.setTag(null);
        setRootTag(root);
        // listeners
        productClickListener = new ItemClickListener(this, 1);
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

    @Override
    public void setReviewDetails(@Nullable ReviewDetailsResponseData reviewDetails) {
        this.mReviewDetails = reviewDetails;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.reviewDetails);
        super.requestRebind();
    }

    @Override
    public void setActions(@Nullable ReviewActions actions) {
        // Read only in onItemClick.
        this.mActions = actions;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.actions);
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
        ReviewDetailsResponseData reviewDetails = mReviewDetails;
        // Mask 0x5 is reviewDetails (1) or full (4), so a change to actions alone rewrites no
        // text. With null details the views keep their last values.
        if ((dirtyFlags & 0x5L) != 0 && reviewDetails != null) {
            productNameText.setText(reviewDetails.getProductName());
            titleText.setText(reviewDetails.getTitle());
            detailText.setText(reviewDetails.getDetail());
            // The nickname and date fill the two format arguments of review_by_X_on_X in that
            // order.
            authorText.setText(getRoot().getResources().getString(R.string.review_by_X_on_X, reviewDetails.getNickname(), reviewDetails.getDate()));
        }
        // Only the full-invalidation bit attaches the listener, which happens on the first pass
        // after the constructor's invalidateAll; later data or actions changes do not attach it
        // again.
        if ((dirtyFlags & 0x4L) != 0) {
            productNameText.setOnClickListener(productClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Both fields are read at tap time, so the click uses the latest values even before a
        // pending rebind. If either is null, the tap does nothing.
        ReviewActions actions = mActions;
        ReviewDetailsResponseData reviewDetails = mReviewDetails;
        if (actions != null && reviewDetails != null) {
            actions.onClickProduct(view, reviewDetails.getProductId(), reviewDetails.getProductName());
        }
    }
}
