/*
 * Asks the user to confirm an action on one item in a yes/no dialog and, on yes, sends that action
 * to the server. The handler holds the context, message, item id and progress dialog, and its
 * click listeners and response callback read and set them through their owner reference.
 */
package com.lorvilia.mobikulmp.handler;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.model.CartModel;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Callback;

public class ActionDialogHandler {
    Context context;
    int itemId;
    String message;
    /**
     * Stays null until the yes button is pressed, so the response callback checks it before
     * dismissing.
     */
    SweetAlertDialog progressDialog;
    Callback<CartModel> callback = new ActionResponseCallback(this);

    public ActionDialogHandler(Context context, String message, int id) {
        this.context = context;
        this.message = message;
        itemId = id;
    }

    /**
     * Any exception while building or showing the dialog is printed, and then nothing is shown.
     */
    public void showConfirmDialog(String title) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
            builder.setTitle(title);
            builder.setCancelable(false);

            builder.setNegativeButton(context.getResources().getString(R.string.no), new CancelClickListener(this));
            builder.setPositiveButton(context.getResources().getString(R.string.yes), new ConfirmClickListener(this));
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
