/*
 * Dialog button listener that only calls resetFingerprintView on the FingerprintLoginHelper it was
 * built with; the dialog and the button index are not read.
 */
package com.lorvilia.mobikul.actions;

import android.content.DialogInterface;

/**
 * OK on the "fingerprint permission not granted" error: back to the password login.
 */
class FingerprintPermissionErrorListener implements DialogInterface.OnClickListener {

    final FingerprintLoginHelper controller;

    FingerprintPermissionErrorListener(FingerprintLoginHelper controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        controller.resetFingerprintView();
    }
}
