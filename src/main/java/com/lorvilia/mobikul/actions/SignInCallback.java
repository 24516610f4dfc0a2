/*
 * Completes a sign-in request for FingerprintLoginHelper, reading its dialog, context, credentials
 * and fingerprintLogin flag. A null body only closes the progress dialog. Code 3 resends the
 * sign-in to this same callback, using either the kept fingerprint credentials or the typed ones.
 * Otherwise the returned auth key is stored and the dialog is closed. On success the customer is
 * saved, and then the helper either offers to update the fingerprint credentials or finishes
 * LoginAndSignUpActivity with RESULT_OK. On failure an error dialog with the store's message
 * replaces helper.dialog.
 */
package com.lorvilia.mobikul.actions;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.signin.SignInResponseData;

import cn.pedant.SweetAlert.SweetAlertDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the log-in reply, for a password or a fingerprint login. On success the customer is
 * saved; a password login whose credentials differ from the ones kept for the fingerprint is then
 * offered to update them, and otherwise the screen closes with RESULT_OK.
 */
class SignInCallback implements Callback<SignInResponseData> {

    /**
     * Shared with the helper's other listeners; its dialog field is replaced by the error dialog
     * when the sign-in fails.
     */
    final FingerprintLoginHelper helper;

    SignInCallback(FingerprintLoginHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onFailure(Call<SignInResponseData> call, Throwable t) {
        helper.dialog.dismiss();
        // The context is cast to Activity here and to LoginAndSignUpActivity on success, so it
        // must be that activity.
        ErrorHandler.handleError(t, (Activity) helper.context);
    }

    @Override
    public void onResponse(Call<SignInResponseData> call, Response<SignInResponseData> response) {
        // Response code 3 means the request has to be sent again, with the same credentials.
        if (response.body() == null) {
            helper.dialog.dismiss();
            return;
        }
        if (response.body().getResponseCode() == 3) {
            // A fingerprint login resends the credentials kept in preferences, and a typed login
            // resends the ones the helper holds. Device info, quote and store ids, screen density
            // and the Firebase token are all read again at resend time.
            RetrofitClient.getClient().create(ApiInterface.class).getSignInData(SessionHelper.getInstance().getAuthKey(),
                    "YOUR_API_USERNAME",
                    "YOUR_API_KEY",
                    helper.fingerprintLogin ? PreferenceHelper.getFingerUsername(helper.context) : helper.username,
                    helper.fingerprintLogin ? PreferenceHelper.getFingerPassword(helper.context) : helper.password,
                    AlertHelper.getDeviceInfo(),
                    PreferenceHelper.getQuoteId(helper.context),
                    PreferenceHelper.getStoreId(helper.context),
                    1,
                    helper.context.getResources().getDisplayMetrics().density,
                    FirebaseInstanceId.getInstance().getToken(),
                    helper.phone).enqueue(this);
            return;
        }
        // Stored before the success check, so a failed login still refreshes the auth key.
        SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
        helper.dialog.dismiss();
        if (response.body().isSuccess()) {
            helper.saveCustomerData(response.body());
            // Null data counts as no fingerprint support, and then the screen simply closes after
            // a success.
            boolean fingerprintSupported = helper.binding.binding.getData() != null
                    && helper.binding.binding.getData().isFingerPrintEnable();
            // True when either kept value differs from the typed one; the same username with a new
            // password still counts as changed.
            boolean credentialsChanged = !PreferenceHelper.getFingerUsername(helper.context).equals(helper.username)
                    || !PreferenceHelper.getFingerPassword(helper.context).equals(helper.password);
            // A fingerprint login never gets the update offer, because its credentials came from
            // the kept ones.
            if (!helper.fingerprintLogin && fingerprintSupported && credentialsChanged) {
                helper.showFingerprintUpdateDialog(helper.username, helper.password);
            } else {
                ((LoginAndSignUpActivity) helper.context).setResult(Activity.RESULT_OK, new Intent());
                ((LoginAndSignUpActivity) helper.context).finish();
            }
        } else {
            // Stored in helper.dialog, taking the place of the dismissed progress dialog.
            helper.dialog = new SweetAlertDialog(helper.context, SweetAlertDialog.ERROR_TYPE);
            helper.dialog.setTitleText(helper.context.getString(StringResources.some_error));
            helper.dialog.setContentText(response.body().getMessage());
            helper.dialog.show();
            ((TextView) helper.dialog.findViewById(ViewIds.content_text)).setMinLines(2);
        }
    }
}
