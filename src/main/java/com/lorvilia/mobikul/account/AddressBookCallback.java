/*
 * Handles the reply to DashboardAddressFragment.loadAddressBook. A reply with no body becomes a
 * failure reported through ErrorHandler. Response code 3 starts another load. Any other reply
 * stores the new auth key and binds the address book to the fragment's layout. The fragment's
 * activity is checked before any view work, because the reply can arrive after the fragment has
 * left it.
 */
package com.lorvilia.mobikul.account;

import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.adapter.DashboardAddressAdapter;
import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.address.AddressBookResponseData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the dashboard's address tab with the address book, and closes the dashboard's wait dialog.
 */
class AddressBookCallback implements Callback<AddressBookResponseData> {

    final DashboardAddressFragment fragment;

    AddressBookCallback(DashboardAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<AddressBookResponseData> call, Throwable t) {
        if (fragment.getActivity() != null) {
            ErrorHandler.handleError(t, fragment.getActivity());
        }
    }

    @Override
    public void onResponse(Call<AddressBookResponseData> call, Response<AddressBookResponseData> response) {
        if (response.body() == null) {
            // Turns an HTTP reply without a body into an exception carrying its status code and
            // message, so it is reported the same way as a network failure.
            onFailure(call, new Exception(response.code() + " " + response.message()));
            return;
        }
        // Response code 3 means the request has to be sent again.
        if (response.body().getResponseCode() == 3) {
            // Returns without dismissing the wait dialog; the reply to the repeated request comes
            // back through this same callback and handles the dialog then.
            fragment.loadAddressBook();
            return;
        }
        // Saved before the activity check, so the session keeps the newest key even when the
        // fragment is no longer shown.
        SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
        if (fragment.getActivity() == null) {
            return;
        }
        // The cast requires the dashboard's activity to be a BaseActivity; the dialog field may be
        // null when no wait dialog was shown.
        if (((BaseActivity) fragment.getActivity()).mSweetAlertDialog != null) {
            ((BaseActivity) fragment.getActivity()).mSweetAlertDialog.dismiss();
        }
        fragment.binding.setData(response.body());
        // A missing additional-address list becomes an empty one, so the adapter always gets a
        // list.
        fragment.binding.additionalAddressRv.setAdapter(new DashboardAddressAdapter(fragment,
                response.body().getAdditionalAddress() == null ? new ArrayList<>() : response.body().getAdditionalAddress()));
    }
}
