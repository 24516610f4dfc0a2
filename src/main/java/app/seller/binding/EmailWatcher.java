/*
 * Inverse-binding listener for LoginFormBinding that, on each change to emailField, reads its text
 * as a String and stores it as the model's secondaryText. The same property feeds emailField in
 * executeBindings, which closes the two-way loop.
 */
package app.seller.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikulmp.model.SubmitFormModel;

class EmailWatcher implements InverseBindingListener {


    final LoginFormBinding binding;

    EmailWatcher(LoginFormBinding binding){
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // model
        SubmitFormModel model = binding.model;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // emailFieldEmailField
        java.lang.String emailFieldEmailField = TextViewBindingAdapter.getTextString(binding.emailField);



        modelJavaLangObjectNull = (model) != (null);
        // With no model set the typed text is not kept anywhere.
        if (modelJavaLangObjectNull) {





            model.setSecondaryText(emailFieldEmailField);
        }
    }
}
