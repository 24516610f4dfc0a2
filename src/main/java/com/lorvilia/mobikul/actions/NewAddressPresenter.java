/*
 * Backs the new-address screen. It validates the address form, posts it with saveAddress and
 * leaves the reply to AddressSaveCallback. That callback reads the progressDialog and addressData
 * stored here and resends through the same saveCallback on response code 3. Back and cancel clicks
 * are forwarded to the activity's location methods. downloadAddressInfo either asks for storage
 * permission or fetches the address-information PDF, and the context must be a NewAddressActivity
 * for the casts to hold.
 */
package com.lorvilia.mobikul.actions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.lorvilia.mobikul.ColorRes;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.activity.NewAddressActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.DownloadHelper;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.customer.address.AddressFormResponseData;
import com.lorvilia.mobikul.helper.SnackbarUtils;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.json.JSONObject;

import retrofit2.Callback;

public class NewAddressPresenter {

    /**
     * After a successful save AddressSaveCallback replaces this with its success alert.
     */
    SweetAlertDialog progressDialog;
    final Context context;
    /**
     * The last JSON built from the form; a resend on response code 3 posts this same object.
     */
    JSONObject addressData;
    /**
     * Created once with this presenter, so every save and resend share one callback.
     */
    final Callback<BaseModel> saveCallback = new AddressSaveCallback(this);

    public NewAddressPresenter(Context context) {
        this.context = context;
    }

    /**
     * Back restarts location updates on the activity; cancel re-fetches the current address there.
     */
    public void onBackClicked() {
        ((NewAddressActivity) context).startLocationUpdates();
    }

    public void onCancelClicked() {
        ((NewAddressActivity) context).fetchCurrentAddress();
    }

    public void onClickSaveAddress(View view, AddressFormResponseData addressFormResponseData) {
        if (addressFormResponseData.isFormValidated((NewAddressActivity) context)) {
            // A form that passes validation can still yield null here, which leads to the same
            // snackbar as a failed validation.
            addressData = addressFormResponseData.getNewAddressData(context);
            Log.d("DEBUG", "onClickSaveAddress: " + addressData);
            if (addressData != null) {
                progressDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
                progressDialog.getProgressHelper().setBarColor(ColorRes.colorAccent);
                progressDialog.setTitleText(context.getString(StringResources.please_wait));
                progressDialog.setCancelable(false);
                progressDialog.show();
                // The billing address id is read from the activity at send time.
                RetrofitClient.getClient().create(ApiInterface.class).saveAddress(SessionHelper.getInstance().getAuthKey(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", PreferenceHelper.getStoreId(context), PreferenceHelper.getCustomerId(context), ((NewAddressActivity) context).getBillingAddressId(), addressData).enqueue(saveCallback);
            } else {
                // The keyboard is hidden before the alert in both failure paths.
                AlertHelper.hideKeyboard((NewAddressActivity) context);
                Context activity = context;
                SnackbarUtils.makeSnackbar((NewAddressActivity) activity, context.getString(StringResources.msg_fill_req_field)).show();
            }
        } else {
            AlertHelper.hideKeyboard((NewAddressActivity) context);
            Context activity = context;
            SnackbarUtils.makeSnackbar((NewAddressActivity) activity, context.getString(StringResources.msg_fill_req_field)).show();
        }
    }

    public void downloadAddressInfo() {
        // Without storage permission this call only requests it, with request code 2001, and
        // downloads nothing.
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Activity.requestPermissions exists only from API 23 (M), hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                ((Activity) context).requestPermissions(permissions, 2001);
            }
        } else {
            // The activity's billingAddressId goes into the query. The file is saved under
            // customer_address_information_file_name as application/pdf.
            String url = RetrofitClient.getBaseUrl() + "shopmp/index.php//shopgdprhttp/gdpr/addressInfo?addressId=" + ((NewAddressActivity) context).billingAddressId;
            DownloadHelper.downloadFile(context.getApplicationContext(), url, context.getString(StringResources.customer_address_information_file_name), "application/pdf");
        }
    }
}
