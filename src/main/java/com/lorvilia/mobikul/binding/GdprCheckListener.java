/*
 * Each onChange reads the box's current state from the ReviewFormBinding this listener was built
 * with and writes it into that binding's reviewData.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;

import com.lorvilia.mobikul.model.product.CreateReviewData;

/**
 * Copies the review form's GDPR checkbox back into the form data whenever it is ticked or
 * cleared.
 */
class GdprCheckListener implements InverseBindingListener {

    final ReviewFormBinding binding;

    GdprCheckListener(ReviewFormBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        boolean checked = binding.gdprCheckBox.isChecked();
        CreateReviewData reviewData = binding.reviewData;
        // With no review data set, the change is dropped.
        if (reviewData != null) {
            reviewData.setAgreeToGDPRAgreement(checked);
        }
    }
}
