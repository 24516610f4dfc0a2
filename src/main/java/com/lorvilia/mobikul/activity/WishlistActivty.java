/*
 * Shows the customer's wishlist and loads it page by page. loadWishlist shows a progress dialog
 * and requests the current page, and the replies go to a WishlistCallback. onWishlistLoaded
 * appends items and moves to the next page while the reported total exceeds the number of items
 * held. onNewIntent resets to page 1 with an empty list and loads again, and removeWishlistItem
 * drops an item locally and lowers the total by one.
 */
package com.lorvilia.mobikul.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.ColorRes;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.adapter.WishlistAdapter;
import com.lorvilia.mobikul.actions.HomeLauncher;
import com.lorvilia.mobikul.binding.WishlistActivityBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.wishlist.WishListResponseData;
import com.lorvilia.mobikul.model.customer.wishlist.WishlistItemData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;

public class WishlistActivty extends BaseActivity {

    private WishlistActivityBinding binding;
    private WishlistAdapter adapter;
    /**
     * The next page to request; it starts at 1 and grows by one after each page that adds items.
     */
    int page = 1;

    WishListResponseData wishListResponse;
    /**
     * One callback instance is reused for every page request.
     */
    final Callback<WishListResponseData> responseCallback = new WishlistCallback(this);


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mSweetAlertDialog != null){
            mSweetAlertDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutRes.activity_wishlist);
        showBackButton(true);
        setActionbarTitle(getString(StringResources.title_activity_my_wishlist));
        wishListResponse = new WishListResponseData();
        wishListResponse.setTotalCount(-1);
        // enqueue returns at once and Retrofit delivers the response later on the main thread, so
        // the adapter created below exists before any response is handled.
        loadWishlist();
        binding.setHandler(new HomeLauncher());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WishlistAdapter(this,wishListResponse.getWishlistItemData());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new WishlistScrollListener(this));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        setIntent(intent);
        page = 1;
        // Clearing the items and resetting the total makes the next reply start from an empty list
        // at page 1.
        wishListResponse.getWishlistItemData().clear();
        wishListResponse.setTotalCount(-1);
        adapter.notifyDataSetChanged();
        loadWishlist();
    }

    final void loadWishlist(){
        // Calls are ignored while the progress dialog is showing, so the same page is not
        // requested twice at once.
        if (mSweetAlertDialog == null || !mSweetAlertDialog.isShowing()){
            binding.setData(wishListResponse);
            binding.executePendingBindings();
            mSweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            mSweetAlertDialog.getProgressHelper().setBarColor(ColorRes.colorAccent);
            mSweetAlertDialog.setTitleText(getString(StringResources.please_wait));
            mSweetAlertDialog.setCancelable(true);
            mSweetAlertDialog.show();
            RetrofitClient
                    .getClient()
                    .create(ApiInterface.class)
                    .getWishListData(SessionHelper.getInstance().getAuthKey(), "API_USERNAME", "API_PASSWORD",PreferenceHelper.getStoreId(this),PreferenceHelper.getCustomerId(this), AlertHelper.getScreenWidth(), page )
                    .enqueue(responseCallback);
        }
    }

    public WishlistActivityBinding getBinding() {
        return binding;
    }

    // Appends a loaded page only while the server reports more items than are shown
    void onWishlistLoaded(WishListResponseData data){
        wishListResponse.setTotalCount(data.getTotalCount());
            // Example: with a total of 25 and 10 items held, the page is appended and page
            // advances; once 25 are held, later replies add nothing.
            if (data.getTotalCount() > wishListResponse.getWishlistItemData().size()) {
                wishListResponse.getWishlistItemData().addAll(data.getWishlistItemData());
                adapter.notifyDataSetChanged();
                page++;
            }
        binding.setData(wishListResponse);
        binding.executePendingBindings();
    }

    /**
     * Keeps every bound item whose id differs, copies them back into wishListResponse and binds
     * the new object. Every item with a matching id is dropped, but the total always falls by
     * exactly one, even when the id is absent.
     */
    public void removeWishlistItem(int id){
        WishListResponseData item = new WishListResponseData();
        List<WishlistItemData> items = new ArrayList<>();
        for (WishlistItemData it : getBinding().getData().getWishlistItemData()){
          if (it.getId() != id){
              items.add(it);
          }
        }
        item.setWishlistItemData(items);
        item.setTotalCount(wishListResponse.getTotalCount() - 1);
        wishListResponse.getWishlistItemData().clear();
        wishListResponse.setTotalCount(item.getTotalCount());
        wishListResponse.getWishlistItemData().addAll(item.getWishlistItemData());
        adapter.notifyDataSetChanged();
        binding.setData(item);
    }
}
