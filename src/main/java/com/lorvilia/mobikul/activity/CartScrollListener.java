package com.lorvilia.mobikul.activity;

import androidx.core.widget.NestedScrollView;

/*
 * Moves the bottom bar out of sight while scrolling down, unless the end of the content is within 100 px,
 * and brings it back otherwise.
 */
class CartScrollListener implements NestedScrollView.OnScrollChangeListener {
    final CartActivity cartActivity;

    CartScrollListener(CartActivity cartActivity) {
        this.cartActivity = cartActivity;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Hides the bar when the scroll did not move up and is at least 100 px short of the end.
        // Example: content 2000 px in an 800 px view gives 1200 px of scroll, so the bar stays
        // hidden up to scrollY 1100.
        if ((scrollY - oldScrollY) >= 0&&scrollY<=cartActivity.binding.scrollView.getChildAt(0).getHeight() -cartActivity.binding.scrollView.getHeight()-100) {
            cartActivity.binding.bottomBar.animate().translationY(200);
            //scrolling down, away from the end
        } else  {
            cartActivity.binding.bottomBar.animate().translationY(0);
            //scrolling up or near the end
        }
    }
}
