/*
 * Holds typed references to every view of the checkout address form, so code holding the binding
 * reaches them as public fields instead of looking them up. A concrete subclass creates it and
 * passes each view into the protected constructor, which stores it once in a final field. The
 * billing and shipping halves are two parallel sets of the same view types, followed by shared
 * checkboxes, the continue button and the progress bar. Two bindable variables, the address data
 * and the checkout presenter, are set through abstract setters that the subclass implements. Only
 * the data has a getter here.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvilia.mobikul.actions.CheckoutPresenter;
import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;

/**
 * Binding of the checkout address step (fragment_billing_shipping): the billing form, the
 * shipping form shown for another address, the GDPR agreement and the continue button.
 */
public abstract class FragmentCheckoutBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Spinner billingAddressSpinner;
    /**
     * This container and billingAddressSpinner are plain final references. No visibility logic
     * lives in this class, so nothing here ties the container to the spinner's choice.
     */
    @NonNull
    public final LinearLayout billingNewAddressContainer;
    /**
     * From here most text inputs come as a TextInputLayout field ending in Til, followed by its
     * TextInputEditText. With the Material library an error message or hint is set on the Til,
     * while the typed text is read from the edit text.
     */
    @NonNull
    public final TextInputLayout billingPrefixTil;
    @NonNull
    public final TextInputEditText billingPrefix;
    /**
     * The prefix has both an edit text and a spinner, and the suffix repeats this pattern. Both
     * views are always present as non-null fields, and nothing in this class decides which one
     * holds the value.
     */
    @NonNull
    public final Spinner billingPrefixSpinner;
    @NonNull
    public final TextInputLayout billingFirstNameTil;
    @NonNull
    public final TextInputEditText billingFirstName;
    @NonNull
    public final TextInputLayout billingMiddleNameTil;
    @NonNull
    public final TextInputEditText billingMiddleName;
    @NonNull
    public final TextInputLayout billingLastNameTil;
    @NonNull
    public final TextInputEditText billingLastName;
    @NonNull
    public final TextInputLayout billingSuffixTil;
    @NonNull
    public final TextInputEditText billingSuffix;
    @NonNull
    public final Spinner billingSuffixSpinner;
    @NonNull
    public final TextInputLayout billingEmailTil;
    @NonNull
    public final TextInputEditText billingEmail;
    /**
     * Unlike its neighbours, billingCompany has no TextInputLayout field, so this binding offers
     * no Til to set an error on for it. shippingCompany has the same shape.
     */
    @NonNull
    public final TextInputEditText billingCompany;
    @NonNull
    public final TextInputLayout billingTelephoneTil;
    @NonNull
    public final TextInputEditText billingTelephone;
    @NonNull
    public final TextInputLayout billingDobTil;
    @NonNull
    public final TextInputEditText billingDob;
    @NonNull
    public final Spinner billingGenderSpinner;
    @NonNull
    public final TextInputLayout billingTaxTil;
    @NonNull
    public final TextInputEditText billingTax;
    /**
     * The street address is a RecyclerView rather than one edit text. Its lines are therefore not
     * fields of this binding and have to be read through the RecyclerView's adapter.
     */
    @NonNull
    public final RecyclerView billingStreetAddressRv;
    @NonNull
    public final TextInputLayout billingCityTil;
    @NonNull
    public final TextInputEditText billingCity;
    @NonNull
    public final Spinner billingCountrySpinner;
    /**
     * The state exists both as a spinner and as a Til with its edit text, and all three are
     * non-null fields at once. Which one is in use is not decided in this class.
     */
    @NonNull
    public final Spinner billingStateSpinner;
    @NonNull
    public final TextInputLayout billingStateTil;
    @NonNull
    public final TextInputEditText billingState;
    @NonNull
    public final TextInputLayout billingPostCodeTil;
    @NonNull
    public final TextInputEditText billingPostCode;
    /**
     * This checkbox, the shipping container and the whole shipping set that follows are declared
     * unconditionally. Their references are non-null even while the shipping form is not in use.
     */
    @NonNull
    public final CheckBox shipToDifferentAddressCb;
    @NonNull
    public final LinearLayout shippingAddressContainer;
    /**
     * Every shipping field from here to shippingPostCode mirrors a billing field of the same type,
     * in the same order. A change to one half usually needs the matching change in the other, in
     * the field list, the constructor parameters and the assignments alike.
     */
    @NonNull
    public final Spinner shippingAddressSpinner;
    @NonNull
    public final LinearLayout shippingNewAddressContainer;
    @NonNull
    public final TextInputLayout shippingPrefixTil;
    @NonNull
    public final TextInputEditText shippingPrefix;
    @NonNull
    public final Spinner shippingPrefixSpinner;
    @NonNull
    public final TextInputLayout shippingFirstNameTil;
    @NonNull
    public final TextInputEditText shippingFirstName;
    @NonNull
    public final TextInputLayout shippingMiddleNameTil;
    @NonNull
    public final TextInputEditText shippingMiddleName;
    @NonNull
    public final TextInputLayout shippingLastNameTil;
    @NonNull
    public final TextInputEditText shippingLastName;
    @NonNull
    public final TextInputLayout shippingSuffixTil;
    @NonNull
    public final TextInputEditText shippingSuffix;
    @NonNull
    public final Spinner shippingSuffixSpinner;
    @NonNull
    public final TextInputLayout shippingEmailTil;
    @NonNull
    public final TextInputEditText shippingEmail;
    @NonNull
    public final TextInputEditText shippingCompany;
    @NonNull
    public final TextInputLayout shippingTelephoneTil;
    @NonNull
    public final TextInputEditText shippingTelephone;
    @NonNull
    public final TextInputLayout shippingDobTil;
    @NonNull
    public final TextInputEditText shippingDob;
    @NonNull
    public final Spinner shippingGenderSpinner;
    @NonNull
    public final TextInputLayout shippingTaxTil;
    @NonNull
    public final TextInputEditText shippingTax;
    @NonNull
    public final RecyclerView shippingStreetAddressRv;
    @NonNull
    public final TextInputLayout shippingCityTil;
    @NonNull
    public final TextInputEditText shippingCity;
    @NonNull
    public final Spinner shippingCountrySpinner;
    @NonNull
    public final Spinner shippingStateSpinner;
    @NonNull
    public final TextInputLayout shippingStateTil;
    @NonNull
    public final TextInputEditText shippingState;
    @NonNull
    public final TextInputLayout shippingPostCodeTil;
    @NonNull
    public final TextInputEditText shippingPostCode;
    /**
     * useBillingAddressCb and shipToDifferentAddressCb are independent CheckBox fields, and this
     * class links neither one to the other.
     */
    @NonNull
    public final CheckBox useBillingAddressCb;
    /**
     * gdprTermsCheck, continueBtn and progressBar belong to neither half and close the view list.
     * They are also the last three constructor arguments, in this order.
     */
    @NonNull
    public final CheckBox gdprTermsCheck;
    @NonNull
    public final Button continueBtn;
    @NonNull
    public final ProgressBar progressBar;
    // variables
    @Bindable
    protected BillingShippingInfoData mData;
    @Bindable
    protected CheckoutPresenter mHandler;

    /**
     * The parameters follow the field order exactly. Many neighbours share a type: billingPrefix,
     * billingFirstName and billingMiddleName are all TextInputEditText. Passing two of them
     * swapped still compiles but leaves each field pointing at the wrong view, so a subclass must
     * keep the same order.
     */
    protected FragmentCheckoutBinding(Object bindingComponent, View root, int localFieldCount
            , Spinner billingAddressSpinner
            , LinearLayout billingNewAddressContainer
            , TextInputLayout billingPrefixTil
            , TextInputEditText billingPrefix
            , Spinner billingPrefixSpinner
            , TextInputLayout billingFirstNameTil
            , TextInputEditText billingFirstName
            , TextInputLayout billingMiddleNameTil
            , TextInputEditText billingMiddleName
            , TextInputLayout billingLastNameTil
            , TextInputEditText billingLastName
            , TextInputLayout billingSuffixTil
            , TextInputEditText billingSuffix
            , Spinner billingSuffixSpinner
            , TextInputLayout billingEmailTil
            , TextInputEditText billingEmail
            , TextInputEditText billingCompany
            , TextInputLayout billingTelephoneTil
            , TextInputEditText billingTelephone
            , TextInputLayout billingDobTil
            , TextInputEditText billingDob
            , Spinner billingGenderSpinner
            , TextInputLayout billingTaxTil
            , TextInputEditText billingTax
            , RecyclerView billingStreetAddressRv
            , TextInputLayout billingCityTil
            , TextInputEditText billingCity
            , Spinner billingCountrySpinner
            , Spinner billingStateSpinner
            , TextInputLayout billingStateTil
            , TextInputEditText billingState
            , TextInputLayout billingPostCodeTil
            , TextInputEditText billingPostCode
            , CheckBox shipToDifferentAddressCb
            , LinearLayout shippingAddressContainer
            , Spinner shippingAddressSpinner
            , LinearLayout shippingNewAddressContainer
            , TextInputLayout shippingPrefixTil
            , TextInputEditText shippingPrefix
            , Spinner shippingPrefixSpinner
            , TextInputLayout shippingFirstNameTil
            , TextInputEditText shippingFirstName
            , TextInputLayout shippingMiddleNameTil
            , TextInputEditText shippingMiddleName
            , TextInputLayout shippingLastNameTil
            , TextInputEditText shippingLastName
            , TextInputLayout shippingSuffixTil
            , TextInputEditText shippingSuffix
            , Spinner shippingSuffixSpinner
            , TextInputLayout shippingEmailTil
            , TextInputEditText shippingEmail
            , TextInputEditText shippingCompany
            , TextInputLayout shippingTelephoneTil
            , TextInputEditText shippingTelephone
            , TextInputLayout shippingDobTil
            , TextInputEditText shippingDob
            , Spinner shippingGenderSpinner
            , TextInputLayout shippingTaxTil
            , TextInputEditText shippingTax
            , RecyclerView shippingStreetAddressRv
            , TextInputLayout shippingCityTil
            , TextInputEditText shippingCity
            , Spinner shippingCountrySpinner
            , Spinner shippingStateSpinner
            , TextInputLayout shippingStateTil
            , TextInputEditText shippingState
            , TextInputLayout shippingPostCodeTil
            , TextInputEditText shippingPostCode
            , CheckBox useBillingAddressCb
            , CheckBox gdprTermsCheck
            , Button continueBtn
            , ProgressBar progressBar) {
        // localFieldCount is passed to ViewDataBinding unchanged and tells it how many observable
        // local fields the subclass tracks. This class observes nothing itself.
        super(bindingComponent, root, localFieldCount);
        // Each final field is assigned exactly once, here, with no check. The @NonNull annotations
        // are not enforced in this class, so a null argument is stored as it is.
        this.billingAddressSpinner = billingAddressSpinner;
        this.billingNewAddressContainer = billingNewAddressContainer;
        this.billingPrefixTil = billingPrefixTil;
        this.billingPrefix = billingPrefix;
        this.billingPrefixSpinner = billingPrefixSpinner;
        this.billingFirstNameTil = billingFirstNameTil;
        this.billingFirstName = billingFirstName;
        this.billingMiddleNameTil = billingMiddleNameTil;
        this.billingMiddleName = billingMiddleName;
        this.billingLastNameTil = billingLastNameTil;
        this.billingLastName = billingLastName;
        this.billingSuffixTil = billingSuffixTil;
        this.billingSuffix = billingSuffix;
        this.billingSuffixSpinner = billingSuffixSpinner;
        this.billingEmailTil = billingEmailTil;
        this.billingEmail = billingEmail;
        this.billingCompany = billingCompany;
        this.billingTelephoneTil = billingTelephoneTil;
        this.billingTelephone = billingTelephone;
        this.billingDobTil = billingDobTil;
        this.billingDob = billingDob;
        this.billingGenderSpinner = billingGenderSpinner;
        this.billingTaxTil = billingTaxTil;
        this.billingTax = billingTax;
        this.billingStreetAddressRv = billingStreetAddressRv;
        this.billingCityTil = billingCityTil;
        this.billingCity = billingCity;
        this.billingCountrySpinner = billingCountrySpinner;
        this.billingStateSpinner = billingStateSpinner;
        this.billingStateTil = billingStateTil;
        this.billingState = billingState;
        this.billingPostCodeTil = billingPostCodeTil;
        this.billingPostCode = billingPostCode;
        // The shipping assignments follow, in the same order as the billing ones above and as the
        // parameter list.
        this.shipToDifferentAddressCb = shipToDifferentAddressCb;
        this.shippingAddressContainer = shippingAddressContainer;
        this.shippingAddressSpinner = shippingAddressSpinner;
        this.shippingNewAddressContainer = shippingNewAddressContainer;
        this.shippingPrefixTil = shippingPrefixTil;
        this.shippingPrefix = shippingPrefix;
        this.shippingPrefixSpinner = shippingPrefixSpinner;
        this.shippingFirstNameTil = shippingFirstNameTil;
        this.shippingFirstName = shippingFirstName;
        this.shippingMiddleNameTil = shippingMiddleNameTil;
        this.shippingMiddleName = shippingMiddleName;
        this.shippingLastNameTil = shippingLastNameTil;
        this.shippingLastName = shippingLastName;
        this.shippingSuffixTil = shippingSuffixTil;
        this.shippingSuffix = shippingSuffix;
        this.shippingSuffixSpinner = shippingSuffixSpinner;
        this.shippingEmailTil = shippingEmailTil;
        this.shippingEmail = shippingEmail;
        this.shippingCompany = shippingCompany;
        this.shippingTelephoneTil = shippingTelephoneTil;
        this.shippingTelephone = shippingTelephone;
        this.shippingDobTil = shippingDobTil;
        this.shippingDob = shippingDob;
        this.shippingGenderSpinner = shippingGenderSpinner;
        this.shippingTaxTil = shippingTaxTil;
        this.shippingTax = shippingTax;
        this.shippingStreetAddressRv = shippingStreetAddressRv;
        this.shippingCityTil = shippingCityTil;
        this.shippingCity = shippingCity;
        this.shippingCountrySpinner = shippingCountrySpinner;
        this.shippingStateSpinner = shippingStateSpinner;
        this.shippingStateTil = shippingStateTil;
        this.shippingState = shippingState;
        this.shippingPostCodeTil = shippingPostCodeTil;
        this.shippingPostCode = shippingPostCode;
        // The last four assignments cover the views shared by both halves.
        this.useBillingAddressCb = useBillingAddressCb;
        this.gdprTermsCheck = gdprTermsCheck;
        this.continueBtn = continueBtn;
        this.progressBar = progressBar;
    }

    /**
     * Implemented by the concrete subclass. This class only declares the contract and keeps the
     * mData field that the setter fills. Per the annotation, null is an accepted argument.
     */
    public abstract void setData(@Nullable BillingShippingInfoData data);

    /**
     * There is no matching getter in this class. The presenter can only be read through the
     * protected mHandler field, from subclasses or from classes in this package.
     */
    public abstract void setHandler(@Nullable CheckoutPresenter handler);

    /**
     * Returns the field as it stands. It is null before the first setData call and after
     * setData(null), so callers must check it before use.
     */
    @Nullable
    public BillingShippingInfoData getData() {
        return mData;
    }
}
