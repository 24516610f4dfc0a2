/*
 * Spinner listener that copies the selected prefix item's text into the account-info model on each
 * selection; onNothingSelected does nothing, so the last stored prefix stays.
 */
package com.lorvilia.mobikul.activity;

import android.view.View;
import android.widget.AdapterView;

class AccountPrefixListener implements AdapterView.OnItemSelectedListener {

    final AccountInfoActivity activity;

    AccountPrefixListener(AccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        activity.accountInfo.setPrefixValue(adapterView.getSelectedItem().toString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

}
