/*
 * Spinner listener that writes the chosen suffix item's text into the account-info model on each
 * selection; onNothingSelected does nothing, so the last chosen suffix stays stored.
 */
package com.lorvilia.mobikul.activity;

import android.view.View;
import android.widget.AdapterView;

class AccountSuffixListener implements AdapterView.OnItemSelectedListener {

    final AccountInfoActivity activity;

    AccountSuffixListener(AccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        activity.accountInfo.setSuffixValue(adapterView.getSelectedItem().toString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

}
