/*
 * Exposes the product reviews fragment's only list. The fragment attaches an adapter of
 * ProductReviewItemBinding rows to it. No variables are bound.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The product's reviews (fragment_product_reviews): one list of reviews.
 */
public abstract class ProductReviewsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView reviewsRecyclerView;

    protected ProductReviewsBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView reviewsRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.reviewsRecyclerView = reviewsRecyclerView;
    }
}
