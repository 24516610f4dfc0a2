/*
 * Handles the cart-details reply for a CartActivity. A failed request shows a snackbar, and an
 * invalid reply shows an error dialog offering retry or dismiss. Response code 3 sends the same
 * request again with the activity's shared callback. A valid reply stores the returned auth key,
 * updates the cart badge, binds the data and then either lists the items or swaps in an empty-cart
 * fragment. It writes the activity's binding, isVirtual and mSweetAlertDialog directly, which
 * works because both classes are in the same package.
 */
package com.lorvilia.mobikul.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.account.EmptyFragment;
import com.lorvilia.mobikul.actions.CartController;
import com.lorvilia.mobikul.adapter.CartAdapter;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.cart.CartDetailsResponse;
import com.lorvilia.mobikul.helper.SnackbarUtils;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CartDetailsCallback implements Callback<CartDetailsResponse> {
    final CartActivity cartActivity;

    CartDetailsCallback(CartActivity cartActivity) {
        this.cartActivity = cartActivity;
    }

    //methode called when request fails for cart data
    @Override
    public void onFailure(Call<CartDetailsResponse> call, Throwable t) {
        t.printStackTrace();
        // Only a message is shown here, with no retry, unlike the invalid-reply path below.
        SnackbarUtils.makeSnackbar(cartActivity, cartActivity.getString(R.string.error_request_failed)).show();
    }

    @Override
    public void onResponse(Call<CartDetailsResponse> call, Response<CartDetailsResponse> response) {
        /** error validations **/
        if (!ErrorHandler.isResponseValid(cartActivity, response, false)) {
            // The dialog is stored in the activity's mSweetAlertDialog, replacing any earlier one;
            // confirm and cancel go to RecreateClickListener and DismissClickListener, both given
            // this callback.
            cartActivity.mSweetAlertDialog = new SweetAlertDialog(cartActivity, SweetAlertDialog.ERROR_TYPE);
            cartActivity.mSweetAlertDialog.setContentText(cartActivity.getResources().getString(R.string.error_please_try_again));
            cartActivity.mSweetAlertDialog.setTitleText(cartActivity.getResources().getString(R.string.error_request_failed));
            cartActivity.mSweetAlertDialog.setCanceledOnTouchOutside(false);
            cartActivity.mSweetAlertDialog.showCancelButton(true);
            cartActivity.mSweetAlertDialog.setConfirmClickListener(new RecreateClickListener(this));
            cartActivity.mSweetAlertDialog.setCancelClickListener(new DismissClickListener(this));
            if (cartActivity != null && !cartActivity.isFinishing()) {
                // Showing a dialog on a finishing activity is skipped because its window is going
                // away.
                cartActivity.mSweetAlertDialog.show();
            }

            // The content text view is looked up by id after the dialog is shown and given a
            // minimum of two lines of height.
            if ((cartActivity.mSweetAlertDialog != null) && (cartActivity.mSweetAlertDialog.findViewById(R.id.content_text)!=null)) {
                ((TextView) cartActivity.mSweetAlertDialog.findViewById(R.id.content_text)).setMinLines(2);
            }
            return;
        }

        /** response code 3: the cart details are requested again **/
        if (response.body().getResponseCode() == 3) {
            // Code 3 rebuilds the request from current session and preference values and routes it
            // back into this same callback through cartActivity.cartCallback, so each further code
            // 3 reply triggers another request.
            RetrofitClient.getClient().create(ApiInterface.class)
                    .getCartDetails(SessionHelper.getInstance().getAuthKey(), "your_api_username", "your_api_password", PreferenceHelper.getStoreId(cartActivity), AlertHelper.getScreenWidth(), PreferenceHelper.getQuoteId(cartActivity), PreferenceHelper.getCustomerId(cartActivity))
                    .enqueue(cartActivity.cartCallback);


            /** error validations **/
        } else if (ErrorHandler.isResponseValid(cartActivity, response, false)) {
            // The returned auth key replaces the session's key first, so requests made afterwards
            // carry it.
            SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
            cartActivity.updateCartBadge(response.body().getCartCount());
            cartActivity.binding.setData(response.body());
            //Initializing action handler
            cartActivity.binding.setHandler(new CartController(cartActivity));
            // executePendingBindings applies the new data and handler at once instead of on the
            // next frame.
            cartActivity.binding.executePendingBindings();

            //Initializing variable
            cartActivity.isVirtual = response.body().getIsVirtual();
            //handling empty cart
            if (response.body().getItems().size() == 0) {
                cartActivity.binding.mainContainer.setVisibility(View.GONE);
                FragmentTransaction transaction = cartActivity.getSupportFragmentManager().beginTransaction();
                transaction.replace(android.R.id.content, EmptyFragment.newInstance(R.drawable.ic_vector_empty_cart, cartActivity.getString(R.string.empty_bag), cartActivity.getString(R.string.add_item_to_your_bag_now)), EmptyFragment.class.getSimpleName());
                transaction.commitAllowingStateLoss();
            } else {
                // A new layout manager and adapter are set on every reply, so the list is rebuilt
                // from the latest items.
                cartActivity.binding.cartItemsRecyclerView.setLayoutManager(new LinearLayoutManager(cartActivity));
                cartActivity.binding.cartItemsRecyclerView.setAdapter(new CartAdapter(cartActivity, response.body().getItems()));
            }
        }


    }
}
