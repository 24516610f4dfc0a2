/*
 * When onChange runs, copies nickNameInput's text into the form's ReviewFormModel through
 * setNickName. With no customer model set, the typed nickname is dropped and nothing is stored.
 */
package app.seller.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikulmp.model.ReviewFormModel;

class NicknameWatcher implements InverseBindingListener  {

    final ReviewFormBindingImpl form;

    NicknameWatcher(ReviewFormBindingImpl form) {
        this.form = form;
    }

    @Override
    public void onChange() {
        final String nickName = TextViewBindingAdapter.getTextString(form.nickNameInput);

        ReviewFormModel customer = form.customer;

        if(customer != null)
        customer.setNickName(nickName);
    }
}
