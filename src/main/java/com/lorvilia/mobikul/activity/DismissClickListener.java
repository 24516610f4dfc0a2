package com.lorvilia.mobikul.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Dialog button that only closes the activity's dialog.
 */
class DismissClickListener implements SweetAlertDialog.OnSweetClickListener {

    final NotificationCallback host;

    DismissClickListener(NotificationCallback host) {
        this.host = host;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        host.activity.mSweetAlertDialog.dismiss();
    }

}
