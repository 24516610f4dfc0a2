/*
 * Handles the server's reply to the save-address request that NewAddressPresenter sends, and reads
 * and writes that presenter's progressDialog, context and addressData. A missing body goes to
 * onFailure with the HTTP status. Response code 3 resends saveAddress with the same address JSON
 * through presenter.saveCallback, so the next reply comes back here. Any other code stores the
 * returned auth key and replaces the progress dialog with a success or error alert. The
 * presenter's context is cast to NewAddressActivity, so it must be one.
 */
package com.lorvilia.mobikul.actions;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.DimenRes;
import com.lorvilia.mobikul.DrawableResources;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.activity.NewAddressActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.BaseModel;

import cn.pedant.SweetAlert.SweetAlertDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddressSaveCallback implements Callback<BaseModel> {
    /**
     * Owner of the shared state; the success branch writes a new dialog into its progressDialog
     * field, so after a successful save presenter.progressDialog refers to the success alert, not
     * the progress dialog.
     */
    final NewAddressPresenter presenter;

    AddressSaveCallback(NewAddressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<BaseModel> call, Throwable t) {
        // The progress dialog was shown by onClickSaveAddress before the request, so it is
        // dismissed before the error is handed to ErrorHandler.
        presenter.progressDialog.dismiss();
        ErrorHandler.handleError(t, (NewAddressActivity) presenter.context);
    }

    @Override
    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
        if (response.body() == null) {
            // Retrofit gives a null body for non-2xx replies, so the status becomes an Exception
            // message such as "HTTP 500" and takes the same path as a network failure.
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        // Response code 3: the same request is sent again
        if (response.body().getResponseCode() == 3) {
            // The progress dialog stays open across the resend; the auth key, store and customer
            // ids and the billing address id are read again at this moment, while addressData is
            // the object saved by the presenter.
            RetrofitClient.getClient().create(ApiInterface.class).saveAddress(SessionHelper.getInstance().getAuthKey(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", PreferenceHelper.getStoreId(presenter.context), PreferenceHelper.getCustomerId(presenter.context), ((NewAddressActivity) presenter.context).getBillingAddressId(), presenter.addressData).enqueue(presenter.saveCallback);
        } else {
            // Stored before the success check, so the session key is updated whether or not the
            // save succeeded.
            SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
            presenter.progressDialog.dismiss();
            if (response.body().isSuccess()) {
                presenter.progressDialog = new SweetAlertDialog(presenter.context, SweetAlertDialog.SUCCESS_TYPE);
                presenter.progressDialog.setTitleText(presenter.context.getString(StringResources.message_address_saved));
                presenter.progressDialog.setContentText(response.body().getMessage());
                // Not cancelable, so the alert closes only through its confirm button, whose
                // listener is set at the end of this branch.
                presenter.progressDialog.setCancelable(false);
                presenter.progressDialog.show();
                ((TextView) presenter.progressDialog.findViewById(ViewIds.content_text)).setMinLines(2);
                // Confirm button: wrap-content width, height from contextual_icon_dimens truncated
                // to whole pixels by the int cast, margins of 15 px left and right and 5 px top
                // and bottom.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) presenter.context.getResources().getDimension(DimenRes.contextual_icon_dimens));
                layoutParams.setMargins(15, 5, 15, 5);
                presenter.progressDialog.findViewById(ViewIds.confirm_button).setLayoutParams(layoutParams);
                presenter.progressDialog.findViewById(ViewIds.confirm_button).setPadding(30, 20, 30, 20);
                presenter.progressDialog.findViewById(ViewIds.confirm_button).setBackground(presenter.context.getResources().getDrawable(DrawableResources.btn_custom_style_small_radius));
                presenter.progressDialog.setConfirmClickListener(new AddressDismissListener(this));
            } else {
                // A failed save shows a separate local error alert with the server message;
                // presenter.progressDialog still points at the dismissed progress dialog, and this
                // alert stays cancelable with no confirm listener.
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(presenter.context, SweetAlertDialog.ERROR_TYPE);
                sweetAlertDialog.setTitleText(presenter.context.getString(StringResources.some_error));
                sweetAlertDialog.setContentText(response.body().getMessage());
                sweetAlertDialog.show();
                ((TextView) sweetAlertDialog.findViewById(ViewIds.content_text)).setMinLines(2);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) presenter.context.getResources().getDimension(DimenRes.contextual_icon_dimens));
                layoutParams.setMargins(15, 5, 15, 5);
                sweetAlertDialog.findViewById(ViewIds.confirm_button).setLayoutParams(layoutParams);
                sweetAlertDialog.findViewById(ViewIds.confirm_button).setPadding(30, 20, 30, 20);
                sweetAlertDialog.findViewById(ViewIds.confirm_button).setBackground(presenter.context.getResources().getDrawable(DrawableResources.btn_custom_style_small_radius));
            }
        }
    }
}
