/*
 * Runnable that moves the HomeActivity banner ViewPager forward one page and wraps from the last
 * page back to page 0.
 */
package com.lorvilia.mobikul.activity;

// Slide the view
class AutoScrollTask implements Runnable {

    final HomeActivity.BannerSlideTask slider;

    AutoScrollTask(HomeActivity.BannerSlideTask slider) {
        this.slider = slider;
    }

    @Override
    public void run() {
        if (slider.activity.binding.viewPager.getCurrentItem() == slider.position - 1) {
            slider.activity.binding.viewPager.setCurrentItem(0);
        } else if (slider.active) {
            slider.activity.binding.viewPager.setCurrentItem(slider.activity.binding.viewPager.getCurrentItem());
            slider.active = false;
        } else {
            slider.activity.binding.viewPager.setCurrentItem(slider.activity.binding.viewPager.getCurrentItem() + 1);
        }
    }
}
