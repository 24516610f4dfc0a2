/*
 * Shows a notification's content. onCreate inflates the layout and calls loadNotification, which
 * sets up the action bar and reads notificationId and fromNotification from the intent. It then
 * shows a progress dialog that cannot be cancelled and enqueues a request whose reply goes to
 * OtherNotificationCallback. That callback holds this activity and can reach binding, including
 * its webView. Back opens a fresh home task when the screen was launched from a notification.
 */
package com.lorvilia.mobikul.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.lorvilia.mobikul.ColorRes;
import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.binding.ActivityOtherNotificationBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.notification.OtherNotificationResponseData;

import retrofit2.Callback;

/**
 * <h1>OtherNotificationActivity</h1>
 * Other Notification Screen Activity.
 */
public class OtherNotificationActivity extends BaseActivity {
    ActivityOtherNotificationBinding binding;
    /**
     * Null when the intent has no notificationId; it is passed unchanged in the request.
     */
    String notificationId;
    private boolean fromNotification = false;
    /**
     * Holds this activity so the reply can fill binding and close the dialog field.
     */
    Callback<OtherNotificationResponseData> notificationCallback = new OtherNotificationCallback(this);

    @Override
    public void onBackPressed() {
        if (fromNotification) {
            Intent openMainActivity = new Intent(this, ((MobikulApplication) getApplication()).getHomeActivityClass());
            openMainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(openMainActivity);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_other_notification);
        // binding must be assigned here, because loadNotification reads binding.webView.
        binding = DataBindingUtil.setContentView(this, LayoutRes.activity_other_notification);
        loadNotification();
    }

    private void loadNotification() {
        showBackButton(true);
        showHomeButton(true);
        setActionbarTitle(getResources().getString(StringResources.title_activity_other_notification));
        notificationId = getIntent().getStringExtra("notificationId");
        mSweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        mSweetAlertDialog.getProgressHelper().setBarColor(ColorRes.colorAccent);
        mSweetAlertDialog.setTitleText(getString(StringResources.please_wait));
        mSweetAlertDialog.setCancelable(false);
        mSweetAlertDialog.show();
        // Read only when the extra is present; otherwise fromNotification keeps its false default.
        if (getIntent().hasExtra("fromNotification")) {
            fromNotification = getIntent().getBooleanExtra("fromNotification", false);
        }
        // Set before the request is sent, so content the callback loads into the web view already
        // uses this font size.
        binding.webView.getSettings().setDefaultFontSize(16);
        // Asynchronous: loadNotification returns immediately and notificationCallback handles the
        // reply.
        RetrofitClient.getClient().create(ApiInterface.class)
                .getOtherNotificationData(SessionHelper.getInstance().getAuthKey(), "API_USERNAME", "API_PASSWORD", notificationId).enqueue(notificationCallback);
    }
}
