/*
 * Handles the "no" button of the fingerprint update prompt by closing it and ending the login
 * activity with an OK result, without saving any fingerprint credentials.
 */
package com.lorvilia.mobikul.actions;

import android.app.Activity;
import android.content.Intent;

import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class FingerprintCancelListener implements SweetAlertDialog.OnSweetClickListener {

    final FingerprintLoginHelper controller;

    FingerprintCancelListener(FingerprintLoginHelper controller){
        this.controller = controller;
    }

    @Override
    public void onClick(SweetAlertDialog Dialog) {
        // controller.dialog is the prompt that owns this button; showFingerprintUpdateDialog
        // stored it there.
        controller.dialog.dismissWithAnimation();
        Intent resultIntent = new Intent();
        ((LoginAndSignUpActivity)controller.context).setResult(Activity.RESULT_OK, resultIntent);
        //finish Activity.
        ((LoginAndSignUpActivity)controller.context).finish();
    }
}
