/*
 * Handles the server reply after BecomeSellerActivity submits a shop. A transport failure or a
 * missing body closes the activity's progress dialog and goes to ErrorHandler. A reply whose
 * response code is 3 makes MarketplaceConnection.submitShop send the activity's sellerModel again,
 * with the same dialog and callback. Any other code is handed to the activity's handleResponse.
 */
package com.lorvilia.mobikulmp.activity;

import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikulmp.connection.MarketplaceConnection;
import com.lorvilia.mobikulmp.model.CustomerModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BecomeSellerCallback implements Callback<CustomerModel> {

        final BecomeSellerActivity activity;

        BecomeSellerCallback(BecomeSellerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFailure(Call<CustomerModel> call, Throwable t) {
            // The dialog is null-checked because onResponse also routes here, and the dialog may
            // not exist on every path.
            if (activity.mSweetAlertDialog != null)
                activity.mSweetAlertDialog.dismiss();
            ErrorHandler.handleError(t, activity);
        }

        @Override
        public void onResponse(Call<CustomerModel> call, Response<CustomerModel> response) {
            if (response.body() == null) {
                // Retrofit leaves body() null for unsuccessful replies, so the HTTP status message
                // is wrapped in a Throwable and takes the same dismiss-and-report path.
                onFailure(call, new Throwable(response.message()));
                return;
            }
            if (response.body().getResponseCode() == 3) {
                MarketplaceConnection.submitShop(activity, activity.sellerModel, activity.mSweetAlertDialog, activity.sellerCallback);
            } else {
                activity.handleResponse(response.body());
            }
        }
    }
