/*
 * Handles the order-detail response for SellerOrderDetailActivity. Failures go to ErrorHandler,
 * code 3 asks again for the same order, and any other body is handed to showOrderDetails.
 */
package com.lorvilia.mobikulmp.activity;

import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikulmp.connection.MarketplaceConnection;
import com.lorvilia.mobikulmp.model.OrderDetailData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SellerOrderDetailCallback implements Callback<OrderDetailData> {

    final SellerOrderDetailActivity activity;

    SellerOrderDetailCallback(SellerOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<OrderDetailData> call, Throwable t) {
        ErrorHandler.handleError(t, activity);
    }

    @Override
    public void onResponse(Call<OrderDetailData> call, Response<OrderDetailData> response) {
        // Retrofit leaves body() null for non-2xx replies, so such a reply goes through onFailure
        // with the HTTP status message as the exception text.
        if (response.body() == null) {
            onFailure(call, new Exception(response.message()));
            return;
        }
        // Code 3 resends getSellerOrderDetails with the same increment id and callback; any other body
        // goes straight to showOrderDetails.
        if (response.body().getResponseCode() == 3) {
            MarketplaceConnection.getSellerOrderDetails(activity, activity.incrementId, activity.callback);
            return;
        }
        activity.showOrderDetails(response.body());
    }
}
