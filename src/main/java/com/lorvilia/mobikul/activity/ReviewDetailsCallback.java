/*
 * Handles the review detail response for ReviewActivity. A network failure or a missing body
 * dismisses the progress dialog and shows a request-failed snackbar. Any reply that is not code 3
 * stores the auth key, binds the review with a new ReviewActions, then fills the rating list from
 * the review's rating data.
 */
package com.lorvilia.mobikul.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.actions.ReviewActions;
import com.lorvilia.mobikul.adapter.ReviewRatingAdapter;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.review.ReviewDetailsResponseData;
import com.lorvilia.mobikul.helper.SnackbarUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReviewDetailsCallback implements Callback<ReviewDetailsResponseData> {

    final ReviewActivity activity;

    ReviewDetailsCallback(ReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ReviewDetailsResponseData> call, Throwable t) {
        t.printStackTrace();
        activity.mSweetAlertDialog.dismiss();
        SnackbarUtils.makeSnackbar(activity, activity.getString(StringResources.error_request_failed)).show();
    }

    @Override
    public void onResponse(Call<ReviewDetailsResponseData> call, Response<ReviewDetailsResponseData> response) {
        // Response code 3 re-sends the request with the session's current auth key, store id and
        // screen width. The result returns through reviewDetailsCallback.
        if (response.body() == null) {
            // With no body there is neither a response code nor an auth key to use, so the request
            // ends here.
            activity.mSweetAlertDialog.dismiss();
            SnackbarUtils.makeSnackbar(activity, activity.getString(StringResources.error_request_failed)).show();
            return;
        }
        if (response.body().getResponseCode() == 3) {
            RetrofitClient.getClient().create(ApiInterface.class).getReviewDetails(
                    SessionHelper.getInstance().getAuthKey(),
                    "API_USERNAME",
                    "API_PASSWORD",
                    PreferenceHelper.getStoreId(activity),
                    AlertHelper.getScreenWidth(),
                    activity.reviewId).enqueue(activity.reviewDetailsCallback);
        } else {
            // The dialog is dismissed before binding, so an exception during binding still leaves
            // the progress dialog closed.
            activity.mSweetAlertDialog.dismiss();
            SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());

            activity.binding.setReviewDetails(response.body());
            activity.binding.setActions(new ReviewActions());
            // Pending bindings are run before the rating recycler view is set up, so the bound
            // views are current first.
            activity.binding.executePendingBindings();

            activity.binding.ratingRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            // The adapter gets the list that getRatingData returns, and an empty list shows no
            // rows.
            activity.binding.ratingRecyclerView.setAdapter(new ReviewRatingAdapter(activity, response.body().getRatingData()));
        }
    }
}
