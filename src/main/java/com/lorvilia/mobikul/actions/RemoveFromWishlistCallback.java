/*
 * Handles the reply to a remove-from-wishlist request for a catalog list item, using the item id
 * and UI handles kept on a shared ProductActionHandler. Response code 3 resends the removal with
 * the current auth key. Otherwise the progress UI is hidden, the new auth key is stored, and a
 * valid reply's message is shown as a toast. Only a successful reply clears the item's wishlist
 * flag and item id and redraws the list.
 */
package com.lorvilia.mobikul.actions;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RemoveFromWishlistCallback implements Callback<BaseModel> {
    final ProductActionHandler handler;

    RemoveFromWishlistCallback(ProductActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onFailure(Call<BaseModel> call, Throwable t) {
        handler.progressDialog.dismiss();
        // The cast throws unless the handler's context is a CatalogProductActivity.
        ErrorHandler.handleError(t, (CatalogProductActivity) handler.context);
    }

    @Override
    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        // Response code 3: send the same request again
        if (response.body().getResponseCode() == 3) {
            // wishlistItemId is converted with Integer.valueOf on every resend, so a non-numeric
            // id throws NumberFormatException and nothing is sent.
            RetrofitClient.getClient().create(ApiInterface.class).removeItemFromWishlist(SessionHelper.getInstance().getAuthKey(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", PreferenceHelper.getCustomerId(handler.context), PreferenceHelper.getStoreId(handler.context), Integer.valueOf(this.handler.wishlistItemId)).enqueue(this.handler.removeWishlistCallback);
            return;
        }
        if (this.handler.progressDialog != null) {
            this.handler.progressDialog.dismiss();
        }
        if (this.handler.loadingAnimation != null) {
            this.handler.loadingAnimation.setVisibility(View.GONE);
        }
        SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
        // When validation fails, nothing further is shown and the list is untouched.
        if (ErrorHandler.isResponseValid((Activity) this.handler.context, response, false)) {
            // Undoes what AddToWishlistCallback sets, at the same selectedPosition, so that
            // position must still point at the tapped item.
            if (response.body().isSuccess()) {
                ((CatalogProductActivity) this.handler.context).catalogData.getCatalogProductCollection().get(this.handler.selectedPosition).setInWishlist(false);
                ((CatalogProductActivity) this.handler.context).catalogData.getCatalogProductCollection().get(this.handler.selectedPosition).setItemId("");
                ((CatalogProductActivity) this.handler.context).productAdapter.notifyDataSetChanged();
            }
            // The toast appears for both success and failure, as long as the reply passed
            // validation.
            Toast.makeText(this.handler.context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
