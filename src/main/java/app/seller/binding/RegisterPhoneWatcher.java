/*
 * Inverse-binding listener that reads confirmField's text as a String on each change and stores it
 * through setTelephone on the model of its AddressFormBinding.
 */
package app.seller.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikulmp.model.AccountFormModel;

class RegisterPhoneWatcher implements InverseBindingListener {

    final AddressFormBinding binding;

    RegisterPhoneWatcher(AddressFormBinding binding){
        this.binding = binding;
    }


    @Override
    public void onChange() {
        // model
        AccountFormModel model = binding.model;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // confirmFieldT
        java.lang.String confirmFieldT = TextViewBindingAdapter.getTextString(binding.confirmField);



        modelJavaLangObjectNull = (model) != (null);
        // Skipped entirely while no model is set.
        if (modelJavaLangObjectNull) {





            model.setTelephone(confirmFieldT);
        }
    }
}
