/*
 * Abstract binding for the address form. It exposes every input view as a public final field, and
 * keeps the form data, presenter and billing address id for a subclass to bind. The constructor
 * only stores what the subclass passes, so the parameter order has to match the views the subclass
 * maps. getData gives callers back the stored form data.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.actions.NewAddressPresenter;
import com.lorvilia.mobikul.model.customer.address.AddressFormResponseData;

/**
 * The address form (activity_new_address).
 */
public abstract class NewAddressBinding extends ViewDataBinding {

    @NonNull
    public final NestedScrollView scrollView;
    /**
     * The prefix has both a spinner and a text field, and the suffix does too; this class does not
     * choose which one is shown.
     */
    @NonNull
    public final Spinner prefixSpinner;
    @NonNull
    public final EditText prefixEdit;
    @NonNull
    public final EditText firstnameEdit;
    @NonNull
    public final EditText lastnameEdit;
    @NonNull
    public final Spinner suffixSpinner;
    @NonNull
    public final EditText suffixEdit;
    @NonNull
    public final EditText telephoneEdit;
    /**
     * Street lines are held in a list rather than fixed fields, so their number is not fixed by
     * this class.
     */
    @NonNull
    public final RecyclerView streetRecyclerView;
    @NonNull
    public final EditText cityEdit;
    @NonNull
    public final Spinner countrySpinner;
    @NonNull
    public final Spinner stateSpinner;
    @NonNull
    public final EditText regionEdit;
    @NonNull
    public final EditText postcodeEdit;
    @NonNull
    public final CheckBox defaultBillingCheckBox;
    @NonNull
    public final CheckBox defaultShippingCheckBox;
    @NonNull
    public final TextView gdprTermsText;
    @NonNull
    public final Button saveButton;
    @Nullable
    protected AddressFormResponseData mData;
    @Nullable
    protected NewAddressPresenter mHandler;
    /**
     * Stays 0 until setBillingAddressId is called.
     */
    protected int mBillingAddressId;

    /**
     * The views are stored in parameter order. Swapping two parameters of the same type, such as
     * firstnameEdit and lastnameEdit, would still compile but bind the wrong view without any
     * error.
     */
    protected NewAddressBinding(Object bindingComponent, View root, int localFieldCount, NestedScrollView scrollView,
            Spinner prefixSpinner, EditText prefixEdit, EditText firstnameEdit, EditText lastnameEdit, Spinner suffixSpinner,
            EditText suffixEdit, EditText telephoneEdit, RecyclerView streetRecyclerView, EditText cityEdit,
            Spinner countrySpinner, Spinner stateSpinner, EditText regionEdit, EditText postcodeEdit,
            CheckBox defaultBillingCheckBox, CheckBox defaultShippingCheckBox, TextView gdprTermsText, Button saveButton) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.prefixSpinner = prefixSpinner;
        this.prefixEdit = prefixEdit;
        this.firstnameEdit = firstnameEdit;
        this.lastnameEdit = lastnameEdit;
        this.suffixSpinner = suffixSpinner;
        this.suffixEdit = suffixEdit;
        this.telephoneEdit = telephoneEdit;
        this.streetRecyclerView = streetRecyclerView;
        this.cityEdit = cityEdit;
        this.countrySpinner = countrySpinner;
        this.stateSpinner = stateSpinner;
        this.regionEdit = regionEdit;
        this.postcodeEdit = postcodeEdit;
        this.defaultBillingCheckBox = defaultBillingCheckBox;
        this.defaultShippingCheckBox = defaultShippingCheckBox;
        this.gdprTermsText = gdprTermsText;
        this.saveButton = saveButton;
    }

    public abstract void setData(@Nullable AddressFormResponseData data);

    public abstract void setHandler(@Nullable NewAddressPresenter handler);

    /**
     * A subclass stores the id and marks it dirty for its own rebind.
     */
    public abstract void setBillingAddressId(int billingAddressId);

    @Nullable
    public AddressFormResponseData getData() {
        return mData;
    }
}
