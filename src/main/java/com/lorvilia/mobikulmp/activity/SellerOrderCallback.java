package com.lorvilia.mobikulmp.activity;

import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikulmp.connection.MarketplaceConnection;
import com.lorvilia.mobikulmp.model.OrderListModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the seller order list; a usable body is handed to activity.bindOrders.
 */
class SellerOrderCallback implements Callback<OrderListModel> {

    final SellerOrderActivity activity;

    SellerOrderCallback(SellerOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<OrderListModel> call, Throwable t) {
        // A failed next page may be asked for again; before the first page there is no list yet.
        if (activity.binding.getOrderList() != null) {
            activity.binding.getOrderList().setLazyLoading(false);
        }
        ErrorHandler.handleError(t, activity);
    }

    @Override
    public void onResponse(Call<OrderListModel> call, Response<OrderListModel> response) {
        if (!ErrorHandler.isResponseValid(activity, response, true)) {
            return;
        }
        // Code 3 sends the same request again with the current filter, page and callback, so orders are bound
        // only from that later response.
        if (response.body().getResponseCode() == 3) {
            MarketplaceConnection.getSellerOrders(activity, "API_USERNAME", "API_PASSWORD", activity.orderFilter, activity.page, activity.callback);
            return;
        }
        activity.bindOrders(response.body());
    }
}
