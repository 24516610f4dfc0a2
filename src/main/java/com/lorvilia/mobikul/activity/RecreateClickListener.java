/*
 * Alert-dialog button listener that dismisses the activity's mSweetAlertDialog and then recreates
 * the activity, taking the activity from a NotificationCallback or CartDetailsCallback host.
 */
package com.lorvilia.mobikul.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class RecreateClickListener implements SweetAlertDialog.OnSweetClickListener {

    final BaseActivity activity;

    RecreateClickListener(NotificationCallback host) {
        this.activity = host.activity;
    }

    RecreateClickListener(CartDetailsCallback host) {
        this.activity = host.cartActivity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        activity.mSweetAlertDialog.dismiss();
        activity.recreate();
    }

}
