/*
 * Handles pull-to-refresh on the home screen: when the network is available it clears homePageData
 * and reloads the home page, and it always stops the refresh spinner.
 */
package com.lorvilia.mobikul.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvilia.mobikul.helper.ErrorHandler;

class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final HomeActivity homeActivity;

    HomeRefreshListener(HomeActivity activity) {
        homeActivity = activity;
    }

    @Override
    public void onRefresh() {
        if (ErrorHandler.isNetworkAvailable(homeActivity)) {
            homeActivity.homePageData = null;
            homeActivity.loadHomePage();
        }
        homeActivity.binding.swipeRefreshLayout.setRefreshing(false);
    }
}
