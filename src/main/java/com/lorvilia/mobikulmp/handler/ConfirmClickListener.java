/*
 * Handles the Yes button of the ActionDialogHandler dialog by showing a non-cancelable progress
 * dialog and sending the action with the owner's message, item id and callback.
 */
package com.lorvilia.mobikulmp.handler;

import android.content.DialogInterface;

import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.connection.MarketplaceConnection;

import cn.pedant.SweetAlert.SweetAlertDialog;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final ActionDialogHandler owner;

    ConfirmClickListener(ActionDialogHandler actionDialogHandler) {
        owner = actionDialogHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Stored on the owner before the request starts, so ActionResponseCallback can dismiss it
        // whenever the reply arrives.
        owner.progressDialog = new SweetAlertDialog(owner.context, SweetAlertDialog.PROGRESS_TYPE);
        owner.progressDialog.setTitleText(owner.context.getString(R.string.please_wait));
        owner.progressDialog.setCancelable(false);
        owner.progressDialog.show();

        MarketplaceConnection.performAction(owner.context, owner.message, owner.itemId, owner.callback);
        dialog.dismiss();
    }
}
