/*
 * Handles the reply to the account save request started by AccountInfoPresenter. Transport
 * failures and empty bodies both end with the progress dialog dismissed and a request-failed
 * snackbar. A response code of 3 resends the same request, with the auth key currently held by
 * SessionHelper and this same callback, and leaves the progress dialog open. Any other reply
 * stores the returned auth key, closes the progress dialog and shows a success or error dialog
 * with the server message. On success, the new name and the submitted email are also saved to
 * preferences.
 */
package com.lorvilia.mobikul.actions;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.SnackbarUtils;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.accountInfo.SaveAccountInfoResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AccountInfoResponseCallback implements Callback<SaveAccountInfoResponseData> {
    /**
     * Read for its activity, accountInfo, progressDialog and saveCallback, all of which
     * saveAccountInfo2 must have set before the request was enqueued.
     */
    final AccountInfoPresenter owner;

    AccountInfoResponseCallback(AccountInfoPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<SaveAccountInfoResponseData> call, Throwable t) {
        t.printStackTrace();
        owner.progressDialog.dismiss();
        SnackbarUtils.makeSnackbar(owner.activity, owner.activity.getString(R.string.error_request_failed)).show();
    }

    @Override
    public void onResponse(Call<SaveAccountInfoResponseData> call, Response<SaveAccountInfoResponseData> response) {
        // Retrofit gives a null body for non-2xx responses or when nothing was parsed, so both are
        // shown as a failed request.
        if (response.body() == null) {
            owner.progressDialog.dismiss();
            SnackbarUtils.makeSnackbar(owner.activity, owner.activity.getString(R.string.error_request_failed)).show();
            return;
        }
        if (response.body().getResponseCode() == 3) {
            // Rebuilds the request from the accountInfo kept on the presenter, so the resend
            // carries exactly the form values of the first attempt, with the date slashes again
            // replaced by dashes.
            RetrofitClient.getClient().create(ApiInterface.class).saveAccountInfo(SessionHelper.getInstance().getAuthKey(), "API_USERNAME", "API_PASSWORD", PreferenceHelper.getCustomerId(owner.activity), owner.accountInfo.getPrefixValue(), owner.accountInfo.getFirstName(), owner.accountInfo.getMiddleName(), owner.accountInfo.getLastName(), owner.accountInfo.getEmail(), owner.accountInfo.getDOBValue().replace("/", "-"), owner.accountInfo.getTaxValue(), owner.accountInfo.getSuffixValue(), String.valueOf(owner.accountInfo.getGenderValue()), owner.accountInfo.getIsChecked() ? 1 : 0, owner.accountInfo.getCurrentPassword(), owner.accountInfo.getNewPassword(), owner.accountInfo.getConfirmNewPassword(),owner.accountInfo.getMobile(), PreferenceHelper.getStoreId(owner.activity)).enqueue(owner.saveCallback);
        } else {
            // The auth key from the reply replaces the stored one before either dialog is shown,
            // on success and on error alike.
            SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
            owner.progressDialog.dismiss();
            SweetAlertDialog sweetAlertDialog;
            if (response.body().isSuccess()) {
                sweetAlertDialog = new SweetAlertDialog(owner.activity, SweetAlertDialog.SUCCESS_TYPE);
                sweetAlertDialog.setTitleText(owner.activity.getString(R.string.message_account_info_updated));
                sweetAlertDialog.setContentText(response.body().getMessage());
                sweetAlertDialog.show();
                ((TextView) sweetAlertDialog.findViewById(R.id.content_text)).setMinLines(2);
                // After show(), the Dialog's onCreate has built its views, so content_text and
                // confirm_button can be looked up. The confirm button gets its height from the
                // contextual_icon_dimens dimension, margins of 15 and 5 and padding of 30 and 20
                // pixels.
                ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        (int) owner.activity.getResources().getDimension(R.dimen.contextual_icon_dimens));
                ((LinearLayout.LayoutParams) params).setMargins(15, 5, 15, 5);
                sweetAlertDialog.findViewById(R.id.confirm_button).setLayoutParams(params);
                sweetAlertDialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
                sweetAlertDialog.findViewById(R.id.confirm_button).setBackground(owner.activity.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
                // The name comes from the server reply, while the email is taken from the
                // submitted form.
                owner.saveCustomerPreferences(response.body().getCustomerName(), owner.accountInfo.getEmail());
            } else {
                // The error branch styles the dialog the same way as the success branch and shows
                // the server message as its content.
                sweetAlertDialog = new SweetAlertDialog(owner.activity, SweetAlertDialog.ERROR_TYPE);
                sweetAlertDialog.setTitleText(owner.activity.getString(R.string.some_error));
                sweetAlertDialog.setContentText(response.body().getMessage());
                sweetAlertDialog.show();
                ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        (int) owner.activity.getResources().getDimension(R.dimen.contextual_icon_dimens));
                ((LinearLayout.LayoutParams) params).setMargins(15, 5, 15, 5);
                sweetAlertDialog.findViewById(R.id.confirm_button).setLayoutParams(params);
                sweetAlertDialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
                sweetAlertDialog.findViewById(R.id.confirm_button).setBackground(owner.activity.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
                ((TextView) sweetAlertDialog.findViewById(R.id.content_text)).setMinLines(2);
            }
        }
    }
}
