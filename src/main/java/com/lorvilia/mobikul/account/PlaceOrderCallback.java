/*
 * Callback for OrderReviewFragment's place-order request. A missing body is treated as a failure,
 * and response code 3 sends the request again. Any other answer dismisses the fragment's progress
 * dialog and stores the returned auth key. It then either opens OrderPlacedActivity with the
 * order's increment id and reorder flag, or shows the server's message in a snackbar.
 */
package com.lorvilia.mobikul.account;

import android.content.Intent;

import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.activity.OrderPlacedActivity;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SnackbarUtils;
import com.lorvilia.mobikul.model.checkout.PlaceOrderResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the place-order reply for OrderReviewFragment. A placed order empties the cart (a
 * guest's quote is used up) and replaces checkout with OrderPlacedActivity.
 */
class PlaceOrderCallback implements Callback<PlaceOrderResponseData> {
    final OrderReviewFragment fragment;

    PlaceOrderCallback(OrderReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<PlaceOrderResponseData> call, Throwable t) {
        t.printStackTrace();
        // The dialog is the one placeOrder created, so it exists whenever a request was sent.
        fragment.progressDialog.dismiss();
        SnackbarUtils.makeSnackbar(fragment.getActivity(), fragment.getString(StringResources.error_request_failed)).show();
    }

    @Override
    public void onResponse(Call<PlaceOrderResponseData> call, Response<PlaceOrderResponseData> response) {
        if (response.body() == null) {
            // A reply with no body, e.g. HTTP 500, goes through the failure path, which also
            // dismisses the dialog and shows the generic error.
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        if (response.body().getResponseCode() == 3) {
            // The retry keeps the progress dialog open; only a final answer dismisses it.
            fragment.sendPlaceOrder();
            return;
        }
        fragment.progressDialog.dismiss();
        SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
        if (response.body().isSuccess()) {
            // The cast requires the host activity to extend BaseActivity.
            BaseActivity activity = (BaseActivity) fragment.getActivity();
            // Clears the stored quote id, so later requests no longer send the quote that was just
            // ordered.
            PreferenceHelper.setQuoteId(activity, 0);
            // The cart badge shows the count returned by the server instead of being set to zero
            // locally.
            activity.updateCartBadge(response.body().getCartCount());
            Intent intent = new Intent(activity, OrderPlacedActivity.class);
            intent.putExtra("incrementId", response.body().getIncrementId());
            intent.putExtra("canReorder", response.body().isCanReorder());
            activity.startActivity(intent);
            // Finishing the host removes checkout, so Back from the order-placed screen does not
            // return to it.
            activity.finish();
        } else {
            SnackbarUtils.makeSnackbar(fragment.getActivity(), response.body().getMessage()).show();
        }
    }
}
