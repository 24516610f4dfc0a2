/*
 * When the dialog's button is pressed, dismisses the progress dialog held by the owner's presenter
 * and finishes the NewAddressActivity, so that presenter's context must be one.
 */
package com.lorvilia.mobikul.actions;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.activity.NewAddressActivity;

class AddressDismissListener implements SweetAlertDialog.OnSweetClickListener {
    final AddressSaveCallback owner;

    AddressDismissListener(AddressSaveCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        owner.presenter.progressDialog.dismiss();
        ((NewAddressActivity) owner.presenter.context).finish();
    }
}
