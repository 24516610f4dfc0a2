/*
 * Dialog click listener that closes its dialog on any button press, whichever button index is
 * passed in.
 */
package com.lorvilia.mobikulmp.handler;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final SellerInfoHandler holder;

    DismissClickListener(SellerInfoHandler holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
