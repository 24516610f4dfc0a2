/*
 * Removes one applied filter: the row's map entry is taken out of the shared product cache, the
 * fragment rebuilds and sends the filter JSON, and then its close button is clicked.
 */
package com.lorvilia.mobikul.dialog;

import android.view.View;

import com.lorvilia.mobikul.activity.CatalogProductActivity;

import java.util.Map;

class RemoveFilterClickListener implements View.OnClickListener {
    final FilterByFragment filterFragment;
    final Map.Entry entry;

    RemoveFilterClickListener(FilterByFragment filterByFragment, Map.Entry filterEntry) {
        filterFragment = filterByFragment;
        entry = filterEntry;
    }

    @Override
    public void onClick(View v) {
        CatalogProductActivity.productCache.entrySet().remove(entry);
        filterFragment.updateFilterInputData();
        filterFragment.binding.closeButton.performClick();
    }
}
