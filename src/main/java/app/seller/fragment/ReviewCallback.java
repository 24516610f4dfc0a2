/*
 * Handles the reply to a review list request for SellerReviewsFragment. A valid reply with
 * response code 3 repeats the login-and-fetch call. Any other valid reply closes the activity's
 * alert dialog, stores the new auth key in the session, and fills the fragment's binding and list.
 * Failed calls go to ErrorHandler.
 */
package app.seller.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.marketplace.adapters.SellerFeedbackAdapter;

import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.helper.DialogHelper;
import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikulmp.connection.MarketplaceConnection;
import com.lorvilia.mobikulmp.model.ReviewListModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReviewCallback implements Callback<ReviewListModel> {
    final SellerReviewsFragment fragment;

    ReviewCallback(SellerReviewsFragment sellerReviewsFragment) {
        this.fragment = sellerReviewsFragment;
    }

    @Override
    public void onResponse(Call<ReviewListModel> call, Response<ReviewListModel> response) {
        if (!ErrorHandler.isResponseValid(this.fragment.getActivity(), response, true)) {
            return;
        }
        // Response code 3 makes the request go out again.
        if (response.body().getResponseCode() == 3) {
            // Passes fragment.reviewCallback again, so each repeated reply comes back through this
            // same method.
            MarketplaceConnection.loginAndFetchReviews(
                    this.fragment.getContext(),
                    "YOUR_API_USERNAME",
                    "YOUR_API_PASSWORD",
                    this.fragment.getArguments().getInt("sellerId"),
                    this.fragment.reviewCallback
            );
            return;
        }
        // The cast requires the fragment to be hosted by a BaseActivity.
        DialogHelper.dismissAlert(((BaseActivity) this.fragment.getActivity()).mSweetAlertDialog);
        SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
        this.fragment.binding.setModel(response.body());
        // Every successful reply installs a new layout manager and adapter, which replace any
        // earlier list.
        this.fragment.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.fragment.getContext()));
        this.fragment.binding.recyclerView.setAdapter(new SellerFeedbackAdapter(this.fragment.getActivity(), response.body().getReviewList()));
    }

    @Override
    public void onFailure(Call<ReviewListModel> call, Throwable t) {
        ErrorHandler.handleError(t, this.fragment.getActivity());
    }
}
