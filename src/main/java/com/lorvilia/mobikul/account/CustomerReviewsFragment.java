/*
 * Screen that asks the server for the signed-in customer's reviews and hands the reply to
 * ReviewListCallback, which fills the layout binding. The binding is inflated in onCreateView and
 * the request is sent in onActivityCreated, after the view exists, because the callback writes
 * into the binding. The request carries the session auth key, the customer and store ids from
 * preferences and the device token.
 */
package com.lorvilia.mobikul.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.binding.ReviewAddressBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.review.ReviewListResponseData;

import retrofit2.Callback;

/**
 * CustomerReviewsFragment Class is used to controlling user interactions with My Reviews Screen.
 *
 */

public class CustomerReviewsFragment extends Fragment {

    ReviewAddressBinding binding;

    /**
     * One callback per fragment; ReviewListCallback reads this field to resend the request when
     * the server answers with response code 3, so both sends share the same handler.
     */
    final Callback<ReviewListResponseData> reviewListCallback = new ReviewListCallback(this);

    public CustomerReviewsFragment() {
    }

    /**
     * A static factory method to help instantiating the CustomerReviewsFragment class.
     *
     * @return an instance of CustomerReviewsFragment class.
     */
    public static CustomerReviewsFragment newInstance() {
        return new CustomerReviewsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutRes.fragment_review_address, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RetrofitClient.getClient()
                .create(ApiInterface.class)
                .getReviewListData(SessionHelper.getInstance().getAuthKey(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", PreferenceHelper.getCustomerId(getContext()), 1, PreferenceHelper.getStoreId(getContext()), AlertHelper.getDeviceToken())
                .enqueue(reviewListCallback);
    }
}
