/*
 * Copies ratingBar's value into the model through setRating2 when onChange runs. The cast
 * truncates the float, so 2.5 becomes 2, and without a model nothing is stored.
 */
package app.seller.binding;

import androidx.databinding.InverseBindingListener;

import com.lorvilia.mobikulmp.model.ReviewFormModel;

class ThirdRatingListener implements InverseBindingListener  {

    final ReviewFormBindingImpl form;

    ThirdRatingListener(ReviewFormBindingImpl form) {
        this.form = form;
    }

    @Override
    public void onChange() {
        float rating = form.ratingBar.getRating();

        ReviewFormModel customer = form.customer;

        if(customer != null)
        customer.setRating2((int) rating);
    }
}
