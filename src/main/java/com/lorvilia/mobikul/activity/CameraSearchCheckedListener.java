/*
 * Reacts to the flash toggle on the camera search screen by setting flash mode 1 when checked and
 * 0 when unchecked, if a flash controller exists. Every toggle then clears the current results and
 * starts a new search.
 */
package com.lorvilia.mobikul.activity;

import android.widget.CompoundButton;

class CameraSearchCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final CameraSearchActivity activity;

    CameraSearchCheckedListener(CameraSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (activity.flashController != null) {
            if (isChecked)
                activity.flashController.setFlashMode(1);
            else
                activity.flashController.setFlashMode(0);
        }
        // The binding, the result list and the helper's results are cleared before performSearch,
        // so the new search starts from an empty state.
        activity.binding.reset();
        activity.results.clear();
        activity.searchHelper.clearResults();
        activity.performSearch();
    }
}
