/*
 * Backs one customer review on the product page. Besides binding the review data, the row exposes
 * its nested RecyclerView. The adapter fills that list with the review's individual ratings, one
 * ReviewRatingItemBinding per rating.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.model.product.ProductReviewData;

/**
 * One review of the product (item_product_review), with the list of its ratings.
 */
public abstract class ProductReviewItemBinding extends ViewDataBinding {

    /**
     * This nested list scrolls inside the outer reviews list, so its adapter is attached per row
     * each time a row is bound.
     */
    @NonNull
    public final RecyclerView ratingsRecyclerView;
    @Nullable
    protected ProductReviewData mData;

    protected ProductReviewItemBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView ratingsRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.ratingsRecyclerView = ratingsRecyclerView;
    }

    public abstract void setData(@Nullable ProductReviewData data);
}
