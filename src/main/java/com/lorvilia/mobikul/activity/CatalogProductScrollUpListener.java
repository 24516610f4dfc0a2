package com.lorvilia.mobikul.activity;

import android.view.View;

/**
 * OnScroll listener for Catalog Product Activity.
 * Once the list holds more than four items, shows the bottom bar while scrolling up and hides it otherwise.
 */
class CatalogProductScrollUpListener implements View.OnScrollChangeListener{
    final CatalogProductActivity catalogActivity;

    CatalogProductScrollUpListener(CatalogProductActivity catalogActivity) {
        this.catalogActivity = catalogActivity;
    }

    @Override
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // With four or fewer items the bar is never moved, so it keeps whatever position it last
        // had.
        if (catalogActivity.binding.productsRecyclerView.getAdapter().getItemCount() > 4) {
            // A zero change counts as scrolling down here, so the bar is moved 200 px down and out
            // of sight.
            if ((scrollY - oldScrollY) < 0) {
                catalogActivity.binding.bottomBar.animate().translationY(0);
                //User scrolling up the screen
            } else {
                catalogActivity.binding.bottomBar.animate().translationY(200);
                //User scrolling down the screen
            }
        }
    }
}
