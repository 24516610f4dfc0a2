/*
 * Connects the checkout address form to one BillingShippingInfoData and a CheckoutPresenter.
 * setData registers the model as observable field 0, so any property change it reports arrives at
 * onFieldChange. That raises bit 4 and triggers a pass that recomputes every visibility, text,
 * check and error from the model. In the other direction each edit reaches onFieldEdited through
 * the watcher holding that field's index and goes into the matching setter. The view fields, mData
 * and mHandler are inherited from FragmentCheckoutBinding; this class fills them through the super
 * constructor and the overridden setters.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.actions.CheckoutPresenter;
import com.lorvilia.mobikul.helper.BindingAdapterUtils;
import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;

import app.click.ItemClickListener;

/**
 * Binds fragment_billing_shipping to BillingShippingInfoData both ways: every edit goes to the
 * model through a CheckoutFieldWatcher, and every change the model reports redraws the texts,
 * the checks, the parts shown and the field errors (shown once displayError is on). Dirty bits:
 * 1 data, 2 handler, 4 a data property, 8 full invalidation. The spinners are set up by
 * CheckoutFragment.
 */
public class FragmentBillingShippingBinding extends FragmentCheckoutBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the bindings array, 1 to 72; slot 0 is the root
     * FrameLayout. The slot numbers must match the casts passed to the super constructor in the
     * same order, or a view lands in the wrong field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids come from both ViewIds and R.id; mapBindings only uses the slot each one is paired
        // with.
        sViewsWithIds.put(ViewIds.billing_address_spinner, 1);
        sViewsWithIds.put(ViewIds.billing_new_address_container, 2);
        sViewsWithIds.put(ViewIds.billing_prefix_til, 3);
        sViewsWithIds.put(ViewIds.billing_prefix_tiet, 4);
        sViewsWithIds.put(ViewIds.billing_prefix_spinner, 5);
        sViewsWithIds.put(ViewIds.billing_first_name_til, 6);
        sViewsWithIds.put(ViewIds.billing_first_name_tiet, 7);
        sViewsWithIds.put(R.id.billing_middle_name_til, 8);
        sViewsWithIds.put(R.id.billing_middle_name_tiet, 9);
        sViewsWithIds.put(ViewIds.billing_last_name_til, 10);
        sViewsWithIds.put(R.id.billing_last_name_tiet, 11);
        sViewsWithIds.put(ViewIds.billing_suffix_til, 12);
        sViewsWithIds.put(ViewIds.billing_suffix_tiet, 13);
        sViewsWithIds.put(ViewIds.billing_suffix_spinner, 14);
        sViewsWithIds.put(R.id.billing_email_til, 15);
        sViewsWithIds.put(R.id.billing_email_tiet, 16);
        sViewsWithIds.put(R.id.billing_company_tiet, 17);
        sViewsWithIds.put(ViewIds.billing_telephone_til, 18);
        sViewsWithIds.put(R.id.billing_telephone_tiet, 19);
        sViewsWithIds.put(ViewIds.billing_dob_til, 20);
        sViewsWithIds.put(ViewIds.billing_dob_tiet, 21);
        sViewsWithIds.put(ViewIds.billing_address_gender_spinner, 22);
        sViewsWithIds.put(ViewIds.billing_tax_til, 23);
        sViewsWithIds.put(ViewIds.billing_tax_tiet, 24);
        sViewsWithIds.put(ViewIds.billing_street_address_rv, 25);
        sViewsWithIds.put(ViewIds.billing_city_til, 26);
        sViewsWithIds.put(R.id.billing_city_tiet, 27);
        sViewsWithIds.put(ViewIds.billing_country_spinner, 28);
        sViewsWithIds.put(ViewIds.billing_state_spinner, 29);
        sViewsWithIds.put(ViewIds.billing_state_til, 30);
        sViewsWithIds.put(R.id.billing_state_tiet, 31);
        sViewsWithIds.put(ViewIds.billing_postcode_til, 32);
        sViewsWithIds.put(R.id.billing_postcode_tiet, 33);
        // The three check boxes, in slots 34, 69 and 70, are the views watched by fieldWatchers 24
        // to 26.
        sViewsWithIds.put(R.id.ship_to_different_address_cb, 34);
        sViewsWithIds.put(R.id.shipping_address_container, 35);
        sViewsWithIds.put(ViewIds.shipping_address_spinner, 36);
        sViewsWithIds.put(ViewIds.shipping_new_address_container, 37);
        sViewsWithIds.put(ViewIds.shipping_prefix_til, 38);
        sViewsWithIds.put(ViewIds.shipping_prefix_tiet, 39);
        sViewsWithIds.put(ViewIds.shipping_prefix_spinner, 40);
        sViewsWithIds.put(ViewIds.shipping_first_name_til, 41);
        sViewsWithIds.put(R.id.shipping_first_name_tiet, 42);
        sViewsWithIds.put(R.id.shipping_middle_name_til, 43);
        sViewsWithIds.put(R.id.shipping_middle_name_tiet, 44);
        sViewsWithIds.put(ViewIds.shipping_last_name_til, 45);
        sViewsWithIds.put(R.id.shipping_last_name_tiet, 46);
        sViewsWithIds.put(ViewIds.shipping_suffix_til, 47);
        sViewsWithIds.put(ViewIds.shipping_suffix_tiet, 48);
        sViewsWithIds.put(ViewIds.shipping_suffix_spinner, 49);
        sViewsWithIds.put(ViewIds.shipping_email_til, 50);
        sViewsWithIds.put(ViewIds.shipping_email_tiet, 51);
        sViewsWithIds.put(R.id.shipping_company_tiet, 52);
        sViewsWithIds.put(ViewIds.shipping_telephone_til, 53);
        sViewsWithIds.put(R.id.shipping_telephone_tiet, 54);
        sViewsWithIds.put(ViewIds.shipping_dob_til, 55);
        sViewsWithIds.put(ViewIds.shipping_dob_tiet, 56);
        sViewsWithIds.put(ViewIds.shipping_gender_spinner, 57);
        sViewsWithIds.put(ViewIds.shipping_tax_til, 58);
        sViewsWithIds.put(ViewIds.shipping_tax_tiet, 59);
        sViewsWithIds.put(ViewIds.shipping_street_address_rv, 60);
        sViewsWithIds.put(ViewIds.shipping_city_til, 61);
        sViewsWithIds.put(R.id.shipping_city_tiet, 62);
        sViewsWithIds.put(ViewIds.shipping_country_spinner, 63);
        sViewsWithIds.put(ViewIds.shipping_state_spinner, 64);
        sViewsWithIds.put(ViewIds.shipping_state_til, 65);
        sViewsWithIds.put(R.id.shipping_state_tiet, 66);
        sViewsWithIds.put(ViewIds.shipping_postcode_til, 67);
        sViewsWithIds.put(R.id.shipping_postcode_tiet, 68);
        sViewsWithIds.put(R.id.use_billing_address_cb, 69);
        sViewsWithIds.put(ViewIds.gdpr_terms_check, 70);
        sViewsWithIds.put(ViewIds.continue_btn, 71);
        // The progress bar is mapped but not bound; nothing in this class changes its visibility.
        sViewsWithIds.put(R.id.checkout_progress_bar, 72);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;
    // values
    private long dirtyFlags = -1;
    // listeners
    @NonNull
    private final View.OnClickListener continueClickListener;
    /**
     * Listener for source id 2; like the other two it is created once and only attached on a full
     * invalidation.
     */
    @NonNull
    private final View.OnClickListener billingDobClickListener;
    @NonNull
    private final View.OnClickListener shippingDobClickListener;
    /**
     * One watcher per editable field and check box, indexed by the field numbers onFieldEdited
     * switches on.
     */
    @NonNull
    private final InverseBindingListener[] fieldWatchers = new InverseBindingListener[27];

    public FragmentBillingShippingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 73 slots: the root at 0 and the 72 mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 73, sIncludes, sViewsWithIds));
    }

    private FragmentBillingShippingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 1 observable slot: local field 0 holds the BillingShippingInfoData registered in setData.
        super(bindingComponent, root, 1
                , (Spinner) bindings[1]
                , (LinearLayout) bindings[2]
                , (TextInputLayout) bindings[3]
                , (TextInputEditText) bindings[4]
                , (Spinner) bindings[5]
                , (TextInputLayout) bindings[6]
                , (TextInputEditText) bindings[7]
                , (TextInputLayout) bindings[8]
                , (TextInputEditText) bindings[9]
                , (TextInputLayout) bindings[10]
                , (TextInputEditText) bindings[11]
                , (TextInputLayout) bindings[12]
                , (TextInputEditText) bindings[13]
                , (Spinner) bindings[14]
                , (TextInputLayout) bindings[15]
                , (TextInputEditText) bindings[16]
                , (TextInputEditText) bindings[17]
                , (TextInputLayout) bindings[18]
                , (TextInputEditText) bindings[19]
                , (TextInputLayout) bindings[20]
                , (TextInputEditText) bindings[21]
                , (Spinner) bindings[22]
                , (TextInputLayout) bindings[23]
                , (TextInputEditText) bindings[24]
                , (RecyclerView) bindings[25]
                , (TextInputLayout) bindings[26]
                , (TextInputEditText) bindings[27]
                , (Spinner) bindings[28]
                , (Spinner) bindings[29]
                , (TextInputLayout) bindings[30]
                , (TextInputEditText) bindings[31]
                , (TextInputLayout) bindings[32]
                , (TextInputEditText) bindings[33]
                , (CheckBox) bindings[34]
                , (LinearLayout) bindings[35]
                , (Spinner) bindings[36]
                , (LinearLayout) bindings[37]
                , (TextInputLayout) bindings[38]
                , (TextInputEditText) bindings[39]
                , (Spinner) bindings[40]
                , (TextInputLayout) bindings[41]
                , (TextInputEditText) bindings[42]
                , (TextInputLayout) bindings[43]
                , (TextInputEditText) bindings[44]
                , (TextInputLayout) bindings[45]
                , (TextInputEditText) bindings[46]
                , (TextInputLayout) bindings[47]
                , (TextInputEditText) bindings[48]
                , (Spinner) bindings[49]
                , (TextInputLayout) bindings[50]
                , (TextInputEditText) bindings[51]
                , (TextInputEditText) bindings[52]
                , (TextInputLayout) bindings[53]
                , (TextInputEditText) bindings[54]
                , (TextInputLayout) bindings[55]
                , (TextInputEditText) bindings[56]
                , (Spinner) bindings[57]
                , (TextInputLayout) bindings[58]
                , (TextInputEditText) bindings[59]
                , (RecyclerView) bindings[60]
                , (TextInputLayout) bindings[61]
                , (TextInputEditText) bindings[62]
                , (Spinner) bindings[63]
                , (Spinner) bindings[64]
                , (TextInputLayout) bindings[65]
                , (TextInputEditText) bindings[66]
                , (TextInputLayout) bindings[67]
                , (TextInputEditText) bindings[68]
                , (CheckBox) bindings[69]
                , (CheckBox) bindings[70]
                , (Button) bindings[71]
                , (ProgressBar) bindings[72]
        );
        // The root is kept here and not passed to the super constructor with the other views.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        continueClickListener = new ItemClickListener(this, 1);
        // Click source ids: 1 continue, 2 billing date of birth, 3 shipping date of birth;
        // onItemClick switches on the same numbers.
        billingDobClickListener = new ItemClickListener(this, 2);
        shippingDobClickListener = new ItemClickListener(this, 3);
        for (int i = 0; i < fieldWatchers.length; i++) {
            // Watcher i is built with index i, so fieldWatchers[5] pairs with case 5 of
            // onFieldEdited, the billing email, and the array size 27 covers cases 0 to 26.
            fieldWatchers[i] = new CheckoutFieldWatcher(this, i);
        }
        // Sets bit 8 so the first pass attaches every watcher and listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone also satisfies the 0xd test in executeBindings, so a full invalidation
            // both redraws the form and attaches the listeners.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever a setter, a model change or invalidateAll has raised a bit that
            // executeBindings has not cleared yet.
            return dirtyFlags != 0;
        }
    }

    /**
     * updateRegistration(0, data) stops observing the previous model and starts observing this
     * one, so only the current model's changes reach onFieldChange. A null data clears the
     * registration, and the next pass leaves the views as they were.
     */
    @Override
    public void setData(@Nullable BillingShippingInfoData data) {
        updateRegistration(0, data);
        this.mData = data;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Lets anything observing this binding see the new model; the views themselves are redrawn
        // through bit 1.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /**
     * Raises bit 2, which neither test in executeBindings includes (0xd and 0x8), so changing the
     * handler redraws nothing; onItemClick reads mHandler when a click arrives.
     */
    @Override
    public void setHandler(@Nullable CheckoutPresenter handler) {
        this.mHandler = handler;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    /**
     * Returning true tells ViewDataBinding the change matters, so it schedules a rebind; any other
     * local field id is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Any property of the model may show in several views, so every change redraws the form.
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Writes the edited view's value into the model; field is the watcher's index.
     */
    void onFieldEdited(int field) {
        // Reads mData at each edit, so after setData switches models further typing goes to the
        // new one; with no model the edit is dropped.
        BillingShippingInfoData data = this.mData;
        if (data == null) {
            return;
        }
        // Cases 0 to 23 copy a text field's current string and 24 to 26 a check box's state; an
        // index outside 0 to 26 matches nothing. A setter that reports its property brings the
        // form back through onFieldChange and a full redraw, which then sets the edited field to
        // the value just stored.
        switch (field) {
            case 0:
                data.setBillingPrefixValue(TextViewBindingAdapter.getTextString(this.billingPrefix));
                break;
            case 1:
                data.setBillingFirstName(TextViewBindingAdapter.getTextString(this.billingFirstName));
                break;
            case 2:
                data.setBillingMiddleName(TextViewBindingAdapter.getTextString(this.billingMiddleName));
                break;
            case 3:
                data.setBillingLastName(TextViewBindingAdapter.getTextString(this.billingLastName));
                break;
            case 4:
                data.setBillingSuffixValue(TextViewBindingAdapter.getTextString(this.billingSuffix));
                break;
            case 5:
                data.setBillingEmail(TextViewBindingAdapter.getTextString(this.billingEmail));
                break;
            case 6:
                data.setBillingCompany(TextViewBindingAdapter.getTextString(this.billingCompany));
                break;
            case 7:
                data.setBillingTelephone(TextViewBindingAdapter.getTextString(this.billingTelephone));
                break;
            case 8:
                data.setBillingTaxValue(TextViewBindingAdapter.getTextString(this.billingTax));
                break;
            case 9:
                data.setBillingCity(TextViewBindingAdapter.getTextString(this.billingCity));
                break;
            case 10:
                data.setBillingStateValue(TextViewBindingAdapter.getTextString(this.billingState));
                break;
            case 11:
                data.setBillingPostCode(TextViewBindingAdapter.getTextString(this.billingPostCode));
                break;
            case 12:
                data.setShippingPrefixValue(TextViewBindingAdapter.getTextString(this.shippingPrefix));
                break;
            case 13:
                data.setShippingFirstName(TextViewBindingAdapter.getTextString(this.shippingFirstName));
                break;
            case 14:
                data.setShippingMiddleName(TextViewBindingAdapter.getTextString(this.shippingMiddleName));
                break;
            case 15:
                data.setShippingLastName(TextViewBindingAdapter.getTextString(this.shippingLastName));
                break;
            case 16:
                data.setShippingSuffixValue(TextViewBindingAdapter.getTextString(this.shippingSuffix));
                break;
            case 17:
                data.setShippingEmail(TextViewBindingAdapter.getTextString(this.shippingEmail));
                break;
            case 18:
                data.setShippingCompany(TextViewBindingAdapter.getTextString(this.shippingCompany));
                break;
            case 19:
                data.setShippingTelephone(TextViewBindingAdapter.getTextString(this.shippingTelephone));
                break;
            case 20:
                data.setShippingTaxValue(TextViewBindingAdapter.getTextString(this.shippingTax));
                break;
            case 21:
                data.setShippingCity(TextViewBindingAdapter.getTextString(this.shippingCity));
                break;
            case 22:
                data.setShippingStateValue(TextViewBindingAdapter.getTextString(this.shippingState));
                break;
            case 23:
                data.setShippingPostCode(TextViewBindingAdapter.getTextString(this.shippingPostCode));
                break;
            case 24:
                data.setShipToDifferentAddress(this.shipToDifferentAddressCb.isChecked());
                break;
            case 25:
                data.setUseBillingAddress(this.useBillingAddressCb.isChecked());
                break;
            case 26:
                data.setAgreeToGDPRAgreement(this.gdprTermsCheck.isChecked());
                break;
        }
    }

    /**
     * Runs two independent blocks. The first redraws the form from the model for bits 1, 4 or 8
     * and is skipped entirely while no model is set; the second attaches listeners only for bit 8.
     * Example: setData on a built binding raises 1, giving 1 & 0xd != 0 and 1 & 0x8 == 0, so the
     * form redraws but no listener is attached again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock; bits raised by a model change during this
        // pass survive for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so the whole pass works on one model even if setData runs meanwhile.
        BillingShippingInfoData data = this.mData;
        // 0xd = data, a data property, or a full invalidation.
        if ((dirtyFlags & 0xdL) != 0 && data != null) {
            // guest drives both email fields: they are shown, and can show an error, only when the
            // checkout method name equals "guest"; any other name hides them.
            boolean guest = data.getCheckoutMethodName(getRoot().getContext()).equals("guest");
            // It is passed with every message below; the messages are computed whether or not it
            // is on.
            boolean displayError = data.isDisplayError();
            // The new-address containers follow their own model flags, independent of the address
            // spinners, which nothing here touches.
            this.billingNewAddressContainer.setVisibility((data.isShowNewAddressBillingForm()) ? View.VISIBLE : View.GONE);
            // Prefix and suffix each have a text field and a spinner, and at most one shows. With
            // the part visible and options present the spinner shows (true, true gives til GONE,
            // spinner VISIBLE), with no options the text field shows, and with the part hidden
            // both are gone.
            this.billingPrefixTil.setVisibility((data.isIsPrefixVisible() && !data.isPrefixHasOptions()) ? View.VISIBLE : View.GONE);
            this.billingPrefixSpinner.setVisibility((data.isIsPrefixVisible() && data.isPrefixHasOptions()) ? View.VISIBLE : View.GONE);
            // The middle name shows by its flag alone and has no spinner form.
            this.billingMiddleNameTil.setVisibility((data.isIsMiddlenameVisible()) ? View.VISIBLE : View.GONE);
            this.billingSuffixTil.setVisibility((data.isIsSuffixVisible() && !data.isSuffixHasOptions()) ? View.VISIBLE : View.GONE);
            this.billingSuffixSpinner.setVisibility((data.isIsSuffixVisible() && data.isSuffixHasOptions()) ? View.VISIBLE : View.GONE);
            this.billingEmailTil.setVisibility((guest) ? View.VISIBLE : View.GONE);
            // Date of birth, gender and tax are each shown by one model flag shared by billing and
            // shipping; gender has a spinner only, so it gets no text or error here.
            this.billingDobTil.setVisibility((data.isDOBVisible()) ? View.VISIBLE : View.GONE);
            this.billingGenderSpinner.setVisibility((data.isGenderVisible()) ? View.VISIBLE : View.GONE);
            this.billingTaxTil.setVisibility((data.isTaxVisible()) ? View.VISIBLE : View.GONE);
            // Exactly one of the state spinner and the state text field is visible, chosen by
            // isHasBillingStateData.
            this.billingStateSpinner.setVisibility((data.isHasBillingStateData()) ? View.VISIBLE : View.GONE);
            this.billingStateTil.setVisibility((!data.isHasBillingStateData()) ? View.VISIBLE : View.GONE);
            // A virtual order hides the ship-to-different check box, and the shipping section
            // shows only when the order is not virtual and that box is checked; a checked box on a
            // virtual order still hides it.
            this.shipToDifferentAddressCb.setVisibility((!data.isIsVirtual()) ? View.VISIBLE : View.GONE);
            this.shippingAddressContainer.setVisibility((!data.isIsVirtual() && data.isShipToDifferentAddress()) ? View.VISIBLE : View.GONE);
            // The shipping new-address container is set by its own flag even while the whole
            // shipping section is gone, so it only matters once the section shows.
            this.shippingNewAddressContainer.setVisibility((data.isShowNewAddressShippingForm()) ? View.VISIBLE : View.GONE);
            // The shipping form follows the same prefix, middle-name, suffix, email,
            // date-of-birth, gender and tax rules as billing, using the same model flags, so both
            // sections always show the same set of fields.
            this.shippingPrefixTil.setVisibility((data.isIsPrefixVisible() && !data.isPrefixHasOptions()) ? View.VISIBLE : View.GONE);
            this.shippingPrefixSpinner.setVisibility((data.isIsPrefixVisible() && data.isPrefixHasOptions()) ? View.VISIBLE : View.GONE);
            this.shippingMiddleNameTil.setVisibility((data.isIsMiddlenameVisible()) ? View.VISIBLE : View.GONE);
            this.shippingSuffixTil.setVisibility((data.isIsSuffixVisible() && !data.isSuffixHasOptions()) ? View.VISIBLE : View.GONE);
            this.shippingSuffixSpinner.setVisibility((data.isIsSuffixVisible() && data.isSuffixHasOptions()) ? View.VISIBLE : View.GONE);
            this.shippingEmailTil.setVisibility((guest) ? View.VISIBLE : View.GONE);
            this.shippingDobTil.setVisibility((data.isDOBVisible()) ? View.VISIBLE : View.GONE);
            this.shippingGenderSpinner.setVisibility((data.isGenderVisible()) ? View.VISIBLE : View.GONE);
            this.shippingTaxTil.setVisibility((data.isTaxVisible()) ? View.VISIBLE : View.GONE);
            // As for billing, exactly one shipping state view shows.
            this.shippingStateSpinner.setVisibility((data.isHasShippingStateData()) ? View.VISIBLE : View.GONE);
            this.shippingStateTil.setVisibility((!data.isHasShippingStateData()) ? View.VISIBLE : View.GONE);
            // The GDPR check needs both flags; either one false hides it.
            this.gdprTermsCheck.setVisibility((data.isGdprEnable() && data.isGdprDisplayOnAddressPage()) ? View.VISIBLE : View.GONE);
            // Texts are written on every data, property or full pass; within the first pass this
            // happens before the watchers are attached below, so filling the form does not write
            // back into the model.
            TextViewBindingAdapter.setText(this.billingPrefix, data.getBillingPrefixValue());
            TextViewBindingAdapter.setText(this.billingFirstName, data.getBillingFirstName());
            TextViewBindingAdapter.setText(this.billingMiddleName, data.getBillingMiddleName());
            TextViewBindingAdapter.setText(this.billingLastName, data.getBillingLastName());
            TextViewBindingAdapter.setText(this.billingSuffix, data.getBillingSuffixValue());
            TextViewBindingAdapter.setText(this.billingEmail, data.getBillingEmail());
            TextViewBindingAdapter.setText(this.billingCompany, data.getBillingCompany());
            TextViewBindingAdapter.setText(this.billingTelephone, data.getBillingTelephone());
            // The date-of-birth fields get text from the model but no watcher; they get a click
            // listener instead.
            TextViewBindingAdapter.setText(this.billingDob, data.getBillingDobValue());
            TextViewBindingAdapter.setText(this.billingTax, data.getBillingTaxValue());
            TextViewBindingAdapter.setText(this.billingCity, data.getBillingCity());
            TextViewBindingAdapter.setText(this.billingState, data.getBillingStateValue());
            TextViewBindingAdapter.setText(this.billingPostCode, data.getBillingPostCode());
            TextViewBindingAdapter.setText(this.shippingPrefix, data.getShippingPrefixValue());
            TextViewBindingAdapter.setText(this.shippingFirstName, data.getShippingFirstName());
            TextViewBindingAdapter.setText(this.shippingMiddleName, data.getShippingMiddleName());
            TextViewBindingAdapter.setText(this.shippingLastName, data.getShippingLastName());
            TextViewBindingAdapter.setText(this.shippingSuffix, data.getShippingSuffixValue());
            TextViewBindingAdapter.setText(this.shippingEmail, data.getShippingEmail());
            TextViewBindingAdapter.setText(this.shippingCompany, data.getShippingCompany());
            TextViewBindingAdapter.setText(this.shippingTelephone, data.getShippingTelephone());
            TextViewBindingAdapter.setText(this.shippingDob, data.getShippingDobValue());
            TextViewBindingAdapter.setText(this.shippingTax, data.getShippingTaxValue());
            TextViewBindingAdapter.setText(this.shippingCity, data.getShippingCity());
            TextViewBindingAdapter.setText(this.shippingState, data.getShippingStateValue());
            TextViewBindingAdapter.setText(this.shippingPostCode, data.getShippingPostCode());
            CompoundButtonBindingAdapter.setChecked(this.shipToDifferentAddressCb, data.isShipToDifferentAddress());
            CompoundButtonBindingAdapter.setChecked(this.useBillingAddressCb, data.isUseBillingAddress());
            // The GDPR box is checked from the model even while it is hidden.
            CompoundButtonBindingAdapter.setChecked(this.gdprTermsCheck, data.isAgreeToGDPRAgreement());
            // Each error is an empty string when the field passes and a message resource
            // otherwise. A field whose part is optional (prefix, suffix, date of birth, tax) only
            // fails when its required flag is on. Example: isIsPrefixRequired false gives ""
            // whatever isBillingPrefixValidated returns.
            BindingAdapterUtils.setErrorText(this.billingPrefixTil, (data.isIsPrefixRequired() && !data.isBillingPrefixValidated()) ? getRoot().getContext().getString(StringResources.fill_prefix) : "", displayError);
            // Middle name and company get no error text; first and last name, telephone, city and
            // post code depend on their validated flag alone.
            BindingAdapterUtils.setErrorText(this.billingFirstNameTil, (!data.isBillingFirstNameValidated()) ? getRoot().getContext().getString(StringResources.fill_first_name) : "", displayError);
            BindingAdapterUtils.setErrorText(this.billingLastNameTil, (!data.isBillingLastNameValidated()) ? getRoot().getContext().getString(StringResources.fill_last_name) : "", displayError);
            BindingAdapterUtils.setErrorText(this.billingSuffixTil, (data.isIsSuffixRequired() && !data.isBillingSuffixValidated()) ? getRoot().getContext().getString(StringResources.fill_suffix) : "", displayError);
            BindingAdapterUtils.setErrorText(this.billingEmailTil, (guest && !data.isBillingEmailvalidated()) ? getRoot().getContext().getString(StringResources.fill_valid_email_address_message) : "", displayError);
            BindingAdapterUtils.setErrorText(this.billingTelephoneTil, (!data.isBillingTelephoneValidated()) ? getRoot().getContext().getString(StringResources.fill_telephone_number) : "", displayError);
            BindingAdapterUtils.setErrorText(this.billingDobTil, (data.isDOBRequired() && !data.isBillingDobValidated()) ? getRoot().getContext().getString(StringResources.fill_date_of_birth) : "", displayError);
            BindingAdapterUtils.setErrorText(this.billingTaxTil, (data.isTaxRequired() && !data.isBillingTaxValidated()) ? getRoot().getContext().getString(StringResources.fill_tax_vat) : "", displayError);
            BindingAdapterUtils.setErrorText(this.billingCityTil, (!data.isBillingCityValidated()) ? getRoot().getContext().getString(StringResources.fill_city) : "", displayError);
            // The state text field is only checked when there is no state data, which is exactly
            // when it is the visible one; with state data its error is always empty.
            BindingAdapterUtils.setErrorText(this.billingStateTil, (!data.isHasBillingStateData() && !data.getBillingStateValidated()) ? getRoot().getContext().getString(StringResources.fill_state) : "", displayError);
            BindingAdapterUtils.setErrorText(this.billingPostCodeTil, (!data.isBillingPostCodeValidated()) ? getRoot().getContext().getString(StringResources.fill_post_code) : "", displayError);
            // The shipping errors repeat the billing rules with the shipping validated flags; they
            // are computed even while the shipping section is hidden.
            BindingAdapterUtils.setErrorText(this.shippingPrefixTil, (data.isIsPrefixRequired() && !data.isShippingPrefixValidated()) ? getRoot().getContext().getString(StringResources.fill_prefix) : "", displayError);
            BindingAdapterUtils.setErrorText(this.shippingFirstNameTil, (!data.isShippingFirstNameValidated()) ? getRoot().getContext().getString(StringResources.fill_first_name) : "", displayError);
            BindingAdapterUtils.setErrorText(this.shippingLastNameTil, (!data.isShippingLastNameValidated()) ? getRoot().getContext().getString(StringResources.fill_last_name) : "", displayError);
            BindingAdapterUtils.setErrorText(this.shippingSuffixTil, (data.isIsSuffixRequired() && !data.isShippingSuffixValidated()) ? getRoot().getContext().getString(StringResources.fill_suffix) : "", displayError);
            BindingAdapterUtils.setErrorText(this.shippingEmailTil, (guest && !data.isShippingEmailValidated()) ? getRoot().getContext().getString(StringResources.fill_valid_email_address_message) : "", displayError);
            BindingAdapterUtils.setErrorText(this.shippingTelephoneTil, (!data.isShippingTelephoneValidated()) ? getRoot().getContext().getString(StringResources.fill_telephone_number) : "", displayError);
            BindingAdapterUtils.setErrorText(this.shippingDobTil, (data.isDOBRequired() && !data.isShippingDobValidated()) ? getRoot().getContext().getString(StringResources.fill_date_of_birth) : "", displayError);
            BindingAdapterUtils.setErrorText(this.shippingTaxTil, (data.isTaxRequired() && !data.isShippingTaxValidated()) ? getRoot().getContext().getString(StringResources.fill_tax_vat) : "", displayError);
            BindingAdapterUtils.setErrorText(this.shippingCityTil, (!data.isShippingCityValidated()) ? getRoot().getContext().getString(StringResources.fill_city) : "", displayError);
            BindingAdapterUtils.setErrorText(this.shippingStateTil, (!data.isHasShippingStateData() && !data.isShippingStateValidated()) ? getRoot().getContext().getString(StringResources.fill_state) : "", displayError);
            BindingAdapterUtils.setErrorText(this.shippingPostCodeTil, (!data.isShippingPostCodeValidated()) ? getRoot().getContext().getString(StringResources.fill_post_code) : "", displayError);
        }
        // The listeners are attached once, on the full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            // Watcher index and field go in the same order as onFieldEdited's cases, 0 billing
            // prefix to 23 shipping post code; moving a call here without moving its case sends
            // edits to the wrong setter.
            TextViewBindingAdapter.setTextWatcher(this.billingPrefix, null, null, null, fieldWatchers[0]);
            TextViewBindingAdapter.setTextWatcher(this.billingFirstName, null, null, null, fieldWatchers[1]);
            TextViewBindingAdapter.setTextWatcher(this.billingMiddleName, null, null, null, fieldWatchers[2]);
            TextViewBindingAdapter.setTextWatcher(this.billingLastName, null, null, null, fieldWatchers[3]);
            TextViewBindingAdapter.setTextWatcher(this.billingSuffix, null, null, null, fieldWatchers[4]);
            TextViewBindingAdapter.setTextWatcher(this.billingEmail, null, null, null, fieldWatchers[5]);
            TextViewBindingAdapter.setTextWatcher(this.billingCompany, null, null, null, fieldWatchers[6]);
            TextViewBindingAdapter.setTextWatcher(this.billingTelephone, null, null, null, fieldWatchers[7]);
            TextViewBindingAdapter.setTextWatcher(this.billingTax, null, null, null, fieldWatchers[8]);
            TextViewBindingAdapter.setTextWatcher(this.billingCity, null, null, null, fieldWatchers[9]);
            TextViewBindingAdapter.setTextWatcher(this.billingState, null, null, null, fieldWatchers[10]);
            TextViewBindingAdapter.setTextWatcher(this.billingPostCode, null, null, null, fieldWatchers[11]);
            TextViewBindingAdapter.setTextWatcher(this.shippingPrefix, null, null, null, fieldWatchers[12]);
            TextViewBindingAdapter.setTextWatcher(this.shippingFirstName, null, null, null, fieldWatchers[13]);
            TextViewBindingAdapter.setTextWatcher(this.shippingMiddleName, null, null, null, fieldWatchers[14]);
            TextViewBindingAdapter.setTextWatcher(this.shippingLastName, null, null, null, fieldWatchers[15]);
            TextViewBindingAdapter.setTextWatcher(this.shippingSuffix, null, null, null, fieldWatchers[16]);
            TextViewBindingAdapter.setTextWatcher(this.shippingEmail, null, null, null, fieldWatchers[17]);
            TextViewBindingAdapter.setTextWatcher(this.shippingCompany, null, null, null, fieldWatchers[18]);
            TextViewBindingAdapter.setTextWatcher(this.shippingTelephone, null, null, null, fieldWatchers[19]);
            TextViewBindingAdapter.setTextWatcher(this.shippingTax, null, null, null, fieldWatchers[20]);
            TextViewBindingAdapter.setTextWatcher(this.shippingCity, null, null, null, fieldWatchers[21]);
            TextViewBindingAdapter.setTextWatcher(this.shippingState, null, null, null, fieldWatchers[22]);
            TextViewBindingAdapter.setTextWatcher(this.shippingPostCode, null, null, null, fieldWatchers[23]);
            // Each check box gets one of fieldWatchers 24 to 26 as its change listener, with no
            // other checked-change listener.
            CompoundButtonBindingAdapter.setListeners(this.shipToDifferentAddressCb, null, fieldWatchers[24]);
            CompoundButtonBindingAdapter.setListeners(this.useBillingAddressCb, null, fieldWatchers[25]);
            CompoundButtonBindingAdapter.setListeners(this.gdprTermsCheck, null, fieldWatchers[26]);
            // The buttons get the click listeners built in the constructor; the date-of-birth
            // fields take clicks rather than a text watcher.
            this.continueBtn.setOnClickListener(continueClickListener);
            this.billingDob.setOnClickListener(billingDobClickListener);
            this.shippingDob.setOnClickListener(shippingDobClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Both the handler and the model are required; a click with either missing does nothing,
        // including the date-of-birth clicks.
        CheckoutPresenter handler = mHandler;
        BillingShippingInfoData data = mData;
        if (handler == null || data == null) {
            return;
        }
        // Unknown source ids fall through the switch and do nothing.
        switch (sourceId) {
            case 1:
                // Continue hands the whole model to the presenter as it stands after the latest
                // edits.
                handler.onBillingSubmit(callbackArg_0, data);
                break;
            case 2:
                // The billing date of birth: picker type 1.
                handler.showErrorDialog(callbackArg_0, data.getBillingDobValue());
                break;
            case 3:
                // The shipping date of birth: picker type 2.
                handler.showWarningDialog(callbackArg_0, data.getShippingDobValue());
                break;
        }
    }
}
