/*
 * Handles the dashboard reply for SellerDashboardActivity. It closes the wait dialog and checks
 * the reply through ErrorHandler. A response code of 3 requests the dashboard again; otherwise it
 * stores the auth key, binds the data with a SellerPageNavigator, and draws the sales chart when
 * graph data is present.
 */
package com.lorvilia.mobikulmp.activity;

import com.lorvilia.mobikul.helper.DialogHelper;
import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikulmp.connection.MarketplaceConnection;
import com.lorvilia.mobikulmp.handler.SellerPageNavigator;
import com.lorvilia.mobikulmp.model.SellerDashboardData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SellerDashboardCallback implements Callback<SellerDashboardData> {

        final SellerDashboardActivity activity;

        SellerDashboardCallback(SellerDashboardActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFailure(Call<SellerDashboardData> call, Throwable t) {
            ErrorHandler.handleError(t, activity);
        }

        @Override
        public void onResponse(Call<SellerDashboardData> call, Response<SellerDashboardData> response) {
            // The dialog is dismissed before validation, so it closes whether the reply is valid
            // or not.
            DialogHelper.dismissDialog(activity);
            if (ErrorHandler.isResponseValid(activity, response, true)) {
                if (response.body().getResponseCode() == 3) { // code 3: repeat the dashboard request
                    MarketplaceConnection.getSellerDashboard(activity, "API_USERNAME", "API_PASSWORD", activity.callback);
                } else {
                    SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
                    // The navigator is built from binding.getChartData(), so the data must be set
                    // on the binding first; reversing these two lines would give the navigator the
                    // earlier value.
                    activity.binding.setChartData(response.body());
                    activity.binding.setHandler(new SellerPageNavigator(activity, activity.binding.getChartData()));
                    // When hasGraphData is false, populateChart is skipped, so the chart gets none
                    // of the axis styling or the custom no-data text.
                    if (response.body().hasGraphData())
                        activity.populateChart(response.body().graphData);
                }
            }
        }
    }
