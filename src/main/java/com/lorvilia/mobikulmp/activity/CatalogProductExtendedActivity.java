/*
 * Extends the catalog product screen so that an intent carrying a sellerId extra loads that
 * seller's collection instead of the base listing. Online, loadProducts requests the collection.
 * Offline, it reads a cached response keyed by "sellerCollection" plus the seller id. onResponse
 * repeats the request when the response code is 3 and caches the first response under that same
 * key for later offline use.
 */
package com.lorvilia.mobikulmp.activity;

import android.database.Cursor;

import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.helper.SnackbarUtils;
import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikul.model.catalog.CatalogProductData;
import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.connection.MarketplaceConnection;

import retrofit2.Call;
import retrofit2.Response;

public class CatalogProductExtendedActivity extends CatalogProductActivity {

    @Override
    protected void loadProducts() {
        // The base load always runs first, and the seller-specific work follows only when sellerId
        // is present, so ordinary listings are unaffected.
        super.loadProducts();
        if (getIntent().hasExtra("sellerId")) {
            catalogData.setRequestType(6);
            if (ErrorHandler.isNetworkAvailable(this)) {
                MarketplaceConnection.getSellerCollection(this, "YOUR_API_USERNAME", "YOUR_API_PASSWORD",
                        getIntent().getExtras().getInt("sellerId"),
                        page, criteria, selectedFilters, this);
            } else {
                // This key must match the one written in onResponse; for seller 42 both use
                // "sellerCollection42".
                Cursor cursor = mOfflineDataBaseHandler.getOfflineResponse("mobikulhttp/catalog/categoryProductList", "sellerCollection" + getIntent().getExtras().getInt("sellerId"));
                if (cursor != null && cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    handleProductData(gson.fromJson(cursor.getString(0), CatalogProductData.class));
                } else {
                    SnackbarUtils.makeSnackbar(this, getString(R.string.error_no_network)).show();
                }
            }
        }
    }

    @Override
    protected void loadFromIntent() {
        super.loadFromIntent();
        if (getIntent().hasExtra("sellerId")) {
            catalogData.setRequestType(6);
            setTitle(getIntent().getExtras().getString("categoryName"));
        }
    }

    @Override
    public void onResponse(Call<CatalogProductData> call, Response<CatalogProductData> response) {
        super.onResponse(call, response);
        // The parent has already handled the response before this check, so an invalid response
        // returns only after the base logic has run.
        if (!ErrorHandler.isResponseValid(this, response, true)) {
            return;
        } else if (response.body().getResponseCode() == 3 && getIntent().hasExtra("sellerId")) {
            MarketplaceConnection.getSellerCollection(this, "YOUR_API_USERNAME", "YOUR_API_PASSWORD",
                    getIntent().getExtras().getInt("sellerId"),
                    page, criteria, selectedFilters, this);
        }
        // Only the first call's response is cached, and only while the network is available.
        if (isFirstCall && getIntent().hasExtra("sellerId")) {
            String jsonResponse = gson.toJson(response.body());
            if (ErrorHandler.isNetworkAvailable(this)) {
                mOfflineDataBaseHandler.saveOfflineResponse("mobikulhttp/catalog/categoryProductList", jsonResponse, "sellerCollection" + getIntent().getExtras().getInt("sellerId"));
            }
        }
    }
}
