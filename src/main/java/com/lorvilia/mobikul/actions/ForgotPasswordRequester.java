/*
 * Sends a forgot-password request for an email and holds the state its callback needs: the
 * context, the dialog passed in, the email and a progress dialog. requestPasswordReset stores the
 * email and shows the progress dialog before enqueueing, because ForgotPasswordCallback reads both
 * when the reply arrives and may resend with the same fields.
 */
package com.lorvilia.mobikul.actions;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.lorvilia.mobikul.ColorRes;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.signin.SignInForgotPasswordResponse;

import cn.pedant.SweetAlert.SweetAlertDialog;

import retrofit2.Callback;

public class ForgotPasswordRequester {

    final Context context;
    String email;
    final Dialog dialog;
    SweetAlertDialog progressDialog;
    /**
     * Created with this requester so it can reach these fields; the same instance is reused for
     * every resend.
     */
    final Callback<SignInForgotPasswordResponse> resetCallback = new ForgotPasswordCallback(ForgotPasswordRequester.this);

    public ForgotPasswordRequester(Context context,Dialog dialog){
        this.context = context;
        this.dialog = dialog;
    }

    public void requestPasswordReset(View view,String email){

        this.email = email;
        progressDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(ColorRes.colorAccent);
        progressDialog.setTitleText(context.getString(StringResources.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        RetrofitClient.getClient().create(ApiInterface.class)
                .forgotSignInPassword(SessionHelper.getInstance().getAuthKey(),
                        "YOUR_API_USERNAME",
                        "YOUR_API_KEY",
                        PreferenceHelper.getStoreId(context),
                        this.email,
                        1).enqueue(resetCallback);
    }

    /**
     * Closes only the dialog passed in; the progress dialog is left to the callback.
     */
    public void dismiss(){
        dialog.dismiss();
    }
}
