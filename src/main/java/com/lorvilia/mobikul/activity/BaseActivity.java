/*
 * Shared base for the app's screens, which sets up networking, the offline cart store, the cart
 * badge and the search box for every subclass. onCreate records the screen with RetrofitClient,
 * builds the Gson and CartDbHelper instances and registers a connectivity receiver that calls back
 * into networkAvailable and networkUnavailable. onDestroy undoes that registration, and onStop
 * clears pending Rx subscriptions and cancels this screen's queued requests. The cart badge is
 * always drawn from the cart count kept in preferences, so onCreateOptionsMenu, onResume and
 * updateCartBadge all read the same value.
 */
package com.lorvilia.mobikul.activity;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.DimenRes;
import com.lorvilia.mobikul.DrawableResources;
import com.lorvilia.mobikul.MenuResources;
import com.lorvilia.mobikul.NetworkStateReciever;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CartDbHelper;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.PreferenceHelper;

import io.reactivex.disposables.CompositeDisposable;

/**
 * <h1>BaseActivity</h1>
 * <p>base activity class for all activity in the project</p>
 */

public abstract class BaseActivity extends AppCompatActivity implements NetworkStateReciever.NetworkListener {

    /**
     * Static, so one flag is shared by every screen; each onCreate sets it to true and the first
     * networkAvailable call that shows the sync prompt sets it to false.
     */
    public static boolean isFirstCall;

    private void showToast(final String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * @param menuItem search menu item whose action view is set up.
     */
    protected void initSearchMenuItem(MenuItem menuItem) {
        // The action view must be a SearchView whose inner text field has the id search_src_text,
        // or the casts below fail.
        final SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        final SearchView searchView = (SearchView) menuItem.getActionView();
        final AutoCompleteTextView searchViewTextView = (SearchView.SearchAutoComplete) searchView.findViewById(ViewIds.search_src_text);
        searchViewTextView.setHintTextColor(Color.WHITE);
        searchViewTextView.setTextColor(Color.GRAY);
        // Search submissions go to the catalog activity class that the application object reports,
        // not to this screen.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(new ComponentName(getApplicationContext(), ((MobikulApplication) getApplication()).getCatalogActivityClass())));
    }

    @Override
    public void networkAvailable() {
        // The prompt appears only when the offline cart holds at least one item and no screen has
        // shown it since the last onCreate.
        if (mOfflineDataBaseHandler.getCartItemCount() > 0
                && BaseActivity.isFirstCall) {
            mSweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE);
            mSweetAlertDialog.setTitleText(getString(StringResources.sync_cart_with_server));
            mSweetAlertDialog.setContentText(getString(StringResources.sync_cart_with_server_body_message));
            mSweetAlertDialog.setConfirmText(getString(StringResources.yes));
            mSweetAlertDialog.setCancelText(getString(StringResources.no));
            // The button and text views are looked up only after show(), once the dialog has built
            // its layout.
            mSweetAlertDialog.show();

            // Both buttons share one params object: width wraps the text, height is the contextual
            // icon dimension, and the margins are in pixels.
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) getResources().getDimension(DimenRes.contextual_icon_dimens));
            params.setMargins(15, 5, 15, 5);

            mSweetAlertDialog.findViewById(ViewIds.confirm_button).setLayoutParams(params);
            mSweetAlertDialog.findViewById(ViewIds.confirm_button).setPadding(30, 20, 30, 20);
            mSweetAlertDialog.findViewById(ViewIds.confirm_button).setBackground(getResources().getDrawable(DrawableResources.btn_custom_style_small_radius));

            mSweetAlertDialog.findViewById(ViewIds.cancel_button).setLayoutParams(params);
            mSweetAlertDialog.findViewById(ViewIds.cancel_button).setPadding(30, 20, 30, 20);
            mSweetAlertDialog.findViewById(ViewIds.cancel_button).setBackground(getResources().getDrawable(DrawableResources.btn_custom_style_small_radius));
            ((TextView)(mSweetAlertDialog.findViewById(ViewIds.content_text))).setMinLines(2);
            // Only confirm gets a listener, which starts the sync; cancel keeps the dialog's
            // default behaviour.
            mSweetAlertDialog.setConfirmClickListener(new SyncCartConfirmListener(BaseActivity.this));
            // Cleared here so later connectivity changes do not prompt again until another
            // activity's onCreate sets the flag.
            BaseActivity.isFirstCall = false;
        }
    }

    @Override
    public void networkUnavailable() {
    }

    /**
     * Shared with subclasses and helper listeners, which replace and dismiss it; it holds
     * whichever dialog was shown most recently.
     */
    public SweetAlertDialog mSweetAlertDialog;

    public com.google.gson.Gson gson;

    public CartDbHelper mOfflineDataBaseHandler;
    /**
     * Created once per activity; onStop clears it, which disposes any subscriptions added so far.
     */
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    public NetworkStateReciever mNetworkStateReciever;
    public MenuItem mItemCart;

    @Override
    @SuppressLint("CommitPrefEdits")
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate and again in onStart, so the screen is recorded again on
        // each return to the foreground.
        RetrofitClient.setScreen(this);
        super.onCreate(savedInstanceState);
        gson = new com.google.gson.Gson();
        mOfflineDataBaseHandler = new CartDbHelper(this);
        BaseActivity.this.showBackButton(true);
        BaseActivity.isFirstCall = true;
        mNetworkStateReciever = new NetworkStateReciever();
        // The listener is added before registerReceiver, so the first broadcast that arrives can
        // already reach this activity.
        mNetworkStateReciever.addListener(this);
        registerReceiver(mNetworkStateReciever, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuResources.menu_main, menu);
        // The menu_main layout must contain both the search and the cart items, or the lookups
        // here return null.
        initSearchMenuItem(menu.findItem(ViewIds.menu_item_search));
        mItemCart = menu.findItem(ViewIds.menu_item_cart);
        // The cart icon must be a LayerDrawable; the badge shows the stored count, which defaults
        // to 0.
        AlertHelper.setCartBadgeCount(this, (LayerDrawable) mItemCart.getIcon(), PreferenceHelper.getCartCount(this, 0));
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mNetworkStateReciever.removeListener(this);
        // Pairs with the registration in onCreate; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(mNetworkStateReciever);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        final int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == ViewIds.menu_item_cart) {
            startActivity(new Intent(BaseActivity.this, CartActivity.class));
        }
        // Both handled cases still fall through to the superclass, so its result is what gets
        // returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mItemCart stays null until the options menu has been created, so the first onResume can
        // come before it.
        if (mItemCart != null) {
            AlertHelper.setCartBadgeCount(this, (LayerDrawable) mItemCart.getIcon(), PreferenceHelper.getCartCount(this, 0));
        }
    }

    @Override
    protected void onStart() {
        RetrofitClient.setScreen(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mCompositeDisposable.clear();
        // This activity's queued requests are cancelled when it stops, so their responses do not
        // reach a hidden screen.
        RetrofitClient.cancelAll(this);
    }

    /**
     * @param actionbarTitle - sets the title of actionbar
     */
    protected void setActionbarTitle(final String actionbarTitle) {
        // Returns without effect when the theme provides no support action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(actionbarTitle);
        }
    }

    /**
     * @param visible flag to set visibility to back button of the activity at start
     */
    protected void showBackButton(final boolean visible) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(visible);
        }
    }

    /**
     * @param visible flag to set visibility to home button of the activity at start
     */
    protected void showHomeButton(final boolean visible) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(visible);
        }
    }

    public void updateCartBadge(int totalItems) {
        // Rebuilding the menu runs onCreateOptionsMenu again, which draws the badge from the
        // stored count as well.
        invalidateOptionsMenu();
        // The count is written to the customerPreference file under cartCount; apply() updates the
        // in-memory value at once, so the read just below already sees totalItems.
        PreferenceHelper.getPreferencesEditor(this, "customerPreference").putInt("cartCount", totalItems).apply();
        if (mItemCart != null) {
            AlertHelper.setCartBadgeCount(this, (LayerDrawable) mItemCart.getIcon(), PreferenceHelper.getCartCount(this, 0));
        }
    }
}
