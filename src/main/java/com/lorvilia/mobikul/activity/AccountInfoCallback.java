/*
 * Handles the account-info request result for AccountInfoActivity. A missing body goes down the
 * failure path, which dismisses the progress dialog and passes the error to ErrorHandler. Response
 * code 3 re-sends the same request with this same callback. Any other code stores the new auth
 * key, puts the data on the activity's binding with an AccountInfoPresenter, prepares the prefix,
 * suffix and gender spinners and prefills the fields, and only then dismisses the dialog.
 */
package com.lorvilia.mobikul.activity;

import com.lorvilia.mobikul.actions.AccountInfoPresenter;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.accountInfo.AccountInfoResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AccountInfoCallback implements Callback<AccountInfoResponseData> {

    final AccountInfoActivity activity;

    AccountInfoCallback(AccountInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<AccountInfoResponseData> call, Throwable t) {
        t.printStackTrace();
        activity.mSweetAlertDialog.dismiss();
        ErrorHandler.handleError(t, activity);
    }

    @Override
    public void onResponse(Call<AccountInfoResponseData> call, Response<AccountInfoResponseData> response) {
        if (response.body() == null) {
            // The HTTP status is wrapped in an exception so that an empty body, for example from a
            // 500 reply, gets the same dialog dismissal and error handling as a network failure.
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        // Response code 3: the session expired, so the request is sent again
        if (response.body().getResponseCode() == 3) {
            // Because the retry is enqueued with this instance, its result comes back to
            // onResponse, and the progress dialog stays open until a reply other than code 3
            // arrives or the request fails.
            RetrofitClient.getClient().create(ApiInterface.class)
                    .getAccountInfo(SessionHelper.getInstance().getAuthKey(), "API_USERNAME", "API_PASSWORD", PreferenceHelper.getStoreId(activity), PreferenceHelper.getCustomerId(activity))
                    .enqueue(this);
        } else {
            SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
            activity.accountInfo = response.body();
            // Only the text before the first space is kept, so "1990-01-01 00:00:00" becomes
            // "1990-01-01"; a value with no space is kept whole.
            String[] dobSplit = activity.accountInfo.getDOBValue().split(" ");
            activity.accountInfo.setDOBValue(dobSplit[0]);
            activity.binding.setData(activity.accountInfo);
            activity.binding.setHandler(new AccountInfoPresenter(activity));
            // The selected positions are initialised from the new data before the spinner setup
            // calls that follow.
            activity.accountInfo.initPrefixSelectedItemPosition();
            activity.accountInfo.initSuffixSelectedItemPosition();
            activity.setupPrefixSpinner();
            activity.setupSuffixSpinner();
            activity.setupGenderSpinner();
            activity.prefillFields();
            activity.mSweetAlertDialog.dismiss();
        }
    }

}
