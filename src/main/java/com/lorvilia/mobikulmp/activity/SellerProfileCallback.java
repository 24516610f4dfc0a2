/*
 * Fills SellerProfileActivity from a seller-profile response. Once ErrorHandler accepts the reply,
 * code 3 reissues the request; any other body has its auth key stored in the session. The profile,
 * seller id, login state and a ProfileNavigationHandler are then bound. It builds a horizontal
 * product strip, a map fragment whose ready callback goes to the activity, and a rating table plus
 * recent-feedback list. It ends by attaching SellerProfileWebViewClient, which reaches the
 * activity through this callback's field.
 */
package com.lorvilia.mobikulmp.activity;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.seller.binding.RatingBinding;

import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.lorvilia.mobikul.adapter.ProductGridAdapter;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.handler.ProfileNavigationHandler;
import com.lorvilia.mobikulmp.model.LabelValue;
import com.lorvilia.mobikulmp.model.SellerProfile;
import com.lorvilia.mobikulmp.connection.MarketplaceConnection;
import app.marketplace.adapters.SellerFeedbackAdapter;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SellerProfileCallback implements Callback<SellerProfile> {
    final SellerProfileActivity activity;

    SellerProfileCallback(SellerProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<SellerProfile> call, Throwable t) {
        ErrorHandler.handleError(t, this.activity);
    }

    @Override
    public void onResponse(Call<SellerProfile> call, Response<SellerProfile> response) {

        if (!ErrorHandler.isResponseValid(this.activity, response, true))
            return;

        // Code 3 sends the same request again with the seller id and callback; nothing is bound from this
        // response.
        if (response.body().getResponseCode() == 3) {
            MarketplaceConnection.getSellerProfile(this.activity, "API_USERNAME", "API_PASSWORD", this.activity.sellerId, this.activity.callback);
            return;
        }

        SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
        this.activity.binding.setProfile(response.body());

        this.activity.binding.setIntValue(this.activity.sellerId);
        this.activity.binding.setBoolValue(PreferenceHelper.isLoggedIn(this.activity));
        this.activity.binding.setHandler(new ProfileNavigationHandler(this.activity, this.activity.sellerId));

        // The product strip scrolls horizontally, and its dividers use the same orientation.
        this.activity.binding.productRecyclerView.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false));
        this.activity.binding.productRecyclerView.addItemDecoration(new DividerItemDecoration(this.activity, LinearLayoutManager.HORIZONTAL));
        this.activity.binding.productRecyclerView.setAdapter(new ProductGridAdapter(this.activity, response.body().getProductList()));

        // Applies setReverseLayout(true) to the layout manager only under a right-to-left default locale.
        if (SellerProfileActivity.isRtl(Locale.getDefault()))
            ((LinearLayoutManager) this.activity.binding.productRecyclerView.getLayoutManager()).setReverseLayout(true);

        // The location and store name are kept on the activity. The location is assigned before
        // the map is requested, so it is already set when the asynchronous map callback reaches
        // the activity.
        this.activity.seller = response.body().getSellerLocation();
        this.activity.title = response.body().getSellerStoreName();
        this.activity.setTitle(this.activity.title);

        // Any exception from creating or committing the fragment transaction, or from casting the
        // activity to OnMapReadyCallback, is printed and skipped, so the ratings and description
        // below are still bound.
        try {
            SupportMapFragment mapFragment = SupportMapFragment.newInstance();
            FragmentTransaction t = this.activity.getSupportFragmentManager().beginTransaction();
            t.add(R.id.map, mapFragment);
            t.commit();
            mapFragment.getMapAsync((OnMapReadyCallback) this.activity);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each rating entry inflates one item_rating row attached straight into detailsTable, so
        // rows are appended in list order; an empty list adds none.
        for (LabelValue labelValue : response.body().getRatingData()) {
            RatingBinding ratingBinding = DataBindingUtil.inflate(LayoutInflater.from(this.activity), R.layout.item_rating, this.activity.binding.detailsTable, true);
            ratingBinding.setRatingData(labelValue);
        }

        this.activity.binding.recentRatingRecyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        this.activity.binding.recentRatingRecyclerView.setAdapter(new SellerFeedbackAdapter(this.activity
                , response.body().getRecentRating()));

        this.activity.binding.descriptionWebView.setWebViewClient(new SellerProfileWebViewClient(this));
    }
}
