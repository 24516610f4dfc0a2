/*
 * Receives the sign-up form description for CreateAccountFragment and fills the fragment with it.
 * A reply with response code 3 repeats the form request with the current session auth key and
 * hands it to the fragment's formCallback. Otherwise ErrorHandler decides whether the reply is
 * usable. A usable reply updates the session auth key, stores the form in formData, binds it with
 * a handler, sets up the password, date-of-birth, state and country fields, and hides the progress
 * bar.
 */
package com.lorvilia.mobikul.account;

import android.view.View;

import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CreateAccountCallback implements Callback<CreateAccountFormData> {

    final CreateAccountFragment fragment;

    CreateAccountCallback(CreateAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<CreateAccountFormData> call, Throwable t) {
        t.printStackTrace();
        fragment.binding.progressBar.setVisibility(View.GONE);
        // The progress bar is hidden before the error is reported, so the screen does not stay in
        // its loading state.
        ErrorHandler.handleError(t, fragment.getActivity());
    }

    @Override
    public void onResponse(Call<CreateAccountFormData> call, Response<CreateAccountFormData> response) {
        // Response code 3 means the request has to be sent again.
        if (response.body() != null && response.body().getResponseCode() == 3) {
            RetrofitClient.getClient()
                    .create(ApiInterface.class)
                    .getCreateAccountFormData(SessionHelper.getInstance().getAuthKey(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", PreferenceHelper.getStoreId(fragment.getContext()))
                    .enqueue(fragment.formCallback);

        } else if (ErrorHandler.isResponseValid(fragment.getActivity(), response, false)) {
            // The auth key in this reply replaces the session's, so later requests send the newest
            // one.
            SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
            fragment.formData = response.body();
            if (fragment.signupType == 1) {
                fragment.setupGdprText();
            }
            fragment.binding.setData(fragment.formData);
            // The handler is built by the application object from the signup type, this fragment
            // and formData, so formData has to be assigned first, as it is above.
            fragment.binding.setHandler(((MobikulApplication) fragment.getActivity().getApplication()).createSignUpHandler(fragment.getContext(), fragment.signupType, fragment, fragment.formData));
            fragment.setupPasswordFields();
            fragment.setupDobField();
            fragment.setupStateSpinner();
            fragment.setupCountrySpinner();

            fragment.binding.progressBar.setVisibility(View.GONE);

        }
    }
}
