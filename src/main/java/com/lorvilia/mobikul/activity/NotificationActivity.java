/*
 * Shows the notification list. onCreate sets the layout and calls loadNotifications. That method
 * configures the action bar, shows a progress dialog and enqueues the notification request with
 * the auth key, store id, screen width and display density. The response is handled by
 * notificationCallback.
 */
package com.lorvilia.mobikul.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.ColorRes;
import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.adapter.NotificationListAdapter;
import com.lorvilia.mobikul.binding.NotificationBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.notification.NotificationResponseData;

import retrofit2.Callback;

public class NotificationActivity extends BaseActivity {
    Callback<NotificationResponseData> notificationCallback = new NotificationCallback(this);
    NotificationBinding binding;
    NotificationListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, LayoutRes.activity_notification);

        loadNotifications();
    }

    private void loadNotifications() {
        showBackButton(true);
        showHomeButton(true);
        setActionbarTitle(getResources().getString(StringResources.title_activity_notification));
        // The user cannot cancel this progress dialog, and this class never dismisses it.
        mSweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        mSweetAlertDialog.getProgressHelper().setBarColor(ColorRes.colorAccent);
        mSweetAlertDialog.setTitleText(getString(StringResources.please_wait));
        mSweetAlertDialog.setCancelable(false);
        mSweetAlertDialog.show();

        // The request runs asynchronously, so loadNotifications returns before any data arrives.
        RetrofitClient.getClient().create(ApiInterface.class).getNotificationsList(SessionHelper.getInstance().getAuthKey(), "API_USERNAME", "API_PASSWORD",
                PreferenceHelper.getStoreId(this),
                AlertHelper.getScreenWidth(),
                getResources().getDisplayMetrics().density)
                .enqueue(notificationCallback);
    }
}
