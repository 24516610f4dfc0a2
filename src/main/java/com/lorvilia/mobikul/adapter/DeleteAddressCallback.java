/*
 * Handles the delete-address reply, reaching the dialog, adapter and fragment through the
 * DeleteAddressConfirmListener that sent the request. A network failure or an empty body dismisses
 * the dialog and shows a toast. Code 3 sends the request again through the listener. Any other
 * reply stores the returned auth key and then either dismisses the dialog and reloads the list, or
 * turns the dialog into an error showing the store's message.
 */
package com.lorvilia.mobikul.adapter;

import android.widget.Toast;

import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.BaseModel;

import cn.pedant.SweetAlert.SweetAlertDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The delete-address reply: on success the address book is loaded again, otherwise the store's
 * message is shown.
 */
class DeleteAddressCallback implements Callback<BaseModel> {

    /**
     * Gives access to the dialog the listener stored on confirm and, through its adapter, to the
     * fragment.
     */
    final DeleteAddressConfirmListener listener;

    DeleteAddressCallback(DeleteAddressConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<BaseModel> call, Throwable t) {
        t.printStackTrace();
        listener.dialog.dismiss();
        // The fragment may have been detached while the request ran. getString requires it to be
        // attached, so the toast is skipped in that case.
        if (listener.adapter.fragment.isAdded()) {
            Toast.makeText(listener.adapter.fragment.getContext(), listener.adapter.fragment.getString(StringResources.error_request_failed), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
        if (response.body() == null) {
            // A reply without a body, such as an HTTP error status, takes the failure path with
            // the status in the message, for example "HTTP 500".
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        // Response code 3 means the request has to be sent again.
        if (response.body().getResponseCode() == 3) {
            listener.deleteAddress();
            return;
        }
        // Every reply that gets past the code-3 check refreshes the session auth key, whether or
        // not the delete succeeded.
        SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
        if (response.body().isSuccess()) {
            listener.dialog.dismiss();
            if (listener.adapter.fragment.isAdded()) {
                Toast.makeText(listener.adapter.fragment.getContext(), listener.adapter.fragment.getString(StringResources.message_deleted), Toast.LENGTH_SHORT).show();
                // Reloading the address book is how the deleted row goes away; this callback never
                // removes it from the adapter's list.
                listener.adapter.fragment.loadAddressBook();
            }
        } else {
            listener.dialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
            listener.dialog.setTitleText(listener.adapter.fragment.getString(StringResources.some_error));
            listener.dialog.setContentText(response.body().getMessage());
            listener.dialog.setCancelable(true);
            // With the confirm listener cleared and the dialog cancelable again, the error dialog
            // offers no further delete and can simply be dismissed.
            listener.dialog.setConfirmClickListener(null);
        }
    }
}
