/*
 * Handles the server's reply to an account form sent by ActionSubmitHandler. Failures go to
 * ErrorHandler, and replies that ErrorHandler.isResponseValid rejects stop early. Response code 3
 * resends the form with the same item id and this callback. Any other valid reply dismisses the
 * wait dialog, resets the form, stores the returned auth key and shows the server message in a
 * snackbar.
 */
package com.lorvilia.mobikulmp.handler;

import android.app.Activity;

import com.lorvilia.mobikul.helper.DialogHelper;
import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SnackbarUtils;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikulmp.connection.MarketplaceConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SubmitResponseCallback implements Callback<BaseModel> {
    final ActionSubmitHandler owner;

    SubmitResponseCallback(ActionSubmitHandler actionSubmitHandler) {
        owner = actionSubmitHandler;
    }

    @Override
    public void onFailure(Call<BaseModel> call, Throwable t) {
        ErrorHandler.handleError(t, (Activity) owner.context);
    }

    @Override
    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
        if (!ErrorHandler.isResponseValid((Activity) owner.context, response, true)) {
            return;
        }
        // response code 3: the request is sent again
        if (response.body().getResponseCode() == 3) {
            MarketplaceConnection.submitAccountForm(owner.context, "<api_username>", "<api_password>", owner.formModel, owner.itemId, 0, owner.callback);
            return;
        }
        // The dialog dismissed here is the wait dialog that ActionSubmitHandler.submit opened
        // before sending.
        DialogHelper.dismissDialog(owner.context);
        owner.formModel.reset();
        SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
        SnackbarUtils.makeSnackbar((Activity) owner.context, response.body().getMessage()).show();
    }
}
