/*
 * Backs one named star rating. It is shared by the ratings inside a review and by seller ratings;
 * each row shows the ProductRatingData passed to setData.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.model.product.ProductRatingData;

/**
 * One rating of a review or of a seller (item_review_rating): its name and stars.
 */
public abstract class ReviewRatingItemBinding extends ViewDataBinding {

    @Nullable
    protected ProductRatingData mData;

    protected ReviewRatingItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setData(@Nullable ProductRatingData data);
}
