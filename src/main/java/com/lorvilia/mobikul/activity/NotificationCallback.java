package com.lorvilia.mobikul.activity;

import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvilia.mobikul.DrawableResources;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.account.EmptyFragment;
import com.lorvilia.mobikul.adapter.NotificationListAdapter;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.notification.NotificationResponseData;
import com.lorvilia.mobikul.helper.SnackbarUtils;

import cn.pedant.SweetAlert.SweetAlertDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the notification list response for NotificationActivity. A response that ErrorHandler
 * rejects replaces the activity's dialog with an error dialog whose confirm and cancel listeners
 * both receive this callback. Response code 3 sends the list request again, sized to the screen's
 * pixel width and density, through the activity's notificationCallback. Otherwise the auth key is
 * stored and either the list goes into the recycler view or an empty-state fragment replaces the
 * whole content view.
 */
class NotificationCallback implements Callback<NotificationResponseData> {

    final NotificationActivity activity;

    NotificationCallback(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<NotificationResponseData> call, Throwable t) {
        activity.mSweetAlertDialog.dismiss();
        t.printStackTrace();
        // Network failures only show a snackbar, and no retry is offered.
        SnackbarUtils.makeSnackbar(activity, activity.getString(StringResources.error_request_failed)).show();
    }

    @Override
    public void onResponse(Call<NotificationResponseData> call, Response<NotificationResponseData> response) {
        // The false argument is passed on to isResponseValid unchanged; any response it rejects
        // ends here with the error dialog.
        if (!ErrorHandler.isResponseValid(activity, response, false)) {
            activity.mSweetAlertDialog = new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE);
            activity.mSweetAlertDialog.setContentText(activity.getResources().getString(StringResources.error_please_try_again));
            activity.mSweetAlertDialog.setTitleText(activity.getResources().getString(StringResources.error_request_failed));
            activity.mSweetAlertDialog.setCanceledOnTouchOutside(false);
            activity.mSweetAlertDialog.showCancelButton(true);
            activity.mSweetAlertDialog.setConfirmClickListener(new RecreateClickListener(this));
            activity.mSweetAlertDialog.setCancelClickListener(new DismissClickListener(this));
            activity.mSweetAlertDialog.show();
            ((TextView) activity.mSweetAlertDialog.findViewById(ViewIds.content_text)).setMinLines(2);
            return;
        }
        // The progress dialog stays open during the retry, and the reply comes back through this
        // same callback path.
        if (response.body().getResponseCode() == 3) {
            RetrofitClient.getClient().create(ApiInterface.class).getNotificationsList(
                    SessionHelper.getInstance().getAuthKey(),
                    "API_USERNAME",
                    "API_PASSWORD",
                    PreferenceHelper.getStoreId(activity),
                    activity.getResources().getDisplayMetrics().widthPixels,
                    activity.getResources().getDisplayMetrics().density).enqueue(activity.notificationCallback);
            return;
        } else {
            activity.mSweetAlertDialog.dismiss();
            if (ErrorHandler.isResponseValid(activity, response, false)) {
                SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
                // A list with at least one entry fills the recycler view; an empty list shows the
                // empty state instead.
                if (response.body().getNotificationList().size() != 0) {
                    activity.binding.notificationRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    activity.adapter = new NotificationListAdapter(activity, response.body().getNotificationList());
                    activity.binding.notificationRecyclerView.setAdapter(activity.adapter);
                } else {
                    FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                    // Replacing android.R.id.content swaps out the activity's whole layout, tagged
                    // with the fragment's simple class name.
                    transaction.replace(
                            android.R.id.content,
                            EmptyFragment.newInstance(
                                    DrawableResources.ic_vector_empty_notification,
                                    activity.getString(StringResources.empty_notification),
                                    activity.getString(StringResources.visit_later_to_check_your_notification)),
                            EmptyFragment.class.getSimpleName());
                    // Allowing state loss stops the commit from throwing IllegalStateException
                    // when the reply arrives after the activity has saved its state.
                    transaction.commitAllowingStateLoss();
                }
            }
        }
    }
}
