package com.lorvilia.mobikul.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Dialog button that closes the activity's dialog and recreates the activity.
 */
class RecreateClickListener implements SweetAlertDialog.OnSweetClickListener {

    final NotificationCallback host;

    RecreateClickListener(NotificationCallback host) {
        this.host = host;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        host.activity.mSweetAlertDialog.dismiss();
        host.activity.recreate();
    }

}
