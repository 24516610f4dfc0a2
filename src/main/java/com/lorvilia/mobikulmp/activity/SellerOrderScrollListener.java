package com.lorvilia.mobikulmp.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks the activity for more orders on every scroll state change, passing the position that findLastVisibleItemPosition()
 * returns.
 */
class SellerOrderScrollListener extends RecyclerView.OnScrollListener {
    final SellerOrderActivity activity;

    SellerOrderScrollListener(SellerOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        int visibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        activity.loadMoreOrders(visibleItemPosition);
    }
}
