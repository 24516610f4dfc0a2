/*
 * Confirm action of the cart sync prompt built in BaseActivity.networkAvailable: it starts syncing
 * the offline cart with the server and then closes the prompt.
 */
package com.lorvilia.mobikul.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.task.SyncCartDbWithServer;

class SyncCartConfirmListener implements SweetAlertDialog.OnSweetClickListener {

    final BaseActivity activity;

    SyncCartConfirmListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // The sync task is started first and the dialog dismissed afterwards; dismissal does not
        // wait for the sync to finish.
        new SyncCartDbWithServer(activity).execute();
        activity.mSweetAlertDialog.dismiss();
    }
}
