package com.lorvilia.mobikul.activity;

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
        boolean collapsed = appBarLayout.getTotalScrollRange() > 0 && Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange();
        activity.getSupportActionBar().setTitle(collapsed ? activity.binding.customerName.getText() : " ");
    }
}
