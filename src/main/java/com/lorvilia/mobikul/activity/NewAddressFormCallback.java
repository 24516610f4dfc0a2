/*
 * Handles the address-form request for NewAddressActivity. A failure or an empty body dismisses
 * the progress dialog and shows a request-failed snackbar. Response code 3 asks for the form again
 * for the activity's billingAddressId, with the result going to activity.formCallback. Any other
 * code stores the auth key and the response, initialises the prefix and suffix positions and shows
 * the GDPR terms. It then sets up the prefix, suffix and country spinners, prefills the names,
 * binds the data and presenter and lays out the street lines.
 */
package com.lorvilia.mobikul.activity;

import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.actions.NewAddressPresenter;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.SnackbarUtils;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.address.AddressFormResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class NewAddressFormCallback implements Callback<AddressFormResponseData> {

    final NewAddressActivity activity;

    NewAddressFormCallback(NewAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<AddressFormResponseData> call, Throwable t) {
        t.printStackTrace();
        activity.mSweetAlertDialog.dismiss();
        SnackbarUtils.makeSnackbar(activity,activity.getString(StringResources.error_request_failed)).show();
    }

    @Override
    public void onResponse(Call<AddressFormResponseData> call, Response<AddressFormResponseData> response) {
        // An empty body, for example from an error status, is reported the same way as a network
        // failure.
        if (response.body() == null) {
            activity.mSweetAlertDialog.dismiss();
            SnackbarUtils.makeSnackbar(activity,activity.getString(StringResources.error_request_failed)).show();
            return;
        }
        // Response code 3: the session expired, so the request is sent again
        if (response.body().getResponseCode() == 3) {
            RetrofitClient
                    .getClient()
                    .create(ApiInterface.class)
                    .getAddressFormData(SessionHelper.getInstance().getAuthKey(),"API_USERNAME","API_PASSWORD",PreferenceHelper.getCustomerId(activity),PreferenceHelper.getStoreId(activity),activity.billingAddressId)
                    .enqueue(activity.formCallback);
        }else {
            activity.mSweetAlertDialog.dismiss();
            SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
            // addressFormResponse is assigned before the setup steps because the spinner
            // listeners, such as CountrySelectedListener and PrefixSelectedListener, read it from
            // the activity.
            activity.addressFormResponse = response.body();
            activity.addressFormResponse.initPrefixSelectedItemPosition();
            activity.addressFormResponse.initSuffixSelectedItemPosition();
            activity.showGdprTerms();
            activity.setupPrefixSpinner();
            activity.setupSuffixSpinner();
            activity.setupCountrySpinner();
            activity.prefillNames();
            activity.binding.setData(activity.addressFormResponse);
            activity.binding.setHandler(new NewAddressPresenter(activity));
            // Flushes the binding at once, so the bound views hold the form data before
            // setupStreetLines runs.
            activity.binding.executePendingBindings();
            activity.setupStreetLines();
        }
    }
}
