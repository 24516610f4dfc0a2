/*
 * Handles the server reply to a profile image upload started by ProfileImageFragment, sharing that
 * fragment's progressDialog and imageUri fields. A successful reply saves the returned URL as
 * customerProfileImage in the customerPreference store and has the fragment reload the profile
 * picture. An unsuccessful one replaces the progress dialog with an error dialog. The failure path
 * and each reply handled while attached clear imageUri.
 */
package com.lorvilia.mobikul.account;

import android.content.SharedPreferences;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.model.customer.accountInfo.UploadPicResponseData;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ProfileImageUploadCallback implements Callback<UploadPicResponseData> {

    final ProfileImageFragment fragment;

    ProfileImageUploadCallback(ProfileImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<UploadPicResponseData> call, Throwable t) {
        // Dismissal does not depend on isAdded, so the spinner closes even after detaching; the
        // toast needs an attached fragment for getString and its context.
        fragment.progressDialog.dismiss();
        fragment.imageUri = null;
        if (fragment.isAdded()) {
            Toast.makeText(fragment.getContext(), fragment.getString(StringResources.error_please_try_again), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(Call<UploadPicResponseData> call, Response<UploadPicResponseData> response) {
        fragment.progressDialog.dismiss();
        if (fragment.isAdded() && response.body() != null && response.body().getSuccess()) {
            Toast.makeText(fragment.getContext(), fragment.getString(StringResources.refreshing_profile_image), Toast.LENGTH_SHORT).show();
            SharedPreferences.Editor editor = PreferenceHelper.getPreferencesEditor(fragment.getContext(), "customerPreference");
            editor.putString("customerProfileImage", response.body().getUrl());
            // apply updates memory at once and writes to disk in the background, so the new URL is
            // stored before loadProfileImage runs.
            editor.apply();
            fragment.loadProfileImage();
            fragment.imageUri = null;
        } else if (fragment.isAdded()) {
            fragment.progressDialog = new SweetAlertDialog(fragment.getContext(), SweetAlertDialog.ERROR_TYPE);
            fragment.progressDialog.setTitleText(fragment.getString(StringResources.some_error));
            // A non-2xx reply has no parsed body, so the generic retry text is used instead of the
            // server message.
            fragment.progressDialog.setContentText(response.body() != null
                    ? response.body().getMessage()
                    : fragment.getString(StringResources.error_please_try_again));
            fragment.progressDialog.show();
            ((TextView) fragment.progressDialog.findViewById(ViewIds.content_text)).setMinLines(2);
            fragment.imageUri = null;
        }
    }
}
