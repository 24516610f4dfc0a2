package com.lorvilia.mobikul.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * "Yes" on the location-off alert: opens the location settings.
 */
class GpsPositiveListener implements DialogInterface.OnClickListener {

    final NewAddressActivity activity;

    GpsPositiveListener(NewAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
