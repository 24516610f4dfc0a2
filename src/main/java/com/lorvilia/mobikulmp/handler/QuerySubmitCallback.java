/*
 * Handles the server's reply to a query sent by QuerySubmitHandler. Failures go to ErrorHandler,
 * and replies that ErrorHandler.isResponseValid rejects stop early. Response code 3 resends the
 * query with the same form and this callback. Any other valid reply dismisses the wait dialog,
 * shows a success alert, resets the form, stores the returned auth key and toasts the server
 * message.
 */
package com.lorvilia.mobikulmp.handler;

import android.app.Activity;
import android.widget.Toast;

import com.lorvilia.mobikul.helper.DialogHelper;
import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.connection.MarketplaceConnection;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class QuerySubmitCallback implements Callback<BaseModel> {
    final QuerySubmitHandler owner;

    QuerySubmitCallback(QuerySubmitHandler queryResponseCallback) {
        owner = queryResponseCallback;
    }

    @Override
    public void onFailure(Call<BaseModel> call, Throwable t) {
        ErrorHandler.handleError(t, (Activity) owner.context);
    }

    @Override
    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
        // Returning here skips the dialog dismissal, form reset and auth key update below.
        if (!ErrorHandler.isResponseValid((Activity) owner.context, response, true)) {
            return;
        }

        // response code 3: the request is sent again
        if (response.body().getResponseCode() == 3) {
            MarketplaceConnection.submitQuery(owner.context, "<api_username>", "<api_password>", owner.formModel, owner.callback);
            return;
        }
        DialogHelper.dismissDialog(owner.context);
        DialogHelper.createAlertDialog(owner.context, SweetAlertDialog.SUCCESS_TYPE, owner.context.getResources().getString(R.string.query_submitted), true, true);
        // The form is reset only after a successful reply, so a failed or rejected submission
        // keeps what the user entered.
        owner.formModel.reset();
        SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
        Toast.makeText(owner.context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
    }
}
