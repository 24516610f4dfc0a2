/*
 * Validates and submits a product review from the review form on the product page.
 * onClickSubmitReview records the submission, shows a progress dialog and sends the review.
 * SaveReviewCallback later reads the same fields to resend or to close the dialog. Rating checks
 * run first, then the form checks, and a request is sent only when both pass.
 */
package com.lorvilia.mobikul.actions;

import android.content.Context;
import android.util.Log;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.account.ReviewFormFragment;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.adapter.RatingAdapter;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SnackbarUtils;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.product.CreateReviewData;
import com.lorvilia.mobikul.helper.AlertHelper;

import org.json.JSONObject;

import retrofit2.Callback;

/**
 * Submits a review from ReviewFormFragment. Its fields keep the last submission so
 * SaveReviewCallback can resend it.
 */
public class ReviewActionHandler {
    CreateReviewData reviewData;
    int productId;
    Context context;
    JSONObject ratingData;
    SweetAlertDialog progressDialog;
    /**
     * Created once per handler, so every submission and every resend reports to this same callback
     * instance.
     */
    Callback<BaseModel> saveReviewCallback = new SaveReviewCallback(this);

    /**
     * Expects the context to be a NewProductActivity hosting a ReviewFormFragment tagged with that
     * class's simple name. The lookup or the casts fail otherwise.
     */
    public void onClickSubmitReview(View view, CreateReviewData reviewData, int productId) {
        this.reviewData = reviewData;
        this.productId = productId;
        this.context = view.getContext();
        ReviewFormFragment fragment = (ReviewFormFragment) ((NewProductActivity) this.context).getSupportFragmentManager()
                .findFragmentByTag(ReviewFormFragment.class.getSimpleName());
        // If the ratings fail validation, the method returns without showing any message of its
        // own.
        if (!((RatingAdapter) fragment.getBinding().ratingRecyclerView.getAdapter()).validateRatings()) {
            return;
        }
        if (reviewData.isFormValidated(this.context)) {
            // Ratings are read only after both checks pass, and are kept in ratingData so a resend
            // uses the same JSON.
            this.ratingData = ((RatingAdapter) fragment.getBinding().ratingRecyclerView.getAdapter()).getRatingsJson();
            progressDialog = new SweetAlertDialog(this.context, SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.setTitleText(this.context.getString(StringResources.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();
            RetrofitClient.getClient().create(ApiInterface.class).saveReview(SessionHelper.getInstance().getAuthKey(), "API_USERNAME", "API_PASSWORD", PreferenceHelper.getStoreId(this.context), PreferenceHelper.getCustomerId(this.context), this.productId, this.reviewData.getSummary(), this.reviewData.getComment(), this.reviewData.getNickName(), this.ratingData).enqueue(saveReviewCallback);
        } else {
            // On an invalid form the keyboard is hidden and a required-fields snackbar is shown;
            // no request is sent.
            AlertHelper.hideKeyboard((NewProductActivity) this.context);
            SnackbarUtils.makeSnackbar((NewProductActivity) this.context, this.context.getString(StringResources.msg_fill_req_field)).show();
        }
        // Logged on every path except the early return after rating validation fails.
        Log.d("DEBUG", "ProductCreateReviewFragmentHandler onClickSubmitReview: ");
    }
}
