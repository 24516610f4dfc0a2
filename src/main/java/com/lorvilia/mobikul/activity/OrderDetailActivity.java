/*
 * Shows one order's details. onCreate reads the order's incrementId from the launching intent,
 * shows a progress dialog that cannot be cancelled, and enqueues an order-detail request whose
 * reply goes to OrderDetailCallback, which holds this activity. The intent's fromNotification flag
 * decides whether Back opens a fresh home task or uses the normal back stack. When permission
 * request 2001 is granted, the order information PDF for the same incrementId is downloaded.
 */
package com.lorvilia.mobikul.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.lorvilia.mobikul.ColorRes;
import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.binding.ActivityOrderDetailBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.DownloadHelper;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.order.OrderDetailResponseData;

import retrofit2.Callback;

/**
 * <h1>OrderDetailActivity</h1>
 * Order Detail Screen Activity.
 */
public class OrderDetailActivity extends BaseActivity {
    ActivityOrderDetailBinding binding;
    /**
     * Replaced in onCreate by the intent's incrementId, which is then used both as the id in the
     * detail request and in the PDF download URL.
     */
    String incrementId = "";
    private boolean fromNotification = false;
    /**
     * Built once with a reference back to this activity, so the reply handler can reach its fields
     * such as binding.
     */
    final Callback<OrderDetailResponseData> orderDetailCallback = new OrderDetailCallback(this);

    @Override
    public void onBackPressed() {
        // Launched from a notification, Back starts the home activity in a new task and clears the
        // current one instead of finishing into the back stack.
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
        binding = DataBindingUtil.setContentView(this, LayoutRes.activity_order_detail);
        showBackButton(true);
        setActionbarTitle(getResources().getString(StringResources.my_order_detail_activity_title));
        incrementId = getIntent().getStringExtra("incrementId");
        // Read only when the extra is present; otherwise fromNotification keeps its false default.
        if (getIntent().hasExtra("fromNotification")) {
            fromNotification = getIntent().getBooleanExtra("fromNotification", false);
        }
        // An empty id leaves the action bar title set above; otherwise the activity title is
        // formatted from title_activity_order_noX with the id.
        if (!incrementId.equals("")) {
            setTitle(String.format(getString(StringResources.title_activity_order_noX), incrementId));
        }
        // binding.orderId stays unset when the launching intent carries no order_id.
        if (getIntent().hasExtra("order_id")) {
            binding.setOrderId(getIntent().getIntExtra("order_id", -1));
        }
        // The dialog cannot be cancelled, so it stays on screen until other code dismisses it.
        mSweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        mSweetAlertDialog.getProgressHelper().setBarColor(ColorRes.colorAccent);
        mSweetAlertDialog.setTitleText(getString(StringResources.please_wait));
        mSweetAlertDialog.setCancelable(false);
        mSweetAlertDialog.show();
        // The request is asynchronous: onCreate returns at once and orderDetailCallback handles
        // the reply.
        RetrofitClient.getClient().create(ApiInterface.class)
                .getOrderDetailsData(SessionHelper.getInstance().getAuthKey(), "API_USERNAME", "API_PASSWORD", incrementId, PreferenceHelper.getStoreId(this)).enqueue(orderDetailCallback);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // The download runs only when the first result is granted; an empty or denied result
            // does nothing. The URL is the base URL plus the order-info path with incrementId as
            // orderId, and the file name is the localized prefix followed by incrementId.
            case 2001:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    DownloadHelper.downloadFile(this, RetrofitClient.getBaseUrl() + "index.php//gdprhttp/gdpr/orderInfo?orderId=" + incrementId, getString(StringResources.customer_order_info_file_name) + incrementId, "application/pdf");
                }
                break;
        }
    }
}
