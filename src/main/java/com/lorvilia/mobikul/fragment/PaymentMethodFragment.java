/*
 * Builds the payment step from the ShippingMethodInfoData passed as an argument. onCreateView
 * inflates the binding and attaches the handler. onActivityCreated then binds the data and adds
 * one generated radio button per payment method, whose tag is that method's code.
 * getSelectedPaymentMethod reads the checked button's tag back, and getPaymentMethodData exposes
 * the binding to the code that drives the checkout.
 */
package com.lorvilia.mobikul.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.actions.PaymentCheckoutHandler;
import com.lorvilia.mobikul.binding.FragmentPaymentMethodBinding;
import com.lorvilia.mobikul.model.checkout.PaymentMethod;
import com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData;

/**
 * Payment step of the checkout: one radio button per payment method of the cart; continue
 * (PaymentCheckoutHandler) asks for the order review.
 */
public class PaymentMethodFragment extends Fragment {

    /**
     * Null until onCreateView runs, so the getters below work only while the view exists.
     */
    FragmentPaymentMethodBinding binding;

    public static PaymentMethodFragment newInstance(ShippingMethodInfoData shippingMethodInfoData) {
        PaymentMethodFragment fragment = new PaymentMethodFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read in onActivityCreated; a fragment created without
        // newInstance has no arguments there.
        bundle.putParcelable("shippingMethodInfo", shippingMethodInfoData);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The binding, which holds the step's data.
     */
    public FragmentPaymentMethodBinding getPaymentMethodData() {
        return binding;
    }

    /**
     * The code of the checked method, or "" when none is checked.
     */
    public String getSelectedPaymentMethod() {
        // getCheckedRadioButtonId returns -1 when nothing is checked, so findViewById finds no
        // view and "" is returned.
        View checked = binding.paymentMethodRg.findViewById(binding.paymentMethodRg.getCheckedRadioButtonId());
        return checked == null ? "" : checked.getTag().toString();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutRes.fragment_payment_method, container, false);
        binding.setHandler(new PaymentCheckoutHandler(getContext()));
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ShippingMethodInfoData shippingMethodInfoData = getArguments().getParcelable("shippingMethodInfo");
        binding.setShippingMethodInfoData(shippingMethodInfoData);
        for (PaymentMethod paymentMethod : shippingMethodInfoData.getPaymentMethods()) {
            RadioButton radioButton = new RadioButton(getContext());
            // A RadioGroup tracks the checked button by view id, so each button needs its own
            // generated id for single choice to work.
            radioButton.setId(View.generateViewId());
            radioButton.setText(paymentMethod.getTitle());
            // The method code stored as the tag is what getSelectedPaymentMethod returns.
            radioButton.setTag(paymentMethod.getCode());
            binding.paymentMethodRg.addView(radioButton);
        }
        // Applies the bound shipping data now rather than on the next frame.
        binding.executePendingBindings();
    }
}
