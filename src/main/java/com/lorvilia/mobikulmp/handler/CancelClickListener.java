/*
 * Handles the No button of the ActionDialogHandler dialog by closing it; nothing is sent and the
 * owner is not read.
 */
package com.lorvilia.mobikulmp.handler;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final ActionDialogHandler owner;

    CancelClickListener(ActionDialogHandler actionDialogHandler) {
        owner = actionDialogHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
