/*
 * Handles the credit memo detail reply for CreditMemoDetailsActivity. A missing body or a
 * transport failure goes to ErrorHandler. A response code of 3 requests the same memo again. Any
 * other code is passed to showCreditMemo.
 */
package com.lorvilia.mobikulmp.activity;

import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikulmp.connection.MarketplaceConnection;
import com.lorvilia.mobikulmp.model.CreditMemoDetailData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CreditMemoDetailsCallback implements Callback<CreditMemoDetailData> {

        final CreditMemoDetailsActivity activity;

        CreditMemoDetailsCallback(CreditMemoDetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFailure(Call<CreditMemoDetailData> call, Throwable t) {
            ErrorHandler.handleError(t, activity);
        }

        @Override
        public void onResponse(Call<CreditMemoDetailData> call, Response<CreditMemoDetailData> response) {
            if (response.body() == null) {
                // A missing body becomes an exception that names the status code, for example
                // "HTTP 500", and goes through onFailure.
                onFailure(call, new Exception("HTTP " + response.code()));
                return;
            }
            if (response.body().getResponseCode() == 3) {
                // The repeat request reads incrementId and creditMemoId from the activity at the
                // moment it is sent, so those fields must still identify the memo being shown.
                MarketplaceConnection.getCreditMemoDetails(activity, activity.incrementId, activity.creditMemoId, activity.creditMemoCallback);
            } else {
                activity.showCreditMemo(response.body());
            }
        }
    }
