package com.lorvilia.mobikul.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.model.customer.signin.LinkedinUserData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Ends the LinkedIn sign-in: the member's profile goes back to the caller as the
 * linkedInUserData extra.
 */
class LinkedinUserDataCallback implements Callback<LinkedinUserData> {

    final LinkedinLoginActivity activity;

    LinkedinUserDataCallback(LinkedinLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<LinkedinUserData> call, Throwable t) {
        t.printStackTrace();
        Toast.makeText(activity, activity.getString(StringResources.sigin_error), Toast.LENGTH_SHORT).show();
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

    @Override
    public void onResponse(Call<LinkedinUserData> call, Response<LinkedinUserData> response) {
        if (response.body() == null) {
            onFailure(call, new IllegalStateException("No LinkedIn profile: HTTP " + response.code()));
            return;
        }
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("linkedInUserData", response.body()));
        activity.finish();
    }
}
