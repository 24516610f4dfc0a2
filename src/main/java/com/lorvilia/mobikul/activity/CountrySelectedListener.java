/*
 * Country spinner listener for NewAddressActivity. It records the chosen country position. When
 * that country has states, it fills the state spinner with their names, restores the saved state
 * selection and wires a StateSelectedListener; otherwise it marks the form as having no state
 * data.
 */
package com.lorvilia.mobikul.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

class CountrySelectedListener implements AdapterView.OnItemSelectedListener {

    final NewAddressActivity activity;

    CountrySelectedListener(NewAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        activity.addressFormResponse.setSelectedCountryPosition(i);
        // i indexes getCountryData directly, so the spinner's items must follow that list's order.
        if (activity.addressFormResponse.getCountryData().get(i).getStates() != null) {
            activity.addressFormResponse.setHasStateData(true);
            activity.binding.stateSpinner.setAdapter(new ArrayAdapter<>(
                    activity,
                    android.R.layout.simple_spinner_dropdown_item,
                    activity.addressFormResponse.getStateNameList(i)));
            activity.binding.stateSpinner.setSelection(activity.addressFormResponse.getSelectedStatePositionFromAddressData());
            activity.binding.stateSpinner.setOnItemSelectedListener(new StateSelectedListener(this));
        }else {
            activity.addressFormResponse.setHasStateData(false);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

}
