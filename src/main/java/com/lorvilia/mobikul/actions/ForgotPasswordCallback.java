/*
 * Handles the server reply to a forgot-password request made by ForgotPasswordRequester. A missing
 * body goes to onFailure, which closes both the progress dialog and the requester's dialog and
 * shows an error toast. Response code 3 sends the same request again through this callback and
 * leaves the progress dialog up. Any other code stores the returned auth key. It then shows a
 * success dialog and closes the requester's dialog, or shows the server message in a toast and
 * keeps that dialog open.
 */
package com.lorvilia.mobikul.actions;

import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvilia.mobikul.DimenRes;
import com.lorvilia.mobikul.DrawableResources;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.signin.SignInForgotPasswordResponse;

import cn.pedant.SweetAlert.SweetAlertDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback class for handling response for forgot password action.
 */
class ForgotPasswordCallback implements Callback<SignInForgotPasswordResponse> {

    /**
     * Supplies the context, both dialogs, the email and the callback reused for a resend.
     */
    final ForgotPasswordRequester helper;

    /**
     * Constructor for the class
     * @param requester: Requester helper class for this callback
     */
    ForgotPasswordCallback(ForgotPasswordRequester requester){
        helper = requester;
    }

    @Override
    public void onFailure(Call<SignInForgotPasswordResponse> call, Throwable t) {
        // Both dialogs close on failure, so a retry means opening the reset form again.
        helper.progressDialog.dismiss();
        t.printStackTrace();
        Toast.makeText(helper.context, helper.context.getString(StringResources.error_request_failed), Toast.LENGTH_SHORT).show();
        helper.dialog.dismiss();
    }

    @Override
    public void onResponse(Call<SignInForgotPasswordResponse> call, Response<SignInForgotPasswordResponse> response) {
        if (response.body() == null) {
            // A null body, e.g. for an HTTP 500, is handled like a network failure, with the
            // status code in the throwable's message.
            onFailure(call, new Throwable("HTTP " + response.code()));
            return;
        }
        // Response code 3 means the request has to be sent again
        if (response.body().getResponseCode() == 3) {
            // Every reply with code 3 queues another request through the same callback, with no
            // counter, and this branch does not update the auth key from the reply.
            RetrofitClient.getClient().create(ApiInterface.class).forgotSignInPassword(SessionHelper.getInstance().getAuthKey(),
                    "YOUR_API_USERNAME",
                    "YOUR_API_KEY",
                    PreferenceHelper.getStoreId(helper.context),
                    helper.email,
                    1).enqueue(helper.resetCallback);

        }else{
            helper.progressDialog.dismiss();
            // The new auth key is stored for every reply other than code 3, whether it succeeded
            // or not.
            SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
            if (response.body().isSuccess()) {
                SweetAlertDialog forgotPassSuccessDialog = new SweetAlertDialog(helper.context,2);
                forgotPassSuccessDialog.setTitleText(helper.context.getString(StringResources.link_to_resend_login_password_send));
                forgotPassSuccessDialog.setContentText(response.body().getMessage());
                forgotPassSuccessDialog.show();
                ((TextView) forgotPassSuccessDialog.findViewById(ViewIds.content_text)).setMinLines(2);
                // Restyles the confirm button: height from contextual_icon_dimens, margins
                // 15/5/15/5 and padding 30/20/30/20 in pixels, with a rounded background.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        (int)helper.context.getResources().getDimension(DimenRes.contextual_icon_dimens));
                layoutParams.setMargins(15,5,15,5);
                forgotPassSuccessDialog.findViewById(ViewIds.confirm_button).setLayoutParams(layoutParams);
                forgotPassSuccessDialog.findViewById(ViewIds.confirm_button).setPadding(30,20,30,20);
                forgotPassSuccessDialog.findViewById(ViewIds.confirm_button).setBackground(helper.context.getResources().getDrawable(DrawableResources.btn_custom_style_small_radius));
                // The requester's dialog closes only on success; an unsuccessful reply leaves it
                // open so the email can be corrected.
                helper.dialog.dismiss();
            } else {
                Toast.makeText(helper.context, response.body().getMessage(),Toast.LENGTH_SHORT).show();
            }
        }
    }
}
