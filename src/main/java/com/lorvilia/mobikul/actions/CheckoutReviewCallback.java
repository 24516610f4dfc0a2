/*
 * Receives the order review response for PaymentCheckoutHandler and reads its progress dialog,
 * context, shipping code and payment method. A response code of 3 re-sends the same review request
 * with the session's current auth key through the handler's callback, so this callback runs again.
 * Any other body closes the dialog and stores the returned auth key. It then either pushes the
 * review fragment or shows the server message.
 */
package com.lorvilia.mobikul.actions;

import static com.lorvilia.mobikul.helper.PreferenceHelper.getCustomerId;
import static com.lorvilia.mobikul.helper.PreferenceHelper.getQuoteId;
import static com.lorvilia.mobikul.helper.PreferenceHelper.getStoreId;

import androidx.fragment.app.FragmentTransaction;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.CheckoutActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.account.OrderReviewFragment;
import com.lorvilia.mobikul.helper.SnackbarUtils;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.checkout.OrderReviewRequestData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CheckoutReviewCallback implements Callback<OrderReviewRequestData> {
    final PaymentCheckoutHandler holder;

    CheckoutReviewCallback(PaymentCheckoutHandler paymentCheckoutHandler) {
        this.holder = paymentCheckoutHandler;
    }

    @Override
    public void onFailure(Call<OrderReviewRequestData> call, Throwable t) {
        t.printStackTrace();
        // The dialog must already exist, which requestOrderReview ensures before enqueueing.
        this.holder.progressDialog.dismiss();
        SnackbarUtils.makeSnackbar((CheckoutActivity) this.holder.context, this.holder.context.getString(R.string.error_request_failed)).show();
    }

    @Override
    public void onResponse(Call<OrderReviewRequestData> call, Response<OrderReviewRequestData> response) {
        if (response.body() == null) {
            // An empty body, such as one from a non-2xx status, is handled as a failure carrying
            // the HTTP code, e.g. "HTTP 404".
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        if (response.body().getResponseCode() == 3) {
            // The progress dialog stays open while the retry runs. The five empty strings are sent
            // unchanged.
            RetrofitClient.getClient().create(ApiInterface.class).getOrderReviewData(SessionHelper.getInstance().getAuthKey(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", getStoreId(this.holder.context), getQuoteId(this.holder.context), getCustomerId(this.holder.context), this.holder.shippingMethodCode, "", "", "", "", "", this.holder.paymentMethod).enqueue(this.holder.reviewCallback);
            return;
        }
        this.holder.progressDialog.dismiss();
        // Stored before the success check, so even an unsuccessful review updates the session key.
        SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
        if (response.body().isSuccess()) {
            FragmentTransaction beginTransaction = ((CheckoutActivity) this.holder.context).getSupportFragmentManager().beginTransaction();
            // Added over the container with a back-stack entry, so Back removes the review screen.
            beginTransaction.add(ViewIds.container, OrderReviewFragment.newInstance(response.body()), OrderReviewFragment.class.getSimpleName());
            beginTransaction.addToBackStack(OrderReviewFragment.class.getSimpleName() + "backstack");
            beginTransaction.commit();
            return;
        }
        SnackbarUtils.makeSnackbar((CheckoutActivity) this.holder.context, response.body().getMessage()).show();
    }
}
