/*
 * Retrofit callback for NavigationHandler's logout request; a reply with a body only updates the
 * session's auth key.
 */
package com.lorvilia.mobikul.actions;

import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.BaseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of the logout request. NavigationHandler has already cleared the customer and restarted
 * the home screen when it sends the request, so only the session's auth key is kept.
 */
class LogoutCallback implements Callback<BaseModel> {

    final NavigationHandler handler;

    LogoutCallback(NavigationHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
        // A reply without a body leaves the current auth key unchanged.
        if (response.body() != null) {
            SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
        }
    }

    @Override
    public void onFailure(Call<BaseModel> call, Throwable t) {
        // Nothing is retried or shown to the user on failure; the stack trace is only printed.
        t.printStackTrace();
    }
}
