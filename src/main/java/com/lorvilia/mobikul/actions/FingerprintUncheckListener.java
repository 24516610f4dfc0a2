/*
 * OK handler of the dialog about no enrolled fingerprints; it only unticks the fingerprint
 * checkbox if it is ticked.
 */
package com.lorvilia.mobikul.actions;

import android.content.DialogInterface;

class FingerprintUncheckListener implements DialogInterface.OnClickListener{

    final FingerprintLoginHelper controller;

    FingerprintUncheckListener(FingerprintLoginHelper controller){
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(controller.binding.binding.fingerprintCheckbox.isChecked()){
            controller.binding.binding.fingerprintCheckbox.setChecked(false);
        }
    }
}
