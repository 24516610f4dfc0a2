/*
 * Turns clicks on the order list and order screen into actions: opening an order's detail screen,
 * starting a reorder, or downloading the order information PDF. A reorder shows a non-cancelable
 * progress dialog and keeps the increment id and that dialog in package fields. ReorderCallback
 * reads these fields to dismiss the dialog and to resend the same request on a code-3 reply. One
 * ReorderCallback instance serves every reorder and retry from this object, so the fields hold
 * only the latest reorder.
 */
package com.lorvilia.mobikul.actions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lorvilia.mobikul.ColorRes;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.activity.OrderDetailActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.DownloadHelper;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.customer.order.OrderList;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Callback;

/**
 * Click handlers for orders: open one from the order list, and on the order screen put its items
 * back into the cart or download its information as a PDF.
 */
public class OrderActions {

    /**
     * Used for dialogs, strings and activity launches; ReorderCallback casts it to BaseActivity
     * and the download path casts it to Activity, so it must be an activity.
     */
    final Context context;
    /**
     * Set by onClickReorder before the request, and read by ReorderCallback when it resends on
     * code 3.
     */
    String incrementId;
    /**
     * Created per reorder and dismissed only by ReorderCallback.
     */
    SweetAlertDialog dialog;
    /**
     * Created once with this object, so every retry enqueues the same handler again.
     */
    final Callback<BaseModel> reorderCallback = new ReorderCallback(this);

    public OrderActions(Context context) {
        this.context = context;
    }

    public void onClickViewOrder(View view, OrderList order) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        // OrderDetailActivity receives these two extras, with canReorder taken from the list row.
        intent.putExtra("incrementId", order.getIncrementId());
        intent.putExtra("canReorder", order.isCanReorder());
        context.startActivity(intent);
    }

    public void onClickReorder(View view, String incrementId) {
        // Saved before the call so that a code-3 retry resends the same order.
        this.incrementId = incrementId;
        dialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        dialog.getProgressHelper().setBarColor(ColorRes.colorAccent);
        dialog.setTitleText(context.getString(StringResources.please_wait));
        // Not cancelable, so the dialog stays until the callback dismisses it.
        dialog.setCancelable(false);
        dialog.show();
        // Sends the session auth key with the stored store, customer and quote ids; Retrofit
        // delivers the reply to reorderCallback on the main thread.
        RetrofitClient.getClient().create(ApiInterface.class)
                .reorder(SessionHelper.getInstance().getAuthKey(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", PreferenceHelper.getStoreId(context), PreferenceHelper.getCustomerId(context), PreferenceHelper.getQuoteId(context), incrementId)
                .enqueue(reorderCallback);
    }

    /**
     * Downloads at once when storage may be written; otherwise asks for it with request code 2001,
     * and OrderDetailActivity downloads once it is granted.
     */
    public void onClickDownloadOrderInfo(View view, String incrementId) {
        // The URL is the base URL followed by the orderInfo path and the increment id, and the
        // file name is the localized prefix followed by the same id, so id 100000012 gives that
        // prefix plus 100000012.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            DownloadHelper.downloadFile(context, RetrofitClient.getBaseUrl() + "index.php//gdprhttp/gdpr/orderInfo?orderId=" + incrementId, context.getString(StringResources.customer_order_info_file_name) + incrementId, "application/pdf");
        } else {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2001);
        }
    }
}
