/*
 * Drives the first checkout step. onActivityCreated shows the progress bar and requests the
 * address form, and BillingShippingInfoCallback passes a good reply to setupForm. setupForm fills
 * the model and gives every spinner a CheckoutSpinnerListener. That listener writes the chosen
 * positions into billingShippingInfo, and country choices come back through onCountrySelected to
 * refill the matching state spinner. billingShippingInfo stays null until setupForm runs, so the
 * spinner and date-of-birth handlers depend on the form having loaded.
 */
package com.lorvilia.mobikul.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.actions.CheckoutPresenter;
import com.lorvilia.mobikul.adapter.StreetAddressAdapter;
import com.lorvilia.mobikul.binding.FragmentCheckoutBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Callback;

/**
 * First checkout step: the billing address, and the shipping address when it differs. The form
 * data comes from the store; the continue button hands it to CheckoutPresenter. Its spinners are
 * wired here, through one CheckoutSpinnerListener.
 */
public class CheckoutFragment extends Fragment implements DobPickerDialogFragment.OnDobSetListener {

    /**
     * Set in onCreateView; setProgressVisible and the callback use it, so they must not run before
     * the view exists.
     */
    FragmentCheckoutBinding binding;
    /**
     * The model behind the form, shared with CheckoutSpinnerListener; it is null until the first
     * successful reply.
     */
    BillingShippingInfoData billingShippingInfo;
    /**
     * The dialog shown while a runtime permission is asked for; CheckoutActivity dismisses it once
     * the user has answered.
     */
    public SweetAlertDialog permissionDialog;
    /**
     * The request waiting for that permission, run again once it is granted.
     */
    public Runnable pendingRequest;
    /**
     * One callback instance is reused for every request, including the repeats after a code 3
     * reply.
     */
    final Callback<BillingShippingInfoData> billingShippingCallback = new BillingShippingInfoCallback(this);

    public static CheckoutFragment newInstance() {
        return new CheckoutFragment();
    }

    public FragmentCheckoutBinding getBinding() {
        return binding;
    }

    /**
     * Runs the request at once on the calling thread and leaves pendingRequest as it was.
     */
    public void resumeRequest(Runnable request) {
        request.run();
    }

    public void setProgressVisible(boolean progressVisible) {
        // GONE rather than INVISIBLE, so the hidden bar takes no room in the layout.
        binding.progressBar.setVisibility(progressVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutRes.fragment_billing_shipping, container, false);
        binding.setHandler(new CheckoutPresenter(getContext(), this, this));
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The bar stays visible until the callback gets a reply other than code 3.
        setProgressVisible(true);
        loadBillingShippingInfo();
    }

    void loadBillingShippingInfo() {
        // Each call builds the API service from RetrofitClient's client and sends the session's
        // auth key with the store, quote and customer ids kept in preferences.
        RetrofitClient.getClient().create(ApiInterface.class).getBillingShippingInfoData(SessionHelper.getInstance().getAuthKey(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", PreferenceHelper.getStoreId(getContext()), PreferenceHelper.getQuoteId(getContext()), PreferenceHelper.getCustomerId(getContext())).enqueue(billingShippingCallback);
    }

    /**
     * Fills the form from the store's reply: the address lists end with the "new address" entry,
     * whose form starts with the customer's name.
     */
    void setupForm(BillingShippingInfoData data) {
        // Stored first, because the spinner listeners attached below read this field whenever they
        // report a selection.
        billingShippingInfo = data;
        data.setContext(getContext());
        // Both lists are built before the spinners below take them as their items.
        data.initAddressList();
        data.initCountryNameList();
        // Only the billing name fields are seeded from the customer's name; the shipping ones keep
        // whatever the reply held.
        data.setBillingPrefixValue(data.getPrefixValue());
        data.setBillingFirstName(data.getFirstName());
        data.setBillingMiddleName(data.getMiddleName());
        data.setBillingLastName(data.getLastName());
        data.setBillingSuffixValue(data.getSuffixValue());

        binding.billingStreetAddressRv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.billingStreetAddressRv.setAdapter(new StreetAddressAdapter(getContext(), new ArrayList<String>(), data.getStreetLineCount()));
        binding.shippingStreetAddressRv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.shippingStreetAddressRv.setAdapter(new StreetAddressAdapter(getContext(), new ArrayList<String>(), data.getStreetLineCount()));

        // The genders are listed as male then female, so the position written to the model is 0
        // for male and 1 for female.
        List<String> genders = Arrays.asList(getString(StringResources.male), getString(StringResources.female));
        setupSpinner(binding.billingAddressSpinner, data.getAddressList());
        setupSpinner(binding.shippingAddressSpinner, data.getAddressList());
        setupSpinner(binding.billingCountrySpinner, data.getCountryNameList());
        setupSpinner(binding.shippingCountrySpinner, data.getCountryNameList());
        setupSpinner(binding.billingGenderSpinner, genders);
        setupSpinner(binding.shippingGenderSpinner, genders);
        // Prefix and suffix spinners get an adapter and listener only when the store offers fixed
        // options; otherwise nothing is set on them here.
        if (data.isPrefixHasOptions()) {
            setupSpinner(binding.billingPrefixSpinner, data.getPrefixOptions());
            setupSpinner(binding.shippingPrefixSpinner, data.getPrefixOptions());
        }
        if (data.isSuffixHasOptions()) {
            setupSpinner(binding.billingSuffixSpinner, data.getSuffixOptions());
            setupSpinner(binding.shippingSuffixSpinner, data.getSuffixOptions());
        }
        binding.setData(data);
        // Applies the bound values immediately instead of at the next frame, so the views show the
        // data as soon as setupForm returns.
        binding.executePendingBindings();
    }

    /**
     * A country with a region list shows it in its state spinner; one without takes the region as
     * text.
     */
    void onCountrySelected(Spinner stateSpinner, boolean billing, int position) {
        // position indexes getCountryData directly, so the country name list given to the spinner
        // must be in the same order as that data.
        boolean hasStateData = billingShippingInfo.getCountryData().get(position).getStates() != null;
        if (billing) {
            billingShippingInfo.setSelectedBillingCountryPosition(position);
            billingShippingInfo.setHasBillingStateData(hasStateData);
        } else {
            billingShippingInfo.setSelectedShippingCountryPosition(position);
            billingShippingInfo.setHasShippingStateData(hasStateData);
        }
        if (hasStateData) {
            // Without region data the state spinner is left as it was, and only the flag in the
            // model changes.
            setupSpinner(stateSpinner, billingShippingInfo.getStateNameList(position));
        }
    }

    private void setupSpinner(Spinner spinner, List<String> items) {
        // Every call makes a new listener, and all of them act on this fragment, so only the
        // spinner's id tells them which spinner changed.
        spinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, items));
        // Set after the adapter: the spinner's first layout reports position 0, so the model gets
        // the first entry of each list without a tap.
        spinner.setOnItemSelectedListener(new CheckoutSpinnerListener(this));
    }

    /**
     * The date picker's answer: type 1 is the billing date of birth, 2 the shipping one.
     */
    @Override
    public void onDobSelected(int year, int month, int day, int dobType) {
        // DatePicker months start at 0, so one is added: year 1990, month 4, day 7 becomes
        // 1990-05-07. Locale.US keeps the digits ASCII.
        String dob = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
        // Any type other than 1 is written as the shipping date.
        if (dobType == 1) {
            billingShippingInfo.setBillingDobValue(dob);
        } else {
            billingShippingInfo.setShippingDobValue(dob);
        }
    }
}
