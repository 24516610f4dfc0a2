/*
 * Each write action takes the same path. showConfirmDialog asks a yes/no question; on yes, a
 * progress dialog opens; then a MarketplaceConnection call is made whose reply reaches the
 * SellerActionCallback bound to that action code. The callbacks are created once per handler and
 * hold a reference to it, so a reply always finds the current progressDialog and context. Read
 * actions only start an activity, passing the order's increment id under "incrementId" plus an
 * invoice or shipment id where one applies.
 */
package com.lorvilia.mobikulmp.handler;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.activity.CreditMemoListActivity;
import com.lorvilia.mobikulmp.activity.InvoiceDetailsActivity;
import com.lorvilia.mobikulmp.activity.ShipmentDetailsActivity;
import com.lorvilia.mobikulmp.connection.MarketplaceConnection;
import com.lorvilia.mobikulmp.model.ProfileModel;
import com.lorvilia.mobikulmp.model.ReviewData;
import com.lorvilia.mobikulmp.model.ShipmentModel;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Callback;

/**
 * Actions on one seller order (itemId is its increment id): cancel it, invoice it, mail it, each
 * after a yes/no question, and open its invoice, shipment and credit memos. Its package-private
 * fields are shared with its listeners and SellerActionCallback.
 */
public class SellerInfoHandler {
    /**
     * Action codes passed to SellerActionCallback and sendAction. SellerActionCallback compares
     * against SEND_MAIL to skip the reload after a mail.
     */
    static final int CANCEL_ORDER = 1;
    static final int CREATE_INVOICE = 2;
    static final int SEND_MAIL = 3;

    Context context;
    String itemId;
    /**
     * Replaced each time a write action is confirmed, so only the latest progress dialog can be
     * reached for dismissal.
     */
    SweetAlertDialog progressDialog;
    /**
     * The cancel request's callback; SellerInfoConfirmListener sends the cancel request.
     */
    Callback<ReviewData> callback = new SellerActionCallback<>(this, CANCEL_ORDER);
    /**
     * Each callback is typed to the reply model of its request: ShipmentModel for the invoice and
     * ProfileModel for the mail.
     */
    private final Callback<ShipmentModel> invoiceCallback = new SellerActionCallback<>(this, CREATE_INVOICE);
    private final Callback<ProfileModel> mailCallback = new SellerActionCallback<>(this, SEND_MAIL);

    public SellerInfoHandler(Context context, String incrementId) {
        this.context = context;
        itemId = incrementId;
    }

    /**
     * Cancel uses SellerInfoConfirmListener, which builds its own progress dialog and sends
     * through callback directly rather than through sendAction.
     */
    public void onClickCancelOrder(String cancelOrderWarning) {
        showConfirmDialog(cancelOrderWarning, new SellerInfoConfirmListener(this));
    }

    public void onClickInvoice(String invoiceWarning) {
        showConfirmDialog(invoiceWarning, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The progress dialog has to exist before sending, because the callback dismisses
                // whatever progressDialog holds when the reply arrives.
                showProgressDialog();
                sendAction(CREATE_INVOICE);
                dialog.dismiss();
            }
        });
    }

    public void onClickSendMail(String sendmailWarning) {
        showConfirmDialog(sendmailWarning, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showProgressDialog();
                sendAction(SEND_MAIL);
                dialog.dismiss();
            }
        });
    }

    /**
     * Lists the order's credit memos.
     */
    public void onClickReview() {
        Intent intent = new Intent(context, CreditMemoListActivity.class);
        intent.putExtra("incrementId", itemId);
        context.startActivity(intent);
    }

    public void openInvoice(int invoiceId) {
        Intent intent = new Intent(context, InvoiceDetailsActivity.class);
        intent.putExtra("incrementId", itemId);
        intent.putExtra("invoiceId", invoiceId);
        context.startActivity(intent);
    }

    public void openShipment(int shipmentId) {
        Intent intent = new Intent(context, ShipmentDetailsActivity.class);
        intent.putExtra("incrementId", itemId);
        intent.putExtra("shipmentId", shipmentId);
        context.startActivity(intent);
    }

    /**
     * Sends the request of one action again with its own callback (also used on code 3).
     */
    void sendAction(int action) {
        // An unknown code matches no case and sends nothing.
        switch (action) {
            case CANCEL_ORDER:
                MarketplaceConnection.sendRequest(context, itemId, callback);
                break;
            case CREATE_INVOICE:
                MarketplaceConnection.createInvoice(context, itemId, invoiceCallback);
                break;
            case SEND_MAIL:
                MarketplaceConnection.sendOrderMail(context, itemId, mailCallback);
                break;
        }
    }

    private void showProgressDialog() {
        progressDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitleText(context.getString(R.string.please_wait));
        // It stays open until SellerActionCallback dismisses it, since back presses and outside
        // taps are ignored.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void showConfirmDialog(String title, DialogInterface.OnClickListener confirmListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        builder.setTitle(title);
        // The question can only be closed by pressing one of its two buttons.
        builder.setCancelable(false);
        builder.setNegativeButton(context.getResources().getString(R.string.no), new DismissClickListener(this));
        builder.setPositiveButton(context.getResources().getString(R.string.yes), confirmListener);
        builder.show();
    }
}
