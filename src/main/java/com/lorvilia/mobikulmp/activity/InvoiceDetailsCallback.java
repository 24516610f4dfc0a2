/*
 * Handles the invoice detail reply for InvoiceDetailsActivity. A response code of 3 requests the
 * same invoice again using the activity's incrementId and invoiceId, and other codes go to
 * showInvoice.
 */
package com.lorvilia.mobikulmp.activity;

import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikulmp.connection.MarketplaceConnection;
import com.lorvilia.mobikulmp.model.InvoiceDetailData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class InvoiceDetailsCallback implements Callback<InvoiceDetailData> {

        final InvoiceDetailsActivity activity;

        InvoiceDetailsCallback(InvoiceDetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFailure(Call<InvoiceDetailData> call, Throwable t) {
            ErrorHandler.handleError(t, activity);
        }

        @Override
        public void onResponse(Call<InvoiceDetailData> call, Response<InvoiceDetailData> response) {
            if (response.body() == null) {
                // A missing body is passed to ErrorHandler directly, which gives the same result
                // as calling onFailure, since onFailure only makes that same call.
                ErrorHandler.handleError(new Throwable(response.message()), activity);
                return;
            }
            if (response.body().getResponseCode() == 3) {
                // The invoice is fetched again through the activity's invoiceCallback field. Each
                // further code-3 reply repeats this.
                MarketplaceConnection.getInvoiceDetails(activity, activity.incrementId, activity.invoiceId, activity.invoiceCallback);
            } else {
                activity.showInvoice(response.body());
            }
        }
    }
