/*
 * Copies ratingTwo's value into the model through setRating3 when onChange runs. The cast
 * truncates the float, so 4.5 becomes 4, and without a model nothing is stored.
 */
package app.seller.binding;

import androidx.databinding.InverseBindingListener;

import com.lorvilia.mobikulmp.model.ReviewFormModel;

class SecondRatingListener implements InverseBindingListener {

    final ReviewFormBindingImpl form;

    SecondRatingListener(ReviewFormBindingImpl form) {
        this.form = form;
    }

    @Override
    public void onChange() {
        float rating = form.ratingTwo.getRating();

        ReviewFormModel customer = form.customer;

        if(customer != null)
        customer.setRating3((int) rating);
    }
}
