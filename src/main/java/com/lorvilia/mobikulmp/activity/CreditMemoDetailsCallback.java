package com.lorvilia.mobikulmp.activity;

import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikulmp.connection.MarketplaceConnection;
import com.lorvilia.mobikulmp.model.OrderDetailData2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CreditMemoDetailsCallback implements Callback<OrderDetailData2> {

        final CreditMemoDetailsActivity activity;

        CreditMemoDetailsCallback(CreditMemoDetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFailure(Call<OrderDetailData2> call, Throwable t) {
            ErrorHandler.handleError(t, activity);
        }

        @Override
        public void onResponse(Call<OrderDetailData2> call, Response<OrderDetailData2> response) {
            // Code 3 sends the same request again with the same ids and callback. Any other code
            // is shown as the credit memo.
            if (response.body() == null) {
                onFailure(call, new Exception("HTTP " + response.code()));
                return;
            }
            if (response.body().getResponseCode() == 3) {
                MarketplaceConnection.getCreditMemoDetails(activity, activity.incrementId, activity.creditMemoId, activity.creditMemoCallback);
            } else {
                activity.showCreditMemo(response.body());
            }
        }
    }
