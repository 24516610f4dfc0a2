package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.actions.ReviewActions;
import com.lorvilia.mobikul.model.customer.review.ReviewDetailsResponseData;

/**
 * The review detail screen (activity_review): the review, its product and its ratings.
 */
public abstract class ActivityReviewBinding extends ViewDataBinding {

    /**
     * Declares the binding for the review detail screen. It exposes the RecyclerView for the
     * ratings and holds the current review details and ReviewActions. Subclasses implement both
     * setters, and each schedules a rebind.
     */
    @NonNull
    public final RecyclerView ratingRecyclerView;
    @Nullable
    protected ReviewDetailsResponseData mReviewDetails;
    @Nullable
    protected ReviewActions mActions;

    protected ActivityReviewBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView ratingRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.ratingRecyclerView = ratingRecyclerView;
    }

    /**
     * Implementations store the value in mReviewDetails, which getReviewDetails returns.
     */
    public abstract void setReviewDetails(@Nullable ReviewDetailsResponseData reviewDetails);

    public abstract void setActions(@Nullable ReviewActions actions);

    @Nullable
    public ReviewDetailsResponseData getReviewDetails() {
        return mReviewDetails;
    }
}
