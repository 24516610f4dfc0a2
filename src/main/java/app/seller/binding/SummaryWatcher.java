/*
 * When onChange runs, copies summaryInput's text into the form's ReviewFormModel through
 * setSummary. With no customer model set, the typed summary is dropped and nothing is stored.
 */
package app.seller.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikulmp.model.ReviewFormModel;

class SummaryWatcher implements InverseBindingListener {

    final ReviewFormBindingImpl form;

    SummaryWatcher(ReviewFormBindingImpl form) {
        this.form = form;
    }

    @Override
    public void onChange() {
        final String summary = TextViewBindingAdapter.getTextString(form.summaryInput);

        ReviewFormModel customer = form.customer;

        if(customer != null)
        customer.setSummary(summary);
    }
}
