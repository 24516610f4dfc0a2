/*
 * Handles the "yes" button of the fingerprint update prompt by storing the given username and
 * password as fingerprint credentials and then ending the login activity with an OK result.
 */
package com.lorvilia.mobikul.actions;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;
import com.lorvilia.mobikul.helper.PreferenceHelper;

import cn.pedant.SweetAlert.SweetAlertDialog;

class FingerprintSaveListener implements SweetAlertDialog.OnSweetClickListener {

    final FingerprintLoginHelper controller;
    final String username;
    final String password;

    FingerprintSaveListener(FingerprintLoginHelper controller,String username,String password){
        this.controller = controller;
        this.username = username;
        this.password = password;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // These keys overwrite whatever signIn saved earlier, and commit writes them synchronously
        // before the activity is finished.
        SharedPreferences.Editor customerPreferenceEditor = PreferenceHelper.getPreferencesEditor(controller.context, "fingerprintPreference");
        customerPreferenceEditor.putString("fingerUsername", username);
        customerPreferenceEditor.putString("fingerPassword", password);
        customerPreferenceEditor.commit();
        Intent resultIntent = new Intent();
        ((LoginAndSignUpActivity)controller.context).setResult(Activity.RESULT_OK, resultIntent);
        //finish Activity.
        ((LoginAndSignUpActivity)controller.context).finish();
        // Dismisses controller.dialog, which showFingerprintUpdateDialog set to the prompt that
        // owns this button.
        controller.dialog.dismissWithAnimation();
    }
}
