/*
 * Handles the Yes button of the RemoveDialogHandler dialog by showing a non-cancelable progress
 * dialog and asking the server to remove the owner's item, with the owner's message and callback.
 */
package com.lorvilia.mobikulmp.handler;

import android.content.DialogInterface;

import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.connection.MarketplaceConnection;

import cn.pedant.SweetAlert.SweetAlertDialog;

class RemoveConfirmClickListener implements DialogInterface.OnClickListener {
    final RemoveDialogHandler owner;

    RemoveConfirmClickListener(RemoveDialogHandler removeDialogHandler) {
        owner = removeDialogHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Stored on the owner before the request starts, so RemoveResponseCallback can dismiss it
        // whenever the reply arrives.
        owner.progressDialog = new SweetAlertDialog(owner.context, SweetAlertDialog.PROGRESS_TYPE);
        owner.progressDialog.setTitleText(owner.context.getString(R.string.please_wait));
        owner.progressDialog.setCancelable(false);
        owner.progressDialog.show();
        MarketplaceConnection.removeItem(owner.context, owner.message, owner.itemId, owner.callback);
        dialog.dismiss();
    }
}
