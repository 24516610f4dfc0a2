package com.lorvilia.mobikul.activity;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.lorvilia.mobikul.R;

/**
 * Shows the selected dashboard tab with its dark icon and the others with their light ones.
 */
class DashboardTabIconListener implements ViewPager.OnPageChangeListener {

    private static final int[] LIGHT_ICONS = {R.drawable.ic_address_book_wrapper, R.drawable.ic_order_wrapper, R.drawable.ic_vector_review_wrapper};
    private static final int[] DARK_ICONS = {R.drawable.ic_address_book_wrapper_dark, R.drawable.ic_order_wrapper_dark, R.drawable.ic_vector_review_wrapper_dark};

    final CustomerDashboardActivity activity;

    DashboardTabIconListener(CustomerDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < LIGHT_ICONS.length && i < activity.binding.tabLayout.getTabCount(); i++) {
            activity.binding.tabLayout.getTabAt(i).setIcon(ContextCompat.getDrawable(activity, i == position ? DARK_ICONS[i] : LIGHT_ICONS[i]));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
