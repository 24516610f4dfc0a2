/*
 * Shows the shopping cart. Each load fetches the cart through the shared retrofit client and hands
 * the reply to the CartDetailsCallback held in cartCallback, which fills the binding, while a
 * CartScrollListener moves the bottom bar. The cart is fetched on creation, on every resume and on
 * each new intent, so it refreshes whenever the screen comes back. isVirtual is written by the
 * callback and later passed on to checkout.
 */
package com.lorvilia.mobikul.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.ActivityCartBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.cart.CartDetailsResponse;

import retrofit2.Callback;

public class CartActivity extends BaseActivity {

    //Initializing databinding variable
    ActivityCartBinding binding;

    //Initializing variable
    public Boolean isVirtual = false;

    //Initialization of callback
    final Callback<CartDetailsResponse> cartCallback = new CartDetailsCallback(this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 0 and 1 both lead on to checkout when the called screen finished with
        // RESULT_OK; the isVirtual value current at that moment is passed in the intent.
        if (resultCode == RESULT_OK && (requestCode == 0 || requestCode == 1)) {
            Intent checkoutIntent = new Intent(CartActivity.this, CheckoutActivity.class);
            checkoutIntent.putExtra("isVirtual", isVirtual);
            startActivity(checkoutIntent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cart);
        showBackButton(true);
        setActionbarTitle(getString(R.string.title_activity_cart));
        // onResume also calls loadCartDetails, so a first launch sends two requests, both answered
        // by the same callback.
        loadCartDetails();
        binding.scrollView.setOnScrollChangeListener(new CartScrollListener(this));
    }

    /**
     * Reloads the cart details when the already created activity receives a new intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        setIntent(intent);
        loadCartDetails();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadCartDetails();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    //Loading the cart details on the UI.
    private void loadCartDetails() {
        // The container is made visible again here because an empty-cart reply hides it, and a
        // later load must be able to show items.
        binding.mainContainer.setVisibility(View.VISIBLE);
        RetrofitClient.getClient().create(ApiInterface.class)
                .getCartDetails(SessionHelper.getInstance().getAuthKey(), "your_api_username", "your_api_password", PreferenceHelper.getStoreId(this), AlertHelper.getScreenWidth(), PreferenceHelper.getQuoteId(this), PreferenceHelper.getCustomerId(this))
                .enqueue(cartCallback);
    }

    public ActivityCartBinding getBinding() {
        return binding;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
