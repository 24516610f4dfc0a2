package com.lorvilia.mobikul.activity;

import android.app.Dialog;
import android.location.Address;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bottom sheet that lets the user pick an address: it opens fully expanded
 * (BottomSheetShowListener), its confirm button hands the selection to the callback
 * (ConfirmClickListener) and its cancel button only closes it (CancelClickListener).
 */
public class SheetFragment extends BottomSheetDialogFragment {

    /**
     * Receives the address confirmed in the sheet.
     */
    public interface Callback {
        void onConfirm(Address selection);
    }

    Callback callback;
    /**
     * The address picked so far; null until one is found.
     */
    Address selection;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(BottomSheetShowListener.Companion.getInstance());
        return dialog;
    }
}
