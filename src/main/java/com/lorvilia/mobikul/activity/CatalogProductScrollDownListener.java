package com.lorvilia.mobikul.activity;

import android.view.View;

/**
 * OnScroll listener for Catalog Product Activity.
 * Once the list holds more than four items, hides the bottom bar while scrolling down and shows it otherwise.
 */
class CatalogProductScrollDownListener implements View.OnScrollChangeListener{

    final CatalogProductActivity catalogActivity;

    CatalogProductScrollDownListener(CatalogProductActivity catalogActivity) {
        this.catalogActivity = catalogActivity;
    }

    @Override
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // With four or fewer items the bar is left at whatever position it last had.
        if (catalogActivity.binding.productsRecyclerView.getAdapter().getItemCount() > 4) {
            // A zero change falls into the else branch, so the bar is shown, which is the opposite
            // of the scroll-up listener.
            if ((scrollY - oldScrollY) > 0) {
                catalogActivity.binding.bottomBar.animate().translationY(200);
                //User scrolling down the screen
            } else {
                catalogActivity.binding.bottomBar.animate().translationY(0);
                //User scrolling up the screen
            }
        }
    }
}
