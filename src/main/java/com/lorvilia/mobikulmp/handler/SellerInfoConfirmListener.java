/*
 * Positive-button listener for the cancel question in SellerInfoHandler. It writes a new progress
 * dialog into the holder's shared progressDialog field, sends the cancel request with the holder's
 * callback, then closes the question dialog. SellerActionCallback later dismisses that same dialog
 * through the holder.
 */
package com.lorvilia.mobikulmp.handler;

import android.content.DialogInterface;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.connection.MarketplaceConnection;

/**
 * Confirms the request: shows a blocking progress dialog, then sends it.
 */
class SellerInfoConfirmListener implements DialogInterface.OnClickListener {
    final SellerInfoHandler holder;

    SellerInfoConfirmListener(SellerInfoHandler holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Replaces any progress dialog already held by the holder.
        holder.progressDialog = new SweetAlertDialog(holder.context, SweetAlertDialog.PROGRESS_TYPE);
        holder.progressDialog.setTitleText(holder.context.getString(R.string.please_wait));
        // Not cancellable, so the user cannot dismiss it while the request runs.
        holder.progressDialog.setCancelable(false);
        holder.progressDialog.show();
        // holder.callback is the CANCEL_ORDER SellerActionCallback, so the reply is handled as a
        // cancel.
        MarketplaceConnection.sendRequest(holder.context, holder.itemId, holder.callback);
        dialog.dismiss();
    }
}
