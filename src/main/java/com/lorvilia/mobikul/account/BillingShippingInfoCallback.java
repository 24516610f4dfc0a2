/*
 * Receives the checkout address form for CheckoutFragment. The progress bar is hidden on every
 * outcome except a code 3 reply, which calls loadBillingShippingInfo again and leaves the bar
 * showing. Failures and empty bodies show the same request-failed snackbar. A reply whose success
 * flag is false shows the store's own message instead of building the form.
 */
package com.lorvilia.mobikul.account;

import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SnackbarUtils;
import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply with the checkout address form for CheckoutFragment; code 3 sends the same
 * request again.
 */
class BillingShippingInfoCallback implements Callback<BillingShippingInfoData> {
    final CheckoutFragment fragment;

    BillingShippingInfoCallback(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<BillingShippingInfoData> call, Throwable t) {
        t.printStackTrace();
        // Nothing is shown once the fragment has left its activity, because getString and the
        // snackbar both need it.
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.setProgressVisible(false);
        SnackbarUtils.makeSnackbar(fragment.getActivity(), fragment.getString(StringResources.error_request_failed)).show();
    }

    @Override
    public void onResponse(Call<BillingShippingInfoData> call, Response<BillingShippingInfoData> response) {
        if (fragment.getActivity() == null) {
            return;
        }
        if (response.body() == null) {
            fragment.setProgressVisible(false);
            SnackbarUtils.makeSnackbar(fragment.getActivity(), fragment.getString(StringResources.error_request_failed)).show();
            return;
        }
        if (response.body().getResponseCode() == 3) {
            fragment.loadBillingShippingInfo();
            return;
        }
        fragment.setProgressVisible(false);
        // The new key is stored whether or not the reply reports success.
        SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
        if (response.body().isSuccess()) {
            // setupForm also sets billingShippingInfo, which CheckoutSpinnerListener reads, so the
            // spinners get their listeners only from this point on.
            fragment.setupForm(response.body());
        } else {
            SnackbarUtils.makeSnackbar(fragment.getActivity(), response.body().getMessage()).show();
        }
    }
}
