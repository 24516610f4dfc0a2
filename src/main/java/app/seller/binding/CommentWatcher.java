/*
 * When onChange runs, copies commentInput's text into the form's ReviewFormModel through
 * setComment. With no customer model set, the edit is dropped and nothing is stored.
 */
package app.seller.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikulmp.model.ReviewFormModel;

class CommentWatcher implements InverseBindingListener  {

    final ReviewFormBindingImpl form;

    CommentWatcher(ReviewFormBindingImpl form) {
        this.form = form;
    }

    @Override
    public void onChange() {
        String comment = TextViewBindingAdapter.getTextString(form.commentInput);

        ReviewFormModel customer = form.customer;

        if(customer != null)
        customer.setComment(comment);
    }
}
