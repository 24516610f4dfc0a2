/*
 * Receives the seller-list response for SellerListActivity and builds the screen from it.
 * Transport failures go to ErrorHandler, and replies ErrorHandler rejects stop there. Code 3
 * reissues the request. Any other body stores its auth key, closes the progress alert, and binds
 * the search data, a SellerHandler and a vertical list adapter. It reads the activity's query,
 * callback, alert and binding fields, so it must be built with the activity it updates.
 */
package com.lorvilia.mobikulmp.activity;

import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.DialogHelper;
import com.lorvilia.mobikul.helper.SnackbarUtils;
import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.connection.MarketplaceConnection;
import com.lorvilia.mobikulmp.handler.SellerHandler;
import com.lorvilia.mobikulmp.model.BannerLayoutData;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.marketplace.adapters.SellerListAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SellerListCallback implements Callback<BannerLayoutData> {

    final SellerListActivity activity;

    SellerListCallback(SellerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<BannerLayoutData> call, Throwable t) {
        ErrorHandler.handleError(t, activity);
    }

    @Override
    public void onResponse(Call<BannerLayoutData> call, Response<BannerLayoutData> response) {
        if (!ErrorHandler.isResponseValid(activity, response, true)) {
            return;
        }
        // Code 3 resends MarketplaceConnection.getSellerList with the activity's query and callback and
        // returns, so this screen is bound only by a later response.
        if (response.body().getResponseCode() == 3) {
            MarketplaceConnection.getSellerList(activity, "API_USERNAME", "API_PASSWORD", activity.query, activity.callback);
            return;
        }
        // The auth key from the body goes into the shared session singleton before any view is
        // touched.
        SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
        DialogHelper.dismissAlert(activity.mSweetAlertDialog);
        activity.binding.setSearchData(response.body());
        activity.binding.setHandler(new SellerHandler(activity));

        // An empty list still reaches the adapter below, so old rows are replaced by none and the
        // snackbar explains the blank result.
        if (response.body().getSellerList().size() == 0) {
            SnackbarUtils.makeSnackbar(activity, activity.getString(R.string.no_seller_found)).show();
        }
        activity.binding.resultList.setLayoutManager(new LinearLayoutManager(activity));
        activity.binding.resultList.setAdapter(new SellerListAdapter(activity, response.body().getSellerList()));
    }
}
