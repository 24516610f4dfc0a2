/*
 * Receives the advanced-search form data for AdvanceSearchActivity. A failure dismisses the
 * progress dialog and hands the error to ErrorHandler, while an empty body only dismisses the
 * dialog. Response code 3 asks for the form again, and the result goes to the activity's
 * formCallback. Any other code stores the auth key and the form data, attaches an
 * AdvanceSearchHandler and builds the form.
 */
package com.lorvilia.mobikul.activity;

import com.lorvilia.mobikul.actions.AdvanceSearchHandler;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.search.AdvanceSearchFormData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AdvanceSearchCallback implements Callback<AdvanceSearchFormData> {

    final AdvanceSearchActivity activity;

    AdvanceSearchCallback(AdvanceSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<AdvanceSearchFormData> call, Throwable t) {
        t.printStackTrace();
        activity.mSweetAlertDialog.dismiss();
        ErrorHandler.handleError(t, activity);
    }

    @Override
    public void onResponse(Call<AdvanceSearchFormData> call, Response<AdvanceSearchFormData> response) {
        if (response.body() == null) {
            // No error is reported on this path, so the user sees only the dialog close and no
            // form.
            activity.mSweetAlertDialog.dismiss();
            return;
        }
        // Response code 3: the session expired, so the request is sent again
        if (response.body().getResponseCode() == 3) {
            RetrofitClient
                    .getClient()
                    .create(ApiInterface.class)
                    .getAdvanceSearchFormData(SessionHelper.getInstance().getAuthKey(), "API_USERNAME", "API_PASSWORD", PreferenceHelper.getStoreId(activity))
                    .enqueue(activity.formCallback);
        } else {
            SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
            activity.mSweetAlertDialog.dismiss();
            // formData is assigned before the handler is attached and setupForm runs, so both see
            // the new response.
            activity.formData = response.body();
            activity.binding.setHandler(new AdvanceSearchHandler(activity));
            activity.setupForm();
        }
    }

}
