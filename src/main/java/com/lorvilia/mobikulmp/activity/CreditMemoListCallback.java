/*
 * Handles the reply listing credit memos for one order in CreditMemoListActivity. A response code
 * of 3 requests the list again with the activity's incrementId, while other codes go to
 * showCreditMemoList. Failures go to ErrorHandler.
 */
package com.lorvilia.mobikulmp.activity;

import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikulmp.connection.MarketplaceConnection;
import com.lorvilia.mobikulmp.model.CreditMemoListData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CreditMemoListCallback implements Callback<CreditMemoListData> {

        final CreditMemoListActivity activity;

        CreditMemoListCallback(CreditMemoListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFailure(Call<CreditMemoListData> call, Throwable t) {
            ErrorHandler.handleError(t, activity);
        }

        @Override
        public void onResponse(Call<CreditMemoListData> call, Response<CreditMemoListData> response) {
            // Both a non-2xx status and a missing body count as failure. The Throwable carries the
            // HTTP reason phrase from response.message().
            if (!response.isSuccessful() || response.body() == null) {
                onFailure(call, new Throwable(response.message()));
                return;
            }
            if (response.body().getResponseCode() == 3) {
                // The repeat uses the activity's creditMemoListCallback field, so later replies
                // are handled by whichever callback that field holds.
                MarketplaceConnection.getCreditMemoList(activity, activity.incrementId, activity.creditMemoListCallback);
            } else {
                activity.showCreditMemoList(response.body());
            }
        }
    }
