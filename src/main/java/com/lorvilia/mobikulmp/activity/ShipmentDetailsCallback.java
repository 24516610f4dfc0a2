/*
 * Receives the shipment-detail response for ShipmentDetailsActivity, sending failures to
 * ErrorHandler and accepted bodies to showShipmentDetails after the code 3 check.
 */
package com.lorvilia.mobikulmp.activity;

import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikulmp.connection.MarketplaceConnection;
import com.lorvilia.mobikulmp.model.OrderInfoData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ShipmentDetailsCallback implements Callback<OrderInfoData> {
    final ShipmentDetailsActivity activity;

    ShipmentDetailsCallback(ShipmentDetailsActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onFailure(Call<OrderInfoData> call, Throwable t) {
        ErrorHandler.handleError(t, this.activity);
    }

    @Override
    public void onResponse(Call<OrderInfoData> call, Response<OrderInfoData> response) {
        // Code 3 resends getShipmentDetails with both ids and the callback; any other body goes to
        // showShipmentDetails.
        if (response.body() == null) {
            // body() is null for non-2xx replies or an empty body. The exception text carries the
            // status code, for example "Empty response body, HTTP 404", and takes the normal
            // failure path.
            onFailure(call, new Exception("Empty response body, HTTP " + response.code()));
            return;
        }
        if (response.body().getResponseCode() == 3) {
            MarketplaceConnection.getShipmentDetails(this.activity, this.activity.incrementId, this.activity.shipmentId, this.activity.callback);
            return;
        }
        this.activity.showShipmentDetails(response.body());
    }
}
