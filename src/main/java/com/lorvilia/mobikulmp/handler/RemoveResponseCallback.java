/*
 * Handles the server's reply to a removal sent from RemoveDialogHandler, working through that
 * owner's fields. A network failure goes to ErrorHandler, and an empty body is simply dropped;
 * both dismiss the progress dialog. Response code 3 resends the same removal with this callback
 * while the dialog stays up. Any other code dismisses it, toasts the server message and stores the
 * returned auth key.
 */
package com.lorvilia.mobikulmp.handler;

import android.app.Activity;
import android.widget.Toast;

import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikulmp.connection.MarketplaceConnection;
import com.lorvilia.mobikulmp.model.WishlistModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RemoveResponseCallback implements Callback<WishlistModel> {
    final RemoveDialogHandler owner;

    RemoveResponseCallback(RemoveDialogHandler removeDialogHandler) {
        owner = removeDialogHandler;
    }

    @Override
    public void onFailure(Call<WishlistModel> call, Throwable t) {
        ErrorHandler.handleError(t, (Activity) owner.context);
        if (owner.progressDialog != null)
            owner.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<WishlistModel> call, Response<WishlistModel> response) {
        if (response.body() == null) {
            if (owner.progressDialog != null)
                owner.progressDialog.dismiss();
            return;
        }

        // response code 3: the request is sent again
        if (response.body().getResponseCode() == 3) {
            // owner.callback is this same instance, so each code-3 reply starts another removal
            // request, and the progress dialog stays open until some other outcome arrives.
            MarketplaceConnection.removeItem(owner.context, owner.message, owner.itemId, owner.callback);
        } else {
            if (owner.progressDialog != null)
                owner.progressDialog.dismiss();
            Toast.makeText(owner.context, response.body().getMessage(), Toast.LENGTH_LONG).show();
            SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
        }
    }
}
