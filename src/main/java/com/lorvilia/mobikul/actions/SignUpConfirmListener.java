/*
 * Handles the confirm button of a sign-up result dialog. After closing the dialog, it either
 * offers to link the new account to fingerprint login or ends the login activity with an OK
 * result.
 */
package com.lorvilia.mobikul.actions;

import android.app.Activity;
import android.content.Intent;

import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;
import com.lorvilia.mobikul.model.customer.signup.SignUpResponseData;

import cn.pedant.SweetAlert.SweetAlertDialog;

import retrofit2.Response;

class SignUpConfirmListener implements SweetAlertDialog.OnSweetClickListener {

    final SignUpCallback controller;
    final Response response;

    SignUpConfirmListener(SignUpCallback controller, Response response){
        this.controller = controller;
        this.response = response;
    }

    @Override
    public void onClick(SweetAlertDialog Dialog) {

        Dialog.dismissWithAnimation();
        // The prompt appears only when the helper reports fingerprint support and its mode is not
        // 1; it uses the email from the sign-up response and the password from the submitted form.
        if(controller.helper.hasFingerprintSupport() &&controller.helper.mode!=1){
            controller.helper.showFingerprintUpdateDialog(((SignUpResponseData)response.body()).getCustomerEmail(),controller.helper.formData.getPassword());
        }else{
            Intent resultIntent = new Intent();
            ((LoginAndSignUpActivity)controller.helper.context).setResult(Activity.RESULT_OK, resultIntent);
            //finish Activity.
            ((LoginAndSignUpActivity)controller.helper.context).finish();
        }
    }
}
