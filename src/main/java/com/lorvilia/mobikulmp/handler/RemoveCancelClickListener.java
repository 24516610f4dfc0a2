/*
 * Handles the No button of the RemoveDialogHandler dialog by closing it; nothing is removed and
 * the owner is not read.
 */
package com.lorvilia.mobikulmp.handler;

import android.content.DialogInterface;

class RemoveCancelClickListener implements DialogInterface.OnClickListener {
    final RemoveDialogHandler owner;

    RemoveCancelClickListener(RemoveDialogHandler removeDialogHandler) {
        owner = removeDialogHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
