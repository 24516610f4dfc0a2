/*
 * ViewPager listener that sets NewProductActivity's action bar title to the name of the product at
 * the selected page index, so pages must follow productList's order; scroll events are ignored.
 */
package com.lorvilia.mobikul.activity;

import androidx.viewpager.widget.ViewPager;

class ProductPageChangeListener implements ViewPager.OnPageChangeListener {

    final NewProductActivity activity;

    ProductPageChangeListener(NewProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        activity.setActionbarTitle(activity.productList.get(i).getName());
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

}
