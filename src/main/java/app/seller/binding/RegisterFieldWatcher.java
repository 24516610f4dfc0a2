/*
 * Inverse-binding listener that reads nameField's text as a String on each change and passes it to
 * the model's setAddress, through the AddressFormBinding it was built with.
 */
package app.seller.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikulmp.model.AccountFormModel;

class RegisterFieldWatcher implements InverseBindingListener {

    final AddressFormBinding binding;

    RegisterFieldWatcher(AddressFormBinding binding){
        this.binding = binding;
    }


    @Override
    public void onChange() {
        // model
        AccountFormModel model = binding.model;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // nameFieldT
        java.lang.String nameFieldT = TextViewBindingAdapter.getTextString(binding.nameField);



        modelJavaLangObjectNull = (model) != (null);
        // With no model the text goes nowhere.
        if (modelJavaLangObjectNull) {





            model.setAddress(nameFieldT);
        }
    }
}
