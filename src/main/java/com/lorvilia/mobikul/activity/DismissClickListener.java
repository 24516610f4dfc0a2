/*
 * Alert-dialog button listener that only dismisses the activity's mSweetAlertDialog; the activity
 * comes from either a NotificationCallback or a CartDetailsCallback host.
 */
package com.lorvilia.mobikul.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class DismissClickListener implements SweetAlertDialog.OnSweetClickListener {

    final BaseActivity activity;

    DismissClickListener(NotificationCallback host) {
        this.activity = host.activity;
    }

    DismissClickListener(CartDetailsCallback host) {
        this.activity = host.cartActivity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        activity.mSweetAlertDialog.dismiss();
    }

}
