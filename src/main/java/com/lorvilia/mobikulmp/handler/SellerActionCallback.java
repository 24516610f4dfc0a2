/*
 * Retrofit callback shared by SellerInfoHandler's three actions. The action code picks which
 * request is sent again on code 3, and whether the order is reloaded after success. It reads and
 * dismisses the owner's progressDialog, and it reads the owner's context and itemId. owner.context
 * must be a SellerOrderDetailActivity, because the error path casts it to Activity and the reload
 * casts it to SellerOrderDetailActivity.
 */
package com.lorvilia.mobikulmp.handler;

import android.app.Activity;
import android.widget.Toast;

import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikulmp.activity.SellerOrderDetailActivity;
import com.lorvilia.mobikulmp.connection.MarketplaceConnection;
import com.lorvilia.mobikulmp.model.OrderDetailData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply to one SellerInfoHandler action: shows the server's message and, when a cancel or an
 * invoice succeeded, loads the order again so the order screen shows its new state.
 */
class SellerActionCallback<T extends BaseModel> implements Callback<T> {
    final SellerInfoHandler owner;
    final int action;

    SellerActionCallback(SellerInfoHandler owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // A network or parse failure never shows the server's message or reloads the order; it
        // only reports the error and closes the progress dialog.
        ErrorHandler.handleError(t, (Activity) owner.context);
        if (owner.progressDialog != null)
            owner.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // An empty body ends the request silently: the dialog closes, and no toast or reload
        // follows.
        if (response.body() == null) {
            if (owner.progressDialog != null)
                owner.progressDialog.dismiss();
            return;
        }
        // response code 3: the request is sent again
        if (response.body().getResponseCode() == 3) {
            // The progress dialog stays open because only this branch skips the dismiss. The new
            // reply comes back to this same callback instance through sendAction, and each further
            // reply with code 3 starts another send.
            owner.sendAction(action);
        } else {
            if (owner.progressDialog != null)
                owner.progressDialog.dismiss();
            Toast.makeText(owner.context, response.body().getMessage(), Toast.LENGTH_LONG).show();
            // Every non-3 reply, whether it succeeded or not, passes its auth key to
            // SessionHelper.
            SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
            // Only a successful cancel or invoice reloads the order. A mail reply and any failed
            // reply end after the toast.
            if (response.body().isSuccess() && action != SellerInfoHandler.SEND_MAIL) {
                MarketplaceConnection.getSellerOrderDetails(owner.context, owner.itemId, new Callback<OrderDetailData>() {
                    @Override
                    public void onResponse(Call<OrderDetailData> call, Response<OrderDetailData> reply) {
                        // A reload with no body leaves the screen as it was.
                        if (reply.body() != null) {
                            ((SellerOrderDetailActivity) owner.context).showOrderDetails(reply.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<OrderDetailData> call, Throwable t) {
                        ErrorHandler.handleError(t, (Activity) owner.context);
                    }
                });
            }
        }
    }
}
