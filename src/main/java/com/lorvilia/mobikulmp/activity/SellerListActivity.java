/*
 * Shows the marketplace seller list. loadSellers sends the current query with SellerListCallback.
 * onCreate calls it once after the toolbar is set up, and it can be called again after query
 * changes to reload.
 */
package com.lorvilia.mobikulmp.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.seller.binding.SearchLayoutBinding;

import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.connection.MarketplaceConnection;
import com.lorvilia.mobikulmp.model.BannerLayoutData;

import retrofit2.Callback;

public class SellerListActivity extends BaseActivity {

    /**
     * Empty by default, so the first load sends an empty search term. The field is public so it
     * can be changed before loadSellers is called again.
     */
    public String query = "";
    public SearchLayoutBinding binding;
    Callback<BannerLayoutData> callback = new SellerListCallback(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_seller_list);
        setSupportActionBar(binding.toolbar);
        showBackButton(true);
        loadSellers();
    }

    public void loadSellers(){
        MarketplaceConnection.getSellerList(this, "API_USERNAME", "API_PASSWORD", query, callback);
    }
}
