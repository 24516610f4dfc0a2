/*
 * Completes a removal started by WishlistItemActions, using its dialog, context, item id and this
 * same callback instance. A null body only closes the progress dialog. Code 3 resends the removal
 * with the current auth key and leaves the dialog showing. Any other reply closes the dialog,
 * stores the returned auth key, asks WishlistActivty to drop the row on success, and shows the
 * store's message in a toast either way.
 */
package com.lorvilia.mobikul.actions;

import android.widget.Toast;

import com.lorvilia.mobikul.activity.WishlistActivty;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply to removing a wishlist item from the wishlist screen: on success the row goes
 * from the list; the store's message is shown either way.
 */
class WishlistItemRemoveCallback implements Callback<BaseModel> {
    final WishlistItemActions holder;

    WishlistItemRemoveCallback(WishlistItemActions holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(Call<BaseModel> call, Throwable t) {
        holder.dialog.dismiss();
        // The cast requires the holder's context to be a WishlistActivty; the success path casts
        // it the same way.
        ErrorHandler.handleError(t, (WishlistActivty) holder.context);
    }

    @Override
    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
        // A null body shows the user nothing, and the row stays in the list.
        if (response.body() == null) {
            holder.dialog.dismiss();
            return;
        }
        // Code 3 sends the same removal again with the session's current auth key.
        if (response.body().getResponseCode() == 3) {
            RetrofitClient.getClient().create(ApiInterface.class)
                    .removeItemFromWishlist(SessionHelper.getInstance().getAuthKey(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", PreferenceHelper.getCustomerId(holder.context), PreferenceHelper.getStoreId(holder.context), holder.itemId)
                    .enqueue(holder.removeCallback);
            return;
        }
        holder.dialog.dismiss();
        // Stored for success and failure alike, before the row is removed.
        SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
        // Only a successful reply drops the row, which is matched by the saved itemId.
        if (response.body().isSuccess()) {
            ((WishlistActivty) holder.context).removeWishlistItem(holder.itemId);
        }
        // The toast shows on failure too, so the user sees the store's reason when the row stays.
        Toast.makeText(holder.context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
    }
}
