/*
 * Handles the reply to removing a product from the wishlist for ProductCartPresenter. A response
 * code of 3 re-sends the removal with the current auth key, the holder's wishlistItemId parsed as
 * an Integer, and this same callback. Other replies hide the progress bar and store the auth key.
 * For a reply that isResponseValid accepts, a success clears the wishlist flag and item id, and
 * the server message is then shown as a toast.
 */
package com.lorvilia.mobikul.actions;

import static com.lorvilia.mobikul.helper.ErrorHandler.isResponseValid;
import static com.lorvilia.mobikul.helper.PreferenceHelper.getCustomerId;
import static com.lorvilia.mobikul.helper.PreferenceHelper.getStoreId;

import android.view.View;
import android.widget.Toast;

import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class WishlistRemoveCallback implements Callback<BaseModel> {
    final ProductCartPresenter holder;

    WishlistRemoveCallback(ProductCartPresenter productCartPresenter) {
        this.holder = productCartPresenter;
    }

    @Override
    public void onFailure(Call<BaseModel> call, Throwable t) {
        this.holder.dialog.dismiss();
        t.printStackTrace();
        ErrorHandler.handleError(t, this.holder.view.getActivity());
    }

    @Override
    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        if (response.body().getResponseCode() == 3) {
            // Integer.valueOf parses the stored id text, so a non-numeric id throws here. In this
            // call the customer id comes before the store id.
            RetrofitClient.getClient().create(ApiInterface.class).removeItemFromWishlist(SessionHelper.getInstance().getAuthKey(), "<API_KEY>", "<API_PASSWORD>", getCustomerId(this.holder.view.getContext()), getStoreId(this.holder.view.getContext()), Integer.valueOf(this.holder.wishlistItemId)).enqueue(this.holder.removeFromWishlistCallback);
            return;
        }
        this.holder.binding.progressBar.setVisibility(View.GONE);
        SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
        if (isResponseValid(this.holder.view.getActivity(), response, false)) {
            if (response.body().isSuccess()) {
                this.holder.view.productData.setIsInWishlist(false);
                // Cleared to an empty string so the product no longer carries a wishlist item id.
                this.holder.view.productData.setItemId("");
                this.holder.view.binding.setData(this.holder.view.productData);
            }
            // Shown for success and failure alike, as long as the reply passed validation.
            Toast.makeText(this.holder.view.getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
