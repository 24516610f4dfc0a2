/*
 * Completes a create-account request from SignUpHelper. A null body is turned into onFailure with
 * the HTTP status. Code 3 calls SignUpHelper.signUp again, which reuses this callback. Any other
 * reply stores the auth key, closes the progress dialog and shows a success or error dialog. On
 * success the customer is saved before the dialog appears, and the confirm button of the
 * non-cancelable dialog goes to SignUpConfirmListener with the whole response.
 */
package com.lorvilia.mobikul.actions;

import android.app.Activity;
import android.widget.TextView;

import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.signup.SignUpResponseData;

import cn.pedant.SweetAlert.SweetAlertDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the create-account reply: on success the customer is saved and a success dialog leads
 * on (SignUpConfirmListener); otherwise the store's message is shown.
 */
class SignUpCallback implements Callback<SignUpResponseData> {

    final SignUpHelper helper;

    SignUpCallback(SignUpHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onFailure(Call<SignUpResponseData> call, Throwable t) {
        helper.dialog.dismiss();
        ErrorHandler.handleError(t, (Activity) helper.context);
    }

    @Override
    public void onResponse(Call<SignUpResponseData> call, Response<SignUpResponseData> response) {
        if (response.body() == null) {
            // A 500 reply, for example, becomes an Exception with the message "HTTP 500";
            // onFailure dismisses the progress dialog and passes that exception to ErrorHandler.
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        // Response code 3 means the request has to be sent again.
        if (response.body().getResponseCode() == 3) {
            // The progress dialog stays open while the resend runs.
            helper.signUp();
            return;
        }
        SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
        helper.dialog.dismiss();
        SweetAlertDialog sweetAlertDialog;
        if (response.body().isSuccess()) {
            helper.saveCustomerPreferences(response.body());
            sweetAlertDialog = new SweetAlertDialog(helper.context, SweetAlertDialog.SUCCESS_TYPE);
            sweetAlertDialog.setTitleText(helper.context.getString(StringResources.success));
            sweetAlertDialog.setContentText(response.body().getMessage());
            // Not cancelable, so the dialog closes only through the confirm button and its
            // listener.
            sweetAlertDialog.setCancelable(false);
            sweetAlertDialog.setConfirmClickListener(new SignUpConfirmListener(this, response));
        } else {
            sweetAlertDialog = new SweetAlertDialog(helper.context, SweetAlertDialog.ERROR_TYPE);
            sweetAlertDialog.setTitleText(helper.context.getString(StringResources.some_error));
            sweetAlertDialog.setContentText(response.body().getMessage());
        }
        // In both branches the content view exists only after show(), so the minimum line count is
        // set just after this call.
        sweetAlertDialog.show();
        ((TextView) sweetAlertDialog.findViewById(ViewIds.content_text)).setMinLines(2);
    }
}
