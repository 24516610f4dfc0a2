/*
 * Switches the active store: it closes the drawer, saves the store code and id, then restarts the
 * app through LocaleHelper. The values are saved before the restart, so the restarted app reads
 * them.
 */
package com.lorvilia.mobikul.actions;

import android.view.View;

import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.helper.LocaleHelper;
import com.lorvilia.mobikul.helper.PreferenceHelper;

public class FilterClickHandler {
    public void applyFilter(View view, String storeCode, int storeId) {
        ((HomeActivity) view.getContext()).binding.drawerLayout.closeDrawers();
        PreferenceHelper.setStoreCode(view.getContext(), storeCode);
        PreferenceHelper.setStoreId(view.getContext(), storeId);
        LocaleHelper.restartApp(view.getContext());
    }
}
