/*
 * Shows one review. onCreate reads reviewId from the intent and shows a progress dialog that
 * cannot be cancelled. It then enqueues a review-details request for the current store and screen
 * width, whose reply is handled by ReviewDetailsCallback, which holds this activity.
 */
package com.lorvilia.mobikul.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.lorvilia.mobikul.ColorRes;
import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.binding.ActivityReviewBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.review.ReviewDetailsResponseData;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Callback;

public class ReviewActivity extends BaseActivity {

    ActivityReviewBinding binding;
    int reviewId;
    /**
     * Created with this activity so the reply handler can update binding and the dialog.
     */
    final Callback<ReviewDetailsResponseData> reviewDetailsCallback = new ReviewDetailsCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutRes.activity_review);
        showBackButton(true);
        setActionbarTitle(getResources().getString(StringResources.my_review_activity_title));
        // 0 is the fallback when the intent has no reviewId, and it is then sent in the request as
        // is.
        reviewId = getIntent().getIntExtra("reviewId", 0);
        mSweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        mSweetAlertDialog.getProgressHelper().setBarColor(ColorRes.colorAccent);
        mSweetAlertDialog.setTitleText(getString(StringResources.please_wait));
        mSweetAlertDialog.setCancelable(false);
        mSweetAlertDialog.show();
        // The request carries the store id, AlertHelper.getScreenWidth() and reviewId; it returns
        // at once and reviewDetailsCallback handles the reply.
        RetrofitClient.getClient().create(ApiInterface.class)
                .getReviewDetails(SessionHelper.getInstance().getAuthKey(), "API_USERNAME", "API_PASSWORD", PreferenceHelper.getStoreId(this), AlertHelper.getScreenWidth(), reviewId).enqueue(reviewDetailsCallback);
    }
}
