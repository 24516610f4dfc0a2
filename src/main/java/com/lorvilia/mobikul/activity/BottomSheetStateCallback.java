/*
 * Forces the bottom sheet back to expanded whenever a drag on it begins, so a drag never pulls the
 * sheet down or hides it.
 */
package com.lorvilia.mobikul.activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Keeps the map sheet expanded: a drag, which on the map is meant for the map, does not pull the
 * sheet down.
 */
class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {

    private final BottomSheetBehavior behavior;

    BottomSheetStateCallback(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        // Only the dragging state is answered. Settling, collapsed and hidden states that are set
        // in code are left as they are.
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
