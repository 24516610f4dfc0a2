package com.lorvilia.mobikul.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

/**
 * Copies the chosen suffix into the address form response.
 */
class SuffixSelectedListener implements AdapterView.OnItemSelectedListener {

    final NewAddressActivity activity;

    SuffixSelectedListener(NewAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        Log.d("DEBUG", "onItemSelected: " + adapterView.getSelectedItem().toString());
        // The item's text is stored rather than its index i.
        activity.addressFormResponse.setSuffixValue(adapterView.getSelectedItem().toString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

}
