/*
 * Shows the marketplace landing page, from the network when available and otherwise from a cached
 * copy. Online, onCreate requests the data through an anonymous callback: it repeats the request
 * on response code 3 and otherwise stores the auth key, binds the views and caches the JSON.
 * Offline, it reads that cache under the same key and binds it, or shows a no-network snackbar
 * when nothing is cached. initViews binds the model, a SellerNavigator handler and a seller list
 * adapter.
 */
package com.lorvilia.mobikulmp.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.marketplace.adapters.SellerLandingAdapter;
import app.seller.binding.LandingPageBinding;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.helper.SnackbarUtils;
import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.connection.MarketplaceConnection;
import com.lorvilia.mobikulmp.handler.SellerNavigator;
import com.lorvilia.mobikulmp.model.MarketplaceLandingPageData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MarketplaceLandingActivity extends BaseActivity {
    private LandingPageBinding mBinding;

    /**
     * Kept in a field so the retry below can pass this same callback back in.
     */
    private Callback<MarketplaceLandingPageData> mMarketplaceLandingPageDataCallback = new Callback<MarketplaceLandingPageData>() {
        @Override
        public void onFailure(Call<MarketplaceLandingPageData> call, Throwable t) {
            ErrorHandler.handleError(t, MarketplaceLandingActivity.this);
        }

        @Override
        public void onResponse(Call<MarketplaceLandingPageData> call, Response<MarketplaceLandingPageData> response) {
            if (!ErrorHandler.isResponseValid(MarketplaceLandingActivity.this, response, true)) {
                return;
            }

            if (response.body().getResponseCode() == 3) {
                // A response with code 3 only starts the identical request again; nothing is shown
                // or cached for that response.
                MarketplaceConnection.getLandingPageData(MarketplaceLandingActivity.this, "YOUR_API_USERNAME", "YOUR_API_PASSWORD", mMarketplaceLandingPageDataCallback);
            } else {
                SessionHelper.getInstance().setAuthKey(response.body().getAuthKey()); // Setting Auth key
                initViews(response.body());
                String jsonResponse = gson.toJson(response.body());
                // The null second argument matches the offline read in onCreate, so both use only
                // this path as the key.
                mOfflineDataBaseHandler.saveOfflineResponse("mobikulmphttp/marketplace/landingPageData/", jsonResponse, null);
            }
        }
    };

    private void initViews(MarketplaceLandingPageData landingPageData) {
        mBinding.setData(landingPageData);
        mBinding.setHandler(new SellerNavigator(this));
        mBinding.productList.setLayoutManager(new LinearLayoutManager(MarketplaceLandingActivity.this));

        // layout1 and its seller list must be non-null, because the size is read before the
        // adapter is built.
        Log.d("TestForReleaseVersion", "initViews: " + landingPageData.getLayout1().getSellerList().size());
        // The second seller is logged only when at least two exist, which keeps get(1) within
        // range.
        if (landingPageData.getLayout1().getSellerList().size() > 1) {
            Log.d("TestForReleaseVersion", "initViews: " + landingPageData.getLayout1().getSellerList().get(1).toString());
        }

        mBinding.productList.setAdapter(new SellerLandingAdapter(MarketplaceLandingActivity.this, landingPageData.getLayout1().getSellerList()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_marketplace_landing);

        if (ErrorHandler.isNetworkAvailable(this)) {
            MarketplaceConnection.getLandingPageData(MarketplaceLandingActivity.this, "YOUR_API_USERNAME", "YOUR_API_PASSWORD", mMarketplaceLandingPageDataCallback);
        } else {
            // The first column of the first cached row holds the JSON that onResponse saved.
            Cursor cursor = mOfflineDataBaseHandler.getOfflineResponse("mobikulmphttp/marketplace/landingPageData/", null);
            if (cursor != null && cursor.getCount() != 0) {
                cursor.moveToFirst();
                initViews(gson.fromJson(cursor.getString(0), MarketplaceLandingPageData.class));
            } else {
                SnackbarUtils.makeSnackbar(MarketplaceLandingActivity.this, getString(R.string.error_no_network)).show();
            }
        }
    }
}
