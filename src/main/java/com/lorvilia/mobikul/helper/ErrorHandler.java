/*
 * Turns failed network calls into snackbar messages and checks responses before they are used.
 * handleError closes the activity's alert dialog and then picks a message by exception type:
 * timeout, no network when an IOException arrives while offline, or a general failure.
 * isResponseValid returns false for a null or finishing activity. For a missing or empty body it
 * closes the dialog, optionally shows a snackbar and returns false.
 */
package com.lorvilia.mobikul.helper;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.activity.BaseActivity;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Response;

public class ErrorHandler {
    /**
     * SocketTimeoutException is a subclass of IOException, so it has to be tested first or
     * timeouts would fall into the network branch.
     */
    public static void handleError(Throwable t, Activity activity) {
        if (activity == null) {
            return;
        }
        // The cast means the activity must be a BaseActivity, and any other Activity throws
        // ClassCastException.
        DialogHelper.dismissAlert(((BaseActivity) activity).mSweetAlertDialog);
        t.printStackTrace();
        if (t instanceof SocketTimeoutException) {
            SnackbarUtils.makeSnackbar(activity, activity.getString(StringResources.error_request_timeout)).show();
        } else if (t instanceof IOException) {
            if (!isNetworkAvailable(activity)) {
                SnackbarUtils.makeSnackbar(activity, activity.getString(StringResources.error_no_network)).show();
            } else {
                // An IOException that happens while a network is connected is reported with the
                // timeout message too.
                SnackbarUtils.makeSnackbar(activity, activity.getString(StringResources.error_request_timeout)).show();
            }
        } else {
            SnackbarUtils.makeSnackbar(activity, activity.getString(StringResources.error_request_failed)).show();
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null active network counts as no connection, so this returns false without calling
            // isConnected.
            return (connectivity.getActiveNetworkInfo() != null) && connectivity.getActiveNetworkInfo().isConnected();
        }
        // A null context reports the network as available, so callers then show the timeout
        // message rather than the no-network one.
        return true;
    }

    public static boolean isResponseValid(final Activity activity, Response response, boolean showErrorMsg) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        // A body whose toString() is empty is treated the same as a missing body.
        if (response == null || response.body() == null || response.body().toString().isEmpty()) {
            DialogHelper.dismissDialog(activity);
            if (showErrorMsg) {
                SnackbarUtils.makeSnackbar(activity, activity.getString(StringResources.error_request_timeout)).show();
            }
            return false;
        } else {
            return true;
        }
    }
}
