/*
 * Loads the customer's address book each time the tab resumes and lets AddressBookCallback bind
 * the reply. The AddressNavigator made in onCreateView is set as the layout's handler and is
 * returned by getNavigator. The RecyclerView gets its layout manager here, and gets its adapter
 * only when a reply arrives.
 */
package com.lorvilia.mobikul.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.actions.AddressNavigator;
import com.lorvilia.mobikul.binding.FragmentDashboardAddressBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.address.AddressBookResponseData;

import retrofit2.Callback;

/**
 * The address tab of the customer dashboard: the default billing and shipping addresses and the
 * other addresses. The book is loaded each time the tab resumes, so an address saved in the
 * address form shows on return.
 */
public class DashboardAddressFragment extends Fragment {

    FragmentDashboardAddressBinding binding;
    AddressNavigator navigator;
    /**
     * One callback instance serves every load, including the repeats it starts itself on response
     * code 3.
     */
    final Callback<AddressBookResponseData> addressBookCallback = new AddressBookCallback(this);

    public static DashboardAddressFragment newInstance() {
        return new DashboardAddressFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutRes.fragment_dashboard_address, container, false);
        navigator = new AddressNavigator(getContext());
        binding.setHandler(navigator);
        // The adapter is set later by the callback, so until a reply arrives the list shows
        // nothing.
        binding.additionalAddressRv.setLayoutManager(new LinearLayoutManager(getContext()));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs on first display, since onResume follows onCreateView.
        loadAddressBook();
    }

    public void loadAddressBook() {
        // The store and customer ids come from preferences and the key from the session, so the
        // key saved from the previous reply goes with the next request.
        RetrofitClient.getClient().create(ApiInterface.class)
                .getAddressBookData(SessionHelper.getInstance().getAuthKey(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", PreferenceHelper.getStoreId(getContext()), PreferenceHelper.getCustomerId(getContext()))
                .enqueue(addressBookCallback);
    }

    public AddressNavigator getNavigator() {
        return navigator;
    }
}
