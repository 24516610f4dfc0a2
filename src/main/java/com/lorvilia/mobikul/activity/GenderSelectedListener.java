/*
 * Spinner listener that stores the chosen item's text as the account-info gender value; an empty
 * selection is ignored, so the previous value remains.
 */
package com.lorvilia.mobikul.activity;

import android.view.View;
import android.widget.AdapterView;

class GenderSelectedListener implements AdapterView.OnItemSelectedListener {

    final AccountInfoActivity activity;

    GenderSelectedListener(AccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        activity.accountInfo.setGenderValue(adapterView.getSelectedItem().toString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

}
