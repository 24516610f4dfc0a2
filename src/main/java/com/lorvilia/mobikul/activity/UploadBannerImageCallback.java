/*
 * Handles the result of uploading a customer banner image for CustomerDashboardActivity. Each
 * outcome first dismisses the activity's progress dialog and clears its photoUri. On success, the
 * returned URL is stored in the "customerPreference" preferences before loadBannerImage is called.
 * A server rejection replaces the activity's dialog with an error dialog that shows the server
 * message.
 */
package com.lorvilia.mobikul.activity;

import android.content.SharedPreferences;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.model.customer.accountInfo.UploadPicResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UploadBannerImageCallback implements Callback<UploadPicResponseData> {

  final CustomerDashboardActivity activity;

  UploadBannerImageCallback(final CustomerDashboardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(Call<UploadPicResponseData> call, Throwable t) {
    activity.mSweetAlertDialog.dismiss();
    // Clearing the pending URI on failure too means a later upload never reuses a stale capture.
    activity.photoUri = null;
    Toast.makeText(activity, activity.getString(StringResources.error_please_try_again), Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onResponse(Call<UploadPicResponseData> call, Response<UploadPicResponseData> response) {
    activity.mSweetAlertDialog.dismiss();
    activity.photoUri = null;
    // A missing body gets the same retry toast as a network failure.
    if (response.body() == null) {
      Toast.makeText(activity, activity.getString(StringResources.error_please_try_again), Toast.LENGTH_SHORT).show();
      return;
    }
    if (response.body().isSuccess()) {
      Toast.makeText(activity, activity.getString(StringResources.refreshing_banner_image), Toast.LENGTH_SHORT).show();
      SharedPreferences.Editor editor = PreferenceHelper.getPreferencesEditor(activity, "customerPreference");
      editor.putString("customerBannerImage", response.body().getUrl());
      // apply() updates the in-memory preferences at once, so loadBannerImage can read the new URL
      // before the disk write ends.
      editor.apply();
      activity.loadBannerImage();
    } else {
      // The error dialog is stored back on the activity, so its next dismiss() call acts on this
      // dialog.
      activity.mSweetAlertDialog = new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE);
      SweetAlertDialog mSweetAlertDialog = activity.mSweetAlertDialog;
      mSweetAlertDialog.setTitleText(activity.getString(StringResources.some_error));
      mSweetAlertDialog.setContentText(response.body().getMessage());
      // The text view is looked up only after show(), once the dialog's layout has been created;
      // minimum two lines keeps short messages from collapsing the dialog.
      mSweetAlertDialog.show();
      ((TextView) activity.mSweetAlertDialog.findViewById(ViewIds.content_text)).setMinLines(2);
    }
  }
}
