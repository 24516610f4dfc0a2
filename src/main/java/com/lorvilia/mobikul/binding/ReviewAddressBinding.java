/*
 * Backs the dashboard tab that lists the customer's own reviews. The fragment binds the response
 * so the layout can switch to its empty state, and it gives the RecyclerView an adapter over the
 * response's reviews. getData returns the same response for later paging.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.model.customer.review.ReviewListResponseData;

/**
 * The my-reviews tab of the dashboard (fragment_review_address): the review list and its empty
 * state.
 */
public abstract class ReviewAddressBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView reviewsRecyclerView;
    @Nullable
    protected ReviewListResponseData mData;

    protected ReviewAddressBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView reviewsRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.reviewsRecyclerView = reviewsRecyclerView;
    }

    public abstract void setData(@Nullable ReviewListResponseData data);

    /**
     * Returns null until a response has been stored. Code that appends the next page must
     * therefore have bound the first one already.
     */
    @Nullable
    public ReviewListResponseData getData() {
        return mData;
    }
}
