/*
 * Inverse-binding listener that reads passwordField's text as a String on each change and passes
 * it to the model's setName, using the model of the AddressFormBinding it holds.
 */
package app.seller.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikulmp.model.AccountFormModel;

class RegisterNameWatcher implements InverseBindingListener {

    final AddressFormBinding binding;

    RegisterNameWatcher(AddressFormBinding binding){
        this.binding = binding;
    }


    @Override
    public void onChange() {
        // model
        AccountFormModel model = binding.model;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // passwordFieldT
        java.lang.String passwordFieldT = TextViewBindingAdapter.getTextString(binding.passwordField);



        modelJavaLangObjectNull = (model) != (null);
        // A null model means the change is dropped.
        if (modelJavaLangObjectNull) {





            model.setName(passwordFieldT);
        }
    }
}
