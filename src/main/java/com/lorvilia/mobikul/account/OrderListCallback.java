/*
 * Retrofit callback for one order-page request from OrderListFragment. It stores the returned auth
 * key and retries on response code 3. On a valid reply it keeps the first page's data as the
 * fragment's bound data, adds the page's orders to the fragment's shared list and advances its
 * page counter. Every finished or failed request clears the lazy-loading flag that
 * OrderListScrollListener sets, which lets the next page be requested.
 */
package com.lorvilia.mobikul.account;

import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.order.OrderListResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds one page of the customer's orders to OrderListFragment.
 */
class OrderListCallback implements Callback<OrderListResponseData> {

    final OrderListFragment fragment;

    OrderListCallback(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<OrderListResponseData> call, Throwable t) {
        // orderListData is still null when the first page fails, so there is no flag to clear yet.
        if (fragment.orderListData != null) {
            fragment.orderListData.setLazyLoading(false);
        }
        ErrorHandler.handleError(t, fragment.getActivity());
    }

    @Override
    public void onResponse(Call<OrderListResponseData> call, Response<OrderListResponseData> response) {
        // Code 3 asks for the same page again with the session's current auth key.
        if (response.body() != null) {
            if (response.body().getResponseCode() == 3) {
                fragment.loadOrders();
                return;
            }
            SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
        }
        // A null binding means onCreateView has not run, so there is no view to update.
        if (!ErrorHandler.isResponseValid(fragment.getActivity(), response, false) || fragment.binding == null) {
            return;
        }
        if (fragment.orderListData == null) {
            fragment.orderListData = response.body();
            fragment.binding.setData(fragment.orderListData);
        }
        // An empty or missing list adds no rows and leaves page unchanged.
        if (response.body().getOrderList() != null && response.body().getOrderList().size() > 0) {
            fragment.orders.addAll(response.body().getOrderList());
            fragment.adapter.notifyDataSetChanged();
            // page only advances after a non-empty page, so the next request asks for the page
            // after the one just shown.
            fragment.page++;
        }
        // Reached for empty pages too, so the flag never stays set after an answer.
        fragment.orderListData.setLazyLoading(false);
    }
}
