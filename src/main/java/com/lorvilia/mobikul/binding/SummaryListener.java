/*
 * Handles the inverse half of two-way binding for the review summary. On each change it reads the
 * edit field's text as a String and writes it into the form's CreateReviewData. That object is
 * what ReviewFormBindingBase.getData later returns for submission.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.model.product.CreateReviewData;

/**
 * Copies the review form's summary field back into the form data on every edit.
 */
class SummaryListener implements InverseBindingListener {

    final ReviewFormBinding binding;

    SummaryListener(ReviewFormBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // getTextString turns the field's CharSequence into a String, so styled text is stored as
        // plain characters.
        String text = TextViewBindingAdapter.getTextString(binding.summaryEdit);
        CreateReviewData reviewData = binding.reviewData;
        // The form data may not be bound yet when the first change arrives. In that case the typed
        // text is dropped instead of throwing.
        if (reviewData != null) {
            reviewData.setSummary(text);
        }
    }
}
