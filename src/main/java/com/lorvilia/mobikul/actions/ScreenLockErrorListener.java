/*
 * Holds the FingerprintLoginHelper that showed the dialog and calls its resetFingerprintView on
 * any button, ignoring which button it was.
 */
package com.lorvilia.mobikul.actions;

import android.content.DialogInterface;

/**
 * OK on the "no screen lock" error: back to the password login.
 */
class ScreenLockErrorListener implements DialogInterface.OnClickListener {

    final FingerprintLoginHelper controller;

    ScreenLockErrorListener(FingerprintLoginHelper controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        controller.resetFingerprintView();
    }
}
