/*
 * Confirm-click handler for a dialog raised by ReorderCallback: it closes the dialog, opens
 * CartActivity from the controller's context, then finishes that context, which must be a
 * BaseActivity.
 */
package com.lorvilia.mobikul.actions;

import android.content.Intent;

import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.activity.CartActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class CartRedirectListener implements SweetAlertDialog.OnSweetClickListener {
    final ReorderCallback parent;

    CartRedirectListener(ReorderCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        Intent intent = new Intent(parent.controller.context, CartActivity.class);
        parent.controller.context.startActivity(intent);
        ((BaseActivity) parent.controller.context).finish();
    }
}
