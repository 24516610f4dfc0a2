/*
 * Handles the response for one non-list notification in OtherNotificationActivity. A failure or a
 * missing body dismisses the progress dialog and shows a request-failed snackbar. Response code 3
 * requests the same notificationId again with the session's current auth key. Any other code
 * stores the returned auth key and binds the notification data.
 */
package com.lorvilia.mobikul.activity;

import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.SnackbarUtils;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.notification.OtherNotificationResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OtherNotificationCallback implements Callback<OtherNotificationResponseData> {

    final OtherNotificationActivity activity;

    OtherNotificationCallback(OtherNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<OtherNotificationResponseData> call, Throwable t) {
        activity.mSweetAlertDialog.dismiss();
        t.printStackTrace();
        SnackbarUtils.makeSnackbar(activity, activity.getString(StringResources.error_request_failed)).show();
    }

    @Override
    public void onResponse(Call<OtherNotificationResponseData> call, Response<OtherNotificationResponseData> response) {
        // A missing body is handled like a network failure, but no stack trace is printed.
        if (response.body() == null) {
            activity.mSweetAlertDialog.dismiss();
            SnackbarUtils.makeSnackbar(activity, activity.getString(StringResources.error_request_failed)).show();
            return;
        }
        // The dialog stays open during this retry; the reply comes back through the activity's
        // notificationCallback.
        if (response.body().getResponseCode() == 3) {
            RetrofitClient.getClient().create(ApiInterface.class).getOtherNotificationData(
                    SessionHelper.getInstance().getAuthKey(),
                    "API_USERNAME",
                    "API_PASSWORD",
                    activity.notificationId).enqueue(activity.notificationCallback);
            return;
        } else {
            // The auth key is updated before binding, so later requests from any screen use the
            // new key.
            activity.mSweetAlertDialog.dismiss();
            SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
            activity.binding.setNotificationData(response.body());
        }
    }
}
