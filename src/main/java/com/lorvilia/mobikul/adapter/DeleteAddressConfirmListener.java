/*
 * Runs when the delete question is confirmed. It keeps the dialog it was clicked from, switches
 * that dialog to a progress state the user cannot cancel, and sends the delete request with a
 * DeleteAddressCallback that points back to this listener. The callback later uses the stored
 * dialog and adapter, and may call deleteAddress again.
 */
package com.lorvilia.mobikul.adapter;

import com.lorvilia.mobikul.ColorRes;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * "Yes, delete it" on the delete-address question: the dialog turns into a wait dialog and the
 * address is deleted.
 */
class DeleteAddressConfirmListener implements SweetAlertDialog.OnSweetClickListener {

    final DashboardAddressAdapter adapter;
    final int addressId;
    /**
     * Assigned in onClick before the first request is sent, so the callback always finds it set.
     */
    SweetAlertDialog dialog;

    DeleteAddressConfirmListener(DashboardAddressAdapter adapter, int addressId) {
        this.adapter = adapter;
        this.addressId = addressId;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        dialog = sweetAlertDialog;
        // The same dialog object is reused through the whole exchange; only its type and texts
        // change, first here and later in the callback.
        dialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        dialog.getProgressHelper().setBarColor(ColorRes.colorAccent);
        dialog.setTitleText(adapter.fragment.getString(StringResources.please_wait));
        dialog.setContentText("");
        dialog.showCancelButton(false);
        // Blocking cancel while the request runs keeps the dialog open until the callback
        // dismisses it or turns it into an error.
        dialog.setCancelable(false);
        deleteAddress();
    }

    /**
     * DeleteAddressCallback sends it again on a code-3 reply.
     */
    void deleteAddress() {
        // The auth key, store id and customer id are read each time this is called, so a re-sent
        // request reads them afresh.
        RetrofitClient.getClient().create(ApiInterface.class)
                .deleteAddress(SessionHelper.getInstance().getAuthKey(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD",
                        PreferenceHelper.getStoreId(adapter.fragment.getContext()), PreferenceHelper.getCustomerId(adapter.fragment.getContext()), addressId)
                .enqueue(new DeleteAddressCallback(this));
    }
}
