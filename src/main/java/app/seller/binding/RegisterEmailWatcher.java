/*
 * Inverse-binding listener that copies emailField's text, as a String, into the email of the
 * AccountFormModel held by its AddressFormBinding each time the field changes.
 */
package app.seller.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikulmp.model.AccountFormModel;

class RegisterEmailWatcher implements InverseBindingListener {


    final AddressFormBinding binding;

    RegisterEmailWatcher(AddressFormBinding binding){
        this.binding = binding;
    }



    @Override
    public void onChange() {
        // model
        AccountFormModel model = binding.model;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // emailFieldT
        java.lang.String emailFieldT = TextViewBindingAdapter.getTextString(binding.emailField);



        modelJavaLangObjectNull = (model) != (null);
        // Nothing is stored while the binding's model is null.
        if (modelJavaLangObjectNull) {





            model.setEmail(emailFieldT);
        }
    }
}
