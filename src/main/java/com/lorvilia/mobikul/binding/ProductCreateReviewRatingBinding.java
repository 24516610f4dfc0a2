/*
 * Backs one rating row of the write-a-review form. The form's rating list passes each
 * RatingFormData through setData, and the stars the customer picks are kept on that object. No
 * getter is declared, so the form reads the choices from its own data.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.model.product.RatingFormData;

/**
 * One rating to give on the review form (item_product_create_review_rating): its name and the
 * stars the customer picks.
 */
public abstract class ProductCreateReviewRatingBinding extends ViewDataBinding {

    @Nullable
    protected RatingFormData mData;

    protected ProductCreateReviewRatingBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setData(@Nullable RatingFormData data);
}
