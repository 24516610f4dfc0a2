package com.lorvilia.mobikul.activity;

import android.content.DialogInterface;

/**
 * "No" on the location-off alert: closes it and the wait dialog of the location request.
 */
class GpsNegativeListener implements DialogInterface.OnClickListener {

    final NewAddressActivity activity;

    GpsNegativeListener(NewAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.mSweetAlertDialog.dismiss();
    }
}
