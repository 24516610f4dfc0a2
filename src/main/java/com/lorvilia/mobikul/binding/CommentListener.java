/*
 * Inverse-binding listener that reads the comment field's current text on each change and writes
 * it into the binding's review data; when no review data is set, the edit is not stored.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.product.CreateReviewData;

/**
 * Copies the review form's comment field back into the form data on every edit.
 */
class CommentListener implements InverseBindingListener {

    final ReviewFormBinding binding;

    CommentListener(ReviewFormBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String text = TextViewBindingAdapter.getTextString(binding.commentEdit);
        CreateReviewData reviewData = binding.reviewData;
        if (reviewData != null) {
            reviewData.setComment(text);
        }
    }
}
