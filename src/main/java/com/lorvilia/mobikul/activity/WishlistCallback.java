/*
 * Handles the wishlist page response for WishlistActivty. A network failure dismisses the progress
 * dialog and reports through ErrorHandler. A missing body only dismisses the dialog, with no
 * message. Response code 3 requests the same page again for the stored store and customer ids.
 * Otherwise the auth key is stored and, if ErrorHandler accepts the response, the body goes to
 * activity.onWishlistLoaded.
 */
package com.lorvilia.mobikul.activity;

import android.util.Log;

import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.wishlist.WishListResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class WishlistCallback implements Callback<WishListResponseData> {

    final WishlistActivty activity;

    WishlistCallback(WishlistActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<WishListResponseData> call, Throwable t) {
        activity.mSweetAlertDialog.dismiss();
        t.printStackTrace();
        ErrorHandler.handleError(t, activity);
    }

    @Override
    public void onResponse(Call<WishListResponseData> call, Response<WishListResponseData> response) {
        if (response.body() == null) {
            activity.mSweetAlertDialog.dismiss();
            return;
        }
        if (response.body().getResponseCode() == 3) {
            // The retry asks for activity.page again at the current screen width and returns
            // through activity.responseCallback.
            RetrofitClient.getClient().create(ApiInterface.class).getWishListData(
                    SessionHelper.getInstance().getAuthKey(),
                    "API_USERNAME",
                    "API_PASSWORD",
                    PreferenceHelper.getStoreId(activity),
                    PreferenceHelper.getCustomerId(activity),
                    AlertHelper.getScreenWidth(),
                    activity.page
            ).enqueue(activity.responseCallback);
            return;
        } else {
            activity.mSweetAlertDialog.dismiss();
            // The auth key is updated even when the validity check below then rejects the
            // response.
            SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
            Log.d("DEBUG", "WishlistActivty onResponse :  " + ErrorHandler.isResponseValid(activity, response, false));
            // Only a response that isResponseValid accepts reaches onWishlistLoaded; a rejected
            // one leaves the list as it was.
            if (ErrorHandler.isResponseValid(activity, response, false)) {
                activity.onWishlistLoaded(response.body());
            }
        }
    }
}
