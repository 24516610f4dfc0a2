/*
 * Switches the dashboard toolbar title as its app bar scrolls. The title is the customer's name
 * while the header is fully collapsed and a single space otherwise. The name is read from the
 * activity's binding on every change, so a changed name shows at the next collapse.
 */
package com.lorvilia.mobikul.activity;

import android.text.TextUtils;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Puts the customer's name in the toolbar once the dashboard header has collapsed, and takes it
 * out again while the header shows it.
 */
class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    final CustomerDashboardActivity activity;

    AppBarOffsetListener(CustomerDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (activity.getSupportActionBar() == null) {
            return;
        }
        // With a scroll range of 300, an offset of -300 counts as collapsed and -150 does not. A
        // range of 0 never counts as collapsed.
        boolean collapsed = appBarLayout.getTotalScrollRange() > 0 && Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange();
        CharSequence title = collapsed ? activity.binding.customerName.getText() : " ";
        // The same title set again lays the toolbar out again, and every layout reports the offset
        // anew, so only a change is set.
        if (!TextUtils.equals(title, activity.getSupportActionBar().getTitle())) {
            activity.getSupportActionBar().setTitle(title);
        }
    }
}
