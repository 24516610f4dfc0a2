/*
 * Scroll listener that ShippingMethodFragment attaches to its scroll view; it animates the
 * fragment's continueBtn along the y axis.
 */
package com.lorvilia.mobikul.account;

import androidx.core.widget.NestedScrollView;

/*
 * Moves the continue button out of sight while scrolling down, unless the end of the list is
 * within 100 px, and brings it back otherwise (as the cart's bottom bar does).
 */
class ShippingMethodScrollListener implements NestedScrollView.OnScrollChangeListener {
    final ShippingMethodFragment fragment;

    ShippingMethodScrollListener(ShippingMethodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // E.g. content 1500 px tall in a 1000 px view gives a limit of 400: scrolling down to
        // scrollY 300 hides the button, and reaching 450 brings it back.
        if ((scrollY - oldScrollY) >= 0 && scrollY <= nestedScrollView.getChildAt(0).getHeight() - nestedScrollView.getHeight() - 100) {
            // translationY is an absolute offset, so repeated scroll events keep the button at 200
            // px down instead of adding up.
            fragment.binding.continueBtn.animate().translationY(200);
        } else {
            fragment.binding.continueBtn.animate().translationY(0);
        }
    }
}
