/*
 * Dialog click handler that closes the dialog held in the home activity's mSweetAlertDialog field,
 * then recreates that activity so it runs through onCreate again.
 */
package com.lorvilia.mobikul.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class DismissAndRecreateListener implements SweetAlertDialog.OnSweetClickListener {
    final HomeActivity activity;

    DismissAndRecreateListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        this.activity.mSweetAlertDialog.dismiss();
        this.activity.recreate();
    }
}
