/*
 * Handles the reply to the customer review list request sent by CustomerReviewsFragment. A missing
 * body becomes a failure carrying the HTTP status and goes to ErrorHandler. Response code 3 sends
 * the same request again with the current session auth key, handled by this same callback. Any
 * other code stores the returned auth key, binds the reply, fills the list when it has entries and
 * closes the activity's alert dialog.
 */
package com.lorvilia.mobikul.account;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.adapter.ReviewListAdapter;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.review.ReviewListResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReviewListCallback implements Callback<ReviewListResponseData> {

    final CustomerReviewsFragment fragment;

    ReviewListCallback(CustomerReviewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<ReviewListResponseData> call, Throwable t) {
        t.printStackTrace();
        ErrorHandler.handleError(t, fragment.getActivity());
    }

    @Override
    public void onResponse(Call<ReviewListResponseData> call, Response<ReviewListResponseData> response) {
        if (response.body() == null) {
            // For example, a 500 reply reaches ErrorHandler as an exception with the message HTTP
            // 500.
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        // Response code 3 means the request has to be sent again.
        if (response.body().getResponseCode() == 3) {
            RetrofitClient.getClient()
                    .create(ApiInterface.class)
                    .getReviewListData(SessionHelper.getInstance().getAuthKey(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", PreferenceHelper.getCustomerId(fragment.getContext()), 1, PreferenceHelper.getStoreId(fragment.getContext()), AlertHelper.getDeviceToken())
                    .enqueue(fragment.reviewListCallback);
        } else {
            SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
            fragment.binding.setData(response.body());
            // With no reviews the adapter is left unset and only the bound data is shown.
            if (response.body().getReviewList() != null && response.body().getReviewList().size() != 0) {
                fragment.binding.reviewsRecyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
                fragment.binding.reviewsRecyclerView.setAdapter(new ReviewListAdapter(fragment.getContext(), response.body().getReviewList()));
            }
            // The activity must be a BaseActivity; its dialog is closed only when the fragment
            // still has an activity and the dialog exists.
            if (fragment.getActivity() != null && ((BaseActivity) fragment.getActivity()).mSweetAlertDialog != null) {
                ((BaseActivity) fragment.getActivity()).mSweetAlertDialog.dismiss();
            }
        }
    }
}
