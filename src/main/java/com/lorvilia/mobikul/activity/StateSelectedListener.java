/*
 * State spinner listener created by CountrySelectedListener. It reaches the address activity
 * through that parent and records the chosen state's position in the address form response.
 */
package com.lorvilia.mobikul.activity;

import android.view.View;
import android.widget.AdapterView;

class StateSelectedListener implements AdapterView.OnItemSelectedListener {

    final CountrySelectedListener parent;

    StateSelectedListener(CountrySelectedListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        parent.activity.addressFormResponse.setSelectedStatePosition(i);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

}
