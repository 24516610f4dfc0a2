/*
 * Drives lazy paging for OrderListFragment. It sets the lazy-loading flag before calling
 * loadOrders, so only one page request is pending until OrderListCallback clears the flag.
 */
package com.lorvilia.mobikul.account;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page of orders when the last loaded order comes into view and the store holds
 * more than are loaded.
 */
class OrderListScrollListener extends RecyclerView.OnScrollListener {

    final OrderListFragment fragment;

    OrderListScrollListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Nothing is requested before the first page arrives or while a request is pending.
        if (fragment.orderListData == null || fragment.orderListData.isLazyLoading()) {
            return;
        }
        int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        // E.g. with 20 of 45 orders loaded, a request goes out once position 19 is the last
        // visible row; at 45 of 45 none does.
        if (fragment.orders.size() < fragment.orderListData.getTotalCount() && lastVisibleItemPosition == fragment.orders.size() - 1) {
            fragment.orderListData.setLazyLoading(true);
            fragment.loadOrders();
        }
    }
}
