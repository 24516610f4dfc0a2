/*
 * Inverse-binding listener for the review form's nickname field. On each change it reads the
 * field's current text and writes it into the form's review data, so the data follows the edit box
 * without a save step.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.product.CreateReviewData;

/**
 * Copies the review form's nickname field back into the form data on every edit.
 */
class NickNameListener implements InverseBindingListener {

    /**
     * Set once by the constructor; it supplies both the nickname field and the review data that
     * receives the text.
     */
    final ReviewFormBinding binding;

    NickNameListener(ReviewFormBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // The text is read before the null check, so it is fetched even when there is no review
        // data to receive it.
        String text = TextViewBindingAdapter.getTextString(binding.nickNameEdit);
        CreateReviewData reviewData = binding.reviewData;
        // With no review data set, the edit is not stored anywhere.
        if (reviewData != null) {
            reviewData.setNickName(text);
        }
    }
}
