/*
 * Click handler for the clear-all button in FilterByFragment; it hands the work entirely to that
 * fragment's clearFilters.
 */
package com.lorvilia.mobikul.dialog;

import android.view.View;

class ClearFiltersClickListener implements View.OnClickListener {
    final FilterByFragment filterFragment;

    ClearFiltersClickListener(FilterByFragment filterByFragment) {
        filterFragment = filterByFragment;
    }

    @Override
    public void onClick(View v) {
        filterFragment.clearFilters();
    }
}
