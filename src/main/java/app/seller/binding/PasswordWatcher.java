/*
 * Inverse-binding listener for LoginFormBinding that, on each change to passwordField, reads its
 * text as a String and stores it as the model's primaryText. executeBindings shows that same
 * property in passwordField, completing the two-way link.
 */
package app.seller.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikulmp.model.SubmitFormModel;

class PasswordWatcher implements InverseBindingListener {

    final LoginFormBinding binding;

    PasswordWatcher(LoginFormBinding binding){
        this.binding = binding;
    }


    @Override
    public void onChange() {
        // model
        SubmitFormModel model = binding.model;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // passwordFieldPasswordField
        java.lang.String passwordFieldPasswordField = TextViewBindingAdapter.getTextString(binding.passwordField);



        modelJavaLangObjectNull = (model) != (null);
        // No model means the text is not kept.
        if (modelJavaLangObjectNull) {





            model.setPrimaryText(passwordFieldPasswordField);
        }
    }
}
