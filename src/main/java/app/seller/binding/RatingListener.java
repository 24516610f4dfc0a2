/*
 * Copies ratingOne's value into the model through setRating1 when onChange runs. The cast
 * truncates the float, so 3.5 becomes 3, and without a model nothing is stored.
 */
package app.seller.binding;

import androidx.databinding.InverseBindingListener;

import com.lorvilia.mobikulmp.model.ReviewFormModel;

class RatingListener implements InverseBindingListener  {

    final ReviewFormBindingImpl form;

    RatingListener(ReviewFormBindingImpl form) {
        this.form = form;
    }

    @Override
    public void onChange() {
        float rating = form.ratingOne.getRating();

        ReviewFormModel customer = form.customer;

        if(customer != null)
        customer.setRating1((int) rating);
    }
}
