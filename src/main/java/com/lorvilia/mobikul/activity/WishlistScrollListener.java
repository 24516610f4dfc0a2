/*
 * Loads the next wishlist page when scrolling reaches the last loaded item. It reads the item
 * count and total from activity.wishListResponse, so that response must be loaded before the first
 * scroll event.
 */
package com.lorvilia.mobikul.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class WishlistScrollListener extends RecyclerView.OnScrollListener {
    final WishlistActivty activity;

    WishlistScrollListener(WishlistActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The recycler view must use a LinearLayoutManager, or this cast throws.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();

        // Paging goes on only while fewer items are loaded than the reported total.
        if (lastVisibleItemPosition < activity.wishListResponse.getTotalCount() && activity.wishListResponse.getWishlistItemData().size() < activity.wishListResponse.getTotalCount()) {                                             // More items remain; load the next page once the last loaded item is reached.
            // Example: total 25, 10 items loaded, last visible position 9, which equals 10 - 1, so
            // the next page is requested.
            if (lastVisibleItemPosition == activity.wishListResponse.getWishlistItemData().size() - 1) {
                activity.loadWishlist();
            }
        }
    }
}
