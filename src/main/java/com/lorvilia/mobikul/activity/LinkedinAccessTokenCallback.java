package com.lorvilia.mobikul.activity;

import android.app.Activity;
import android.widget.Toast;

import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.model.customer.signin.LinkedinAccessToken;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The authorization-code exchange: with the access token, the member's profile is requested;
 * without one the sign-in ends with an error.
 */
class LinkedinAccessTokenCallback implements Callback<LinkedinAccessToken> {

    final LinkedinLoginActivity activity;

    LinkedinAccessTokenCallback(LinkedinLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<LinkedinAccessToken> call, Throwable t) {
        t.printStackTrace();
        fail();
    }

    @Override
    public void onResponse(Call<LinkedinAccessToken> call, Response<LinkedinAccessToken> response) {
        if (response.body() == null || response.body().getAccessToken() == null) {
            fail();
            return;
        }
        // The profile lives beside the OAuth pages on the LinkedIn host.
        RetrofitClient.getLinkedinClient().create(ApiInterface.class)
                .getLinkedinUserData("../../v1/people/~:(first-name,last-name,email-address,picture-url)?format=json",
                        "Bearer " + response.body().getAccessToken())
                .enqueue(new LinkedinUserDataCallback(activity));
    }

    private void fail() {
        Toast.makeText(activity, activity.getString(StringResources.sigin_error), Toast.LENGTH_SHORT).show();
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
