/*
 * Routes a spinner selection into BillingShippingInfoData by comparing the spinner's view id with
 * the ids in ViewIds. CheckoutFragment.setupSpinner creates one instance per spinner. Address,
 * state and gender choices store only the position, while prefix and suffix choices store both the
 * position and the chosen text. Country choices go back to the fragment so it can refill the state
 * spinner.
 */
package com.lorvilia.mobikul.account;

import android.view.View;
import android.widget.AdapterView;

import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;

/**
 * Shared by every spinner of the checkout address form: the spinner's id tells which choice of
 * the model the picked position is.
 */
class CheckoutSpinnerListener implements AdapterView.OnItemSelectedListener {

    final CheckoutFragment fragment;

    CheckoutSpinnerListener(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Read on each selection rather than at construction, so it always sees the model set by
        // the latest setupForm.
        BillingShippingInfoData data = fragment.billingShippingInfo;
        // A spinner whose id matches none of the branches below is ignored.
        int spinnerId = adapterView.getId();
        if (spinnerId == ViewIds.billing_address_spinner) {
            data.setSelectedBillingAddressPosition(position);
        } else if (spinnerId == ViewIds.shipping_address_spinner) {
            data.setSelectedShippingAddressPosition(position);
        } else if (spinnerId == ViewIds.billing_country_spinner) {
            // The state spinner comes from the fragment's binding, because the event carries only
            // the country spinner.
            fragment.onCountrySelected(fragment.binding.billingStateSpinner, true, position);
        } else if (spinnerId == ViewIds.shipping_country_spinner) {
            fragment.onCountrySelected(fragment.binding.shippingStateSpinner, false, position);
        } else if (spinnerId == ViewIds.billing_state_spinner) {
            data.setSelectedBillingStatePosition(position);
        } else if (spinnerId == ViewIds.shipping_state_spinner) {
            data.setSelectedShippingStatePosition(position);
        } else if (spinnerId == ViewIds.billing_prefix_spinner) {
            data.setBillingPrefixPosition(position);
            // The position indexes the options list directly, which holds because setupForm gives
            // the spinner that same list with nothing added.
            data.setBillingPrefixValue(data.getPrefixOptions().get(position));
        } else if (spinnerId == ViewIds.shipping_prefix_spinner) {
            data.setShippingPrefixPosition(position);
            data.setShippingPrefixValue(data.getPrefixOptions().get(position));
        } else if (spinnerId == ViewIds.billing_suffix_spinner) {
            data.setBillingSuffixPosition(position);
            data.setBillingSuffixValue(data.getSuffixOptions().get(position));
        } else if (spinnerId == ViewIds.shipping_suffix_spinner) {
            data.setShippingSuffixPosition(position);
            data.setShippingSuffixValue(data.getSuffixOptions().get(position));
        } else if (spinnerId == ViewIds.billing_address_gender_spinner) {
            // Matched on ViewIds.billing_address_gender_spinner; the position is 0 for male and 1
            // for female, the order setupForm lists them in.
            data.setSelectedBillingGenderPosition(position);
        } else if (spinnerId == ViewIds.shipping_gender_spinner) {
            data.setSelectedShippingGenderPosition(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
