/*
 * Dialog click handler that only closes the dialog held in the home activity's mSweetAlertDialog
 * field, not necessarily the one passed in.
 */
package com.lorvilia.mobikul.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class DismissListener implements SweetAlertDialog.OnSweetClickListener {
    final HomeActivity activity;

    DismissListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        this.activity.mSweetAlertDialog.dismiss();
    }
}
