package com.lorvilia.mobikul.activity;

import androidx.core.widget.NestedScrollView;

class AdvanceSearchScrollListener implements NestedScrollView.OnScrollChangeListener {

    final AdvanceSearchActivity activity;

    AdvanceSearchScrollListener(AdvanceSearchActivity activity) {
        this.activity = activity;
    }

    // Hides the search button while scrolling down and shows it again near the end or when scrolling up
    @Override
    public void onScrollChange(NestedScrollView w, int x, int y, int oldScrollX, int oldScrollY) {
        // Example: content 2000 px high in an 800 px view. Scrolling down with y up to 1100 moves
        // the button 200 px down; the last 100 px or any upward scroll brings it back.
        if (y - oldScrollY >= 0 && y <= activity.binding.scrollView.getChildAt(0).getHeight() - activity.binding.scrollView.getHeight() - 100) {
            activity.binding.searchButton.animate().translationY(200);
        } else {
            activity.binding.searchButton.animate().translationY(0);
        }
    }

}
