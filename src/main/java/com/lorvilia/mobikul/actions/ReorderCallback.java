/*
 * Finishes a reorder started by OrderActions, reading its dialog, context and increment id. A
 * missing body dismisses the progress dialog and shows a generic error. Response code 3 resends
 * the reorder and leaves the dialog open. Any other reply dismisses the dialog and stores the
 * returned auth key, then shows either a success dialog with the new cart count applied or an
 * error with the store's message. Network failures go to ErrorHandler with the context cast to
 * BaseActivity, so OrderActions must be built with a BaseActivity.
 */
package com.lorvilia.mobikul.actions;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.activity.BaseActivity;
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

/**
 * Handles the reply to a reorder. On success the cart badge takes the new count and a dialog
 * offers the cart (CartRedirectListener); otherwise the store's message is shown.
 */
class ReorderCallback implements Callback<BaseModel> {
    /**
     * Holds the shared state: the progress dialog, the context, the increment id and this callback
     * instance itself.
     */
    final OrderActions controller;

    ReorderCallback(OrderActions controller) {
        this.controller = controller;
    }

    @Override
    public void onFailure(Call<BaseModel> call, Throwable t) {
        controller.dialog.dismiss();
        // The cast requires OrderActions to have been created with a BaseActivity context.
        ErrorHandler.handleError(t, (BaseActivity) controller.context);
    }

    @Override
    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
        // Retrofit leaves the body null on a non-2xx status, so this check runs before any
        // getResponseCode call.
        if (response.body() == null) {
            controller.dialog.dismiss();
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(controller.context, SweetAlertDialog.ERROR_TYPE);
            sweetAlertDialog.setTitleText(controller.context.getString(StringResources.error_request_failed));
            sweetAlertDialog.show();
            return;
        }
        // Code 3 sends the same reorder again with the session's current auth key.
        if (response.body().getResponseCode() == 3) {
            // Reuses controller.reorderCallback, which is this object, so the retry comes back
            // here while the dialog is still showing.
            RetrofitClient.getClient().create(ApiInterface.class)
                    .reorder(SessionHelper.getInstance().getAuthKey(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", PreferenceHelper.getStoreId(controller.context), PreferenceHelper.getCustomerId(controller.context), PreferenceHelper.getQuoteId(controller.context), controller.incrementId)
                    .enqueue(controller.reorderCallback);
            return;
        }
        controller.dialog.dismiss();
        // Stored for every reply except a retry, success or not, so later requests use the key the
        // store returned last.
        SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
        if (response.body().isSuccess()) {
            ((BaseActivity) controller.context).updateCartBadge(response.body().getCartCount());
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(controller.context, SweetAlertDialog.SUCCESS_TYPE);
            sweetAlertDialog.setTitleText(controller.context.getString(R.string.reorder_success_title));
            sweetAlertDialog.setContentText(response.body().getMessage());
            sweetAlertDialog.setConfirmText(controller.context.getString(R.string.reorder_go_to_cart));
            // The listener receives this callback, through which it reaches the controller and its
            // context.
            sweetAlertDialog.setConfirmClickListener(new CartRedirectListener(this));
            sweetAlertDialog.show();
        } else {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(controller.context, SweetAlertDialog.ERROR_TYPE);
            sweetAlertDialog.setTitleText(controller.context.getString(StringResources.error_request_failed));
            sweetAlertDialog.setContentText(response.body().getMessage());
            sweetAlertDialog.show();
        }
    }
}
