/*
 * Drives the account-information screen: it opens a date picker whose DatePickerCallback writes
 * the chosen date of birth into the activity's binding, validates and submits the edited
 * AccountInfoResponseData through Retrofit, and starts a PDF download of the customer's data. The
 * presenter and AccountInfoResponseCallback share state. The callback reads activity, accountInfo
 * and progressDialog, and reuses saveCallback to resend the request. saveAccountInfo2 must run
 * before any callback fires, since it is the only place where accountInfo and progressDialog are
 * set.
 */
package com.lorvilia.mobikul.actions;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.AccountInfoActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.DownloadHelper;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.accountInfo.AccountInfoResponseData;
import com.lorvilia.mobikul.model.customer.accountInfo.SaveAccountInfoResponseData;

import java.util.Calendar;

import retrofit2.Callback;

public class AccountInfoPresenter {

    AccountInfoActivity activity;
    AccountInfoResponseData accountInfo;
    /**
     * One callback instance is built with this presenter and passed to every save request,
     * including the resends made from inside the callback itself.
     */
    Callback<SaveAccountInfoResponseData> saveCallback = new AccountInfoResponseCallback(this);
    SweetAlertDialog progressDialog;

    public AccountInfoPresenter(Context context) {
        // The cast means the presenter only works with an AccountInfoActivity; any other Context
        // throws ClassCastException here.
        this.activity = (AccountInfoActivity) context;
    }

    public void showDatePicker(View view, String format) {
        Calendar mcurrentDate = Calendar.getInstance();
        // The same Calendar is handed to the listener, which overwrites its date fields with the
        // picked date before formatting, so the picker opens on today's date.
        DatePickerCallback datePickerCallback = new DatePickerCallback(this, mcurrentDate, format);
        DatePickerDialog dialog = new DatePickerDialog(activity, datePickerCallback, mcurrentDate.get(Calendar.YEAR), mcurrentDate.get(Calendar.MONTH), mcurrentDate.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    public void saveAccountInfo2(View view, AccountInfoResponseData accountInfo) {

        this.accountInfo = accountInfo;
        // When validation fails, nothing is sent and no progress dialog is shown.
        if (this.accountInfo.isFormValidated(this.activity)) {
            AlertHelper.hideKeyboard(activity);
            progressDialog = new SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.getProgressHelper().setBarColor(R.color.colorAccent);
            progressDialog.setTitleText(activity.getString(R.string.please_wait));
            // Not cancelable, so the dialog stays up until the callback dismisses it on success,
            // error or failure.
            progressDialog.setCancelable(false);
            progressDialog.show();
            // Gender goes as its string form and the checkbox as 1 or 0. Slashes in the date are
            // swapped for dashes, so "05/03/1990" is sent as "05-03-1990".
            RetrofitClient.getClient().create(ApiInterface.class).saveAccountInfo(SessionHelper.getInstance().getAuthKey(), "API_USERNAME", "API_PASSWORD", PreferenceHelper.getCustomerId(this.activity), accountInfo.getPrefixValue(), accountInfo.getFirstName(), accountInfo.getMiddleName(), accountInfo.getLastName(), accountInfo.getEmail(), accountInfo.getDOBValue().replace("/", "-"), accountInfo.getTaxValue(), accountInfo.getSuffixValue(), String.valueOf(accountInfo.getGenderValue()), accountInfo.getIsChecked() ? 1 : 0, accountInfo.getCurrentPassword(), accountInfo.getNewPassword(), accountInfo.getConfirmNewPassword(),accountInfo.getMobile(), PreferenceHelper.getStoreId(this.activity)).enqueue(saveCallback);
        }
    }

    protected void saveCustomerPreferences(String customerName, String customerEmail) {
        try {
            // Written with apply(), so the values reach disk asynchronously. Any exception is
            // printed and otherwise ignored.
            SharedPreferences.Editor customerPreferences = PreferenceHelper.getPreferencesEditor(this.activity, "customerPreference");
            customerPreferences.putString("customerName", customerName);
            customerPreferences.putString("customerEmail", customerEmail);
            customerPreferences.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void downloadCustomerInfo(){
        // Without the permission, this call only asks for it, with request code 2001 and only on
        // API 23 or newer, and downloads nothing. The download happens on a later call once the
        // permission is granted.
        if (ContextCompat.checkSelfPermission(this.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= 23) {
                    String[] s = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    this.activity.requestPermissions(s, 2001);
                }
            } else {
            // Builds the URL from the Retrofit base URL, a fixed path and the customer id as a
            // query parameter.
            String url = RetrofitClient.getBaseUrl() + "index.php//gdprhttp/gdpr/customerInfo?customerId=" + PreferenceHelper.getCustomerId(this.activity);
            DownloadHelper.downloadFile(this.activity, url, this.activity.getString(R.string.customer_information_file_name), "application/pdf");
        }
    }
}
