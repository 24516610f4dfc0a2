/*
 * Holds the checkout address step in one model: server settings for which name, tax, birth-date,
 * gender and GDPR parts appear, the customer's saved addresses and countries, and the billing and
 * shipping values typed into the form. Gson fills the annotated fields; the form fills the rest,
 * and many billing and shipping setters also recompute a matching validated flag from the new
 * text. isFormValidated walks those flags in form order and focuses the first failing view.
 * getBillingJsonData and getShippingJsonData then turn the chosen entries into request JSON,
 * reading street lines that isFormValidated or setUseBillingAddress stored from the street
 * adapters. setContext must be called first, with the checkout activity, because street lines,
 * focus targets, strings and dialogs are all reached through that context.
 */
package com.lorvilia.mobikul.model.checkout;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.DimenRes;
import com.lorvilia.mobikul.DrawableResources;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.account.CheckoutFragment;
import com.lorvilia.mobikul.activity.CheckoutActivity;
import com.lorvilia.mobikul.adapter.StreetAddressAdapter;
import com.lorvilia.mobikul.binding.FragmentCheckoutBinding;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.customer.address.BillingShippingAddress;
import com.lorvilia.mobikul.model.customer.address.CountryData;
import com.lorvilia.mobikul.model.customer.address.State;
import android.util.Patterns;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Extends BaseModel, whose notifyPropertyChanged many setters below call after changing a value
 * that the form binds to.
 */
public class BillingShippingInfoData extends BaseModel {

    /**
     * Number of street-address lines the form shows. Both street update helpers read exactly this
     * many values from their adapter, and setUseBillingAddress builds the copied shipping adapter
     * with the same count.
     */
    @Expose
    @SerializedName("streetLineCount")
    private int streetLineCount;

    /**
     * Saved addresses from the server. initAddressList appends one more entry labelled as a new
     * address, and the selection setters open the typed-in form only when the last index is
     * picked. Any selected entry whose id is 0 is validated and sent from the form fields; other
     * entries are sent by id alone.
     */
    @Expose
    @SerializedName("address")
    private ArrayList<BillingShippingAddress> addressData = new ArrayList<>();

    @Expose
    @SerializedName("isVirtual")
    private boolean isVirtual;

    /**
     * Countries, each with its own states. The JSON builders index it by the selected country and
     * state positions, and getStateNameList indexes it by position, so spinner order must follow
     * this list's order.
     */
    @Expose
    @SerializedName("countryData")
    private List<CountryData> countryData = null;

    @Expose
    @SerializedName("isDOBVisible")
    private boolean isDOBVisible;

    @Expose
    @SerializedName("isTaxVisible")
    private boolean isTaxVisible;

    /**
     * When true, isFormValidated also requires a non-blank tax value on each new address it
     * checks.
     */
    @Expose
    @SerializedName("isTaxRequired")
    private boolean isTaxRequired;

    /**
     * When true, isFormValidated also requires a non-blank birth date on each new address it
     * checks.
     */
    @Expose
    @SerializedName("isDOBRequired")
    private boolean isDOBRequired;

    @Expose
    @SerializedName("dateFormat")
    private String dateFormat;

    @Expose
    @SerializedName("prefixOptions")
    private List<String> prefixOptions = null;

    @Expose
    @SerializedName("prefixHasOptions")
    private boolean prefixHasOptions;

    @Expose
    @SerializedName("suffixOptions")
    private List<String> suffixOptions = null;

    @Expose
    @SerializedName("suffixHasOptions")
    private boolean suffixHasOptions;

    /**
     * Gates the prefix check in isFormValidated for both billing and shipping; isSuffixRequired
     * further down gates the suffix check the same way.
     */
    @Expose
    @SerializedName("isPrefixRequired")
    private boolean isPrefixRequired;

    @Expose
    @SerializedName("isMiddlenameVisible")
    private boolean isMiddlenameVisible;

    @Expose
    @SerializedName("isSuffixRequired")
    private boolean isSuffixRequired;

    /**
     * Consent is enforced only when this and gdprDisplayOnAddressPage are both true and
     * agreeToGDPRAgreement is false; see isFormValidated and isGDPRError.
     */
    @Expose
    @SerializedName("gdprEnable")
    private boolean gdprEnable;

    @Expose
    @SerializedName("gdprDisplayOnAddressPage")
    private boolean gdprDisplayOnAddressPage;

    @Expose
    @SerializedName("prefixValue")
    private String prefixValue;

    @Expose
    @SerializedName("firstName")
    private String firstName;

    @Expose
    @SerializedName("middleName")
    private String middleName;

    @Expose
    @SerializedName("lastName")
    private String lastName;

    /**
     * Profile suffix from the server; getBillingSuffixValue returns it in place of a null billing
     * suffix.
     */
    @Expose
    @SerializedName("suffixValue")
    private String suffixValue;

    @Expose
    @SerializedName("gdprAddressInformationData")
    private String gdprAddressInformationData;

    @Expose
    @SerializedName("isPrefixVisible")
    private boolean isPrefixVisible;

    @Expose
    @SerializedName("isSuffixVisible")
    private boolean isSuffixVisible;

    @Expose
    @SerializedName("isGenderVisible")
    private boolean isGenderVisible;

    @Expose
    @SerializedName("isGenderRequired")
    private boolean isGenderRequired;

    /**
     * Consent flag set from the form; unlike the fields above it carries no Gson annotations.
     */
    private boolean agreeToGDPRAgreement;

    //Billing address part

    private int selectedBillingAddressPosition;

    /**
     * Start as empty strings, so their getters return "" rather than null before the form writes
     * them, and the JSON builder sends "" for untouched fields.
     */
    private String billingPrefixValue = "", billingFirstName = "", billingMiddleName = "", billingLastName = "", billingSuffixValue = "";

    /**
     * Index into countryData for the billing country; setUseBillingAddress also applies it to the
     * shipping country spinner when billing values are copied.
     */
    private int selectedBillingCountryPosition;

    /**
     * Zero-based gender choice. The JSON sends it plus one, so position 0 goes out as gender 1 and
     * position 1 as gender 2.
     */
    private int selectedBillingGenderPosition;

    /**
     * Filled only by updateBillingStreetAddressValidationStatus or setBillingStreetAddressLines.
     * While it is null, building the billing JSON for a new address throws inside the try and
     * yields an empty object.
     */
    private List<String> billingStreetAddressLines;

    private String billingCompany = "";

    private String billingTelephone = "";

    private String billingFax = "";

    private String billingCity = "";

    private String billingStateValue = "";

    private String billingPostCode = "";

    /**
     * Index into the states of the selected billing country; read for region_id only when
     * hasBillingStateData is true.
     */
    private int selectedBillingStatePosition;

    /**
     * The validated flags default to false and change only through their setters, so a checked
     * field the user never touched fails isFormValidated.
     */
    private boolean billingTaxValidated;

    private boolean billingPrefixValidated;

    private boolean billingFirstNameValidated;

    private boolean billingLastNameValidated;

    private boolean billingSuffixValidated;

    private boolean billingCityValidated;

    private boolean billingStateValidated;

    private boolean billingPostCodeValidated;

    private boolean billingTelephoneValidated;

    /**
     * Null until setBillingTaxValue runs, unlike the billing strings initialised to "".
     */
    private String billingTaxValue;

    private boolean billingStreetAddressValidated;

    /**
     * Spinner positions of the billing prefix and suffix choices; setUseBillingAddress selects the
     * same positions on the shipping spinners.
     */
    private int billingPrefixPosition;

    private int billingSuffixPosition;

    /**
     * Whether shipping reuses the billing address. It is sent as sameAsBilling, and
     * setSelectedShippingAddressPosition turns it off whenever the shipping selection differs from
     * the billing selection.
     */
    private boolean useBillingAddress;

    private String shippingPrefixValue = "";

    private String shippingFirstName = "";

    private String shippingMiddleName = "";

    private String shippingLastName = "";

    private String shippingSuffixValue = "";

    private String shippingStateValue = "";

    private String shippingCompany = "";

    /**
     * When true, the billing JSON sends useForShipping 0 and isFormValidated also checks a new
     * shipping address.
     */
    private boolean shipToDifferentAddress;

    /**
     * billingEmail has no initializer and stays null until setBillingEmail runs, while
     * shippingEmail starts empty.
     */
    private String billingEmail,
            shippingEmail = "";

    /**
     * Set only by the email setters, which apply both an emptiness test and the email pattern
     * rather than a plain boolean.
     */
    private boolean billingEmailvalidated,
            shippingEmailValidated;

    private String shippingTelephone = "";

    /**
     * Index into addressData for the shipping entry; the shipping JSON sends that entry's id and,
     * for id 0, the typed shipping fields.
     */
    private int selectedShippingAddressPosition;

    private int selectedShippingGenderPosition;

    private int selectedShippingStatePosition;

    private int selectedShippingCountryPosition;

    /**
     * Filled by updateShippingStreetAddressValidationStatus or the setter; the shipping JSON
     * iterates it for a new shipping address.
     */
    private List<String> shippingStreetAddressLines;

    private String shippingCity = "";

    private String shippingFax = "";

    private String shippingPostCode = "";

    private boolean shippingPostCodeValidated;

    private boolean shippingStateValidated;

    private boolean shippingTelephoneValidated;

    private boolean shippingCityValidated;

    private boolean shippingTaxValidated;

    private boolean shippingFirstNameValidated;

    private boolean shippingLastNameValidated;

    private boolean shippingPrefixValidated;

    private boolean shippingSuffixValidated;

    private String shippingTaxValue;

    private String shippingDobValue;

    private boolean shippingDobValidated;

    private String billingDobValue;

    private boolean billingDobValidated;

    private boolean shippingStreetAddressValidated;

    private int shippingPrefixPosition;

    private int shippingSuffixPosition;

    private boolean displayError;

    /**
     * Controls the typed-in billing form; setSelectedBillingAddressPosition sets it true only for
     * the last addressData index.
     */
    private boolean showNewAddressBillingForm;

    /**
     * Controls the typed-in shipping form; setSelectedShippingAddressPosition sets it true only
     * for the last addressData index.
     */
    private boolean showNewAddressShippingForm;

    private boolean saveShippingAddressInAddressBook;

    /**
     * Sent as saveInAddressBook, 1 or 0, inside the new billing address.
     */
    private boolean saveBillingAddressInAddressBook;

    /**
     * True when the billing country offers a state list. The JSON then sends region_id from that
     * list with an empty region, and isFormValidated skips the free-text state check; when false,
     * the typed state is required and sent as region with region_id 0.
     */
    private boolean hasBillingStateData;

    /**
     * Country names in countryData order, built by initCountryNameList for the country spinners.
     */
    private List<String> countryNameList;

    /**
     * Shipping counterpart of hasBillingStateData, with the same effect on the shipping JSON and
     * checks.
     */
    private boolean hasShippingStateData;

    /**
     * Must be the checkout activity: the street helpers, setUseBillingAddress and isFormValidated
     * cast it to CheckoutActivity to reach the fragment's views, and it also supplies strings,
     * resources, keyboard hiding and dialogs.
     */
    private Context mContext;

    // Reads the billing street lines and their validation state from the checkout form's adapter
    private void updateBillingStreetAddressValidationStatus() {
        // A new list is created rather than the old one cleared, so a list handed out earlier, for
        // example to a shipping adapter in setUseBillingAddress, keeps its contents.
        billingStreetAddressLines = new ArrayList<>();
        // Finds the checkout fragment by its class's simple name used as tag; a context of another
        // type or a missing fragment makes this line throw.
        FragmentCheckoutBinding binding = ((CheckoutFragment) ((CheckoutActivity) mContext).getSupportFragmentManager()
                .findFragmentByTag(CheckoutFragment.class.getSimpleName())).getBinding();

        StreetAddressAdapter adapter = ((StreetAddressAdapter) binding.billingStreetAddressRv.getAdapter());
        // The validated flag is the adapter's own verdict on its lines; it is not recomputed from
        // the values collected below.
        setBillingStreetAddressValidated(adapter.isStreetValidated2());
        // Reads exactly streetLineCount values, so with a count of 2 the list becomes the
        // adapter's values at index 0 and 1.
        for (int i = 0; i < getStreetLineCount(); i++) {
            billingStreetAddressLines.add(adapter.getStreetValue2(i));
        }
    }

    // Reads the shipping street lines and their validation state from the checkout form's adapter
    private void updateShippingStreetAddressValidationStatus() {
        shippingStreetAddressLines = new ArrayList<>();
        FragmentCheckoutBinding binding = ((CheckoutFragment) ((CheckoutActivity) mContext).getSupportFragmentManager()
                .findFragmentByTag(CheckoutFragment.class.getSimpleName())).getBinding();
        // Same lookup as the billing helper, but on the shipping street list.
        StreetAddressAdapter adapter = (StreetAddressAdapter) binding.shippingStreetAddressRv.getAdapter();
        setShippingStreetAddressValidated(adapter.isStreetValidated2());
        for (int i = 0; i < getStreetLineCount(); i++) {
            shippingStreetAddressLines.add(adapter.getStreetValue2(i));
        }
    }

    /**
     * Returns the field itself, so changes made through the returned list reach this model.
     */
    public List<BillingShippingAddress> getAddressData() {
        return addressData;
    }

    public void setAddressData(ArrayList<BillingShippingAddress> addressData) {
        this.addressData = addressData;
    }

    public String getBillingCity() {
        return billingCity;
    }

    public void setBillingCity(String billingCity) {
        // The flag is recomputed before the value is stored: input such as "  " trims to empty and
        // marks the city invalid. A null argument throws on trim before anything changes.
        setBillingCityValidated(!billingCity.trim().isEmpty());
        this.billingCity = billingCity;
        notifyPropertyChanged(BR.billingCity);
    }

    public String getShippingCity() {
        return shippingCity;
    }

    public void setShippingCity(String shippingCity) {
        // Same rule as billing: blank after trimming means invalid.
        setShippingCityValidated(!shippingCity.trim().isEmpty());
        this.shippingCity = shippingCity;
        notifyPropertyChanged(BR.shippingCity);
    }

    public boolean isDisplayError() {
        return displayError;
    }

    public void setDisplayError(boolean displayError) {
        this.displayError = displayError;
        notifyPropertyChanged(BR.displayError);
    }

    public boolean isHasBillingStateData() {
        return hasBillingStateData;
    }

    public void setHasBillingStateData(boolean hasBillingStateData) {
        this.hasBillingStateData = hasBillingStateData;
        notifyPropertyChanged(BR.hasBillingStateData);
    }

    public boolean isHasShippingStateData() {
        return hasShippingStateData;
    }

    public void setHasShippingStateData(boolean hasShippingStateData) {
        this.hasShippingStateData = hasShippingStateData;
        notifyPropertyChanged(BR.hasShippingStateData);
    }

    public String getCheckoutMethodName(Context context) {
        // A non-zero stored customer id means a signed-in customer; id 0 yields "guest", which is
        // the only case where isFormValidated checks the email fields.
        return PreferenceHelper.getCustomerId(context) != 0
                ?
                "customer"
                :
                "guest";
    }

    public String getShippingCompany() {
        return shippingCompany;
    }

    public void setShippingCompany(String shippingCompany) {
        this.shippingCompany = shippingCompany;
        notifyPropertyChanged(BR.shippingCompany);
    }

    public String getShippingFax() {
        return shippingFax;
    }

    public void setShippingFax(String shippingFax) {
        this.shippingFax = shippingFax;
        notifyPropertyChanged(BR.shippingFax);
    }

    public boolean isSaveBillingAddressInAddressBook() {
        return saveBillingAddressInAddressBook;
    }

    public void setSaveBillingAddressInAddressBook(boolean saveBillingAddressInAddressBook) {
        this.saveBillingAddressInAddressBook = saveBillingAddressInAddressBook;
    }

    public boolean isSaveShippingAddressInAddressBook() {
        return saveShippingAddressInAddressBook;
    }

    public void setSaveShippingAddressInAddressBook(boolean saveShippingAddressInAddressBook) {
        this.saveShippingAddressInAddressBook = saveShippingAddressInAddressBook;
    }

    public boolean isShowNewAddressShippingForm() {
        return showNewAddressShippingForm;
    }

    public void setShowNewAddressShippingForm(boolean showNewAddressShippingForm) {
        this.showNewAddressShippingForm = showNewAddressShippingForm;
        notifyPropertyChanged(BR.showNewAddressShippingForm);
    }

    public boolean isShowNewAddressBillingForm() {
        return showNewAddressBillingForm;
    }

    public void setShowNewAddressBillingForm(boolean showNewAddressBillingForm) {
        this.showNewAddressBillingForm = showNewAddressBillingForm;
        notifyPropertyChanged(BR.showNewAddressBillingForm);
    }

    public String getShippingDobValue() {
        // Null maps to "" so that the shipping JSON builder can call replace on the result.
        return shippingDobValue == null
                ?
                ""
                :
                shippingDobValue;
    }

    public void setShippingDobValue(String shippingDobValue) {
        // The birth date counts as valid once it is non-blank after trimming; no date format is
        // checked here.
        setShippingDobValidated(!shippingDobValue.trim().isEmpty());
        this.shippingDobValue = shippingDobValue;
        notifyPropertyChanged(BR.shippingDobValue);
    }

    public boolean isShippingDobValidated() {
        return shippingDobValidated;
    }

    public void setShippingDobValidated(boolean shippingDobValidated) {
        this.shippingDobValidated = shippingDobValidated;
        notifyPropertyChanged(BR.shippingDobValidated);
    }

    public boolean isShippingStreetAddressValidated() {
        return shippingStreetAddressValidated;
    }

    public void setShippingStreetAddressValidated(boolean shippingStreetAddressValidated) {
        this.shippingStreetAddressValidated = shippingStreetAddressValidated;
        notifyPropertyChanged(BR.shippingStreetAddressValidated);
    }

    public String getBillingDobValue() {
        // Null maps to "" so that the billing JSON builder can call replace on the result.
        return billingDobValue == null
                ?
                ""
                :
                billingDobValue;
    }

    public void setBillingDobValue(String billingDobValue) {
        setBillingDobValidated(!billingDobValue.trim().isEmpty());
        this.billingDobValue = billingDobValue;
        notifyPropertyChanged(BR.billingDobValue);
    }

    public boolean isBillingEmailvalidated() {
        return billingEmailvalidated;
    }

    public void setBillingEmailvalidated(String email) {
        // Trimmed input must be non-empty and match Android's email pattern: "  " fails the first
        // test and "name" fails the second, leaving the flag false in both cases.
        if (email.trim().isEmpty()) {
            this.billingEmailvalidated = false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            this.billingEmailvalidated = false;
        } else {
            this.billingEmailvalidated = true;
        }
        notifyPropertyChanged(BR.billingEmailvalidated);
    }

    public boolean isBillingDobValidated() {
        return billingDobValidated;
    }

    public void setBillingDobValidated(boolean billingDobValidated) {
        this.billingDobValidated = billingDobValidated;
        notifyPropertyChanged(BR.billingDobValidated);
    }

    public boolean isShippingTaxValidated() {
        return shippingTaxValidated;
    }

    public void setShippingTaxValidated(boolean shippingTaxValidated) {
        this.shippingTaxValidated = shippingTaxValidated;
        notifyPropertyChanged(BR.shippingTaxValidated);
    }

    public boolean getBillingStateValidated() {
        return billingStateValidated;
    }

    public void setBillingStateValidated(boolean billingStateValidated) {
        this.billingStateValidated = billingStateValidated;
        notifyPropertyChanged(BR.billingStateValidated);
    }

    public boolean isBillingTaxValidated() {
        return billingTaxValidated;
    }

    public void setBillingTaxValidated(boolean billingTaxValidated) {
        this.billingTaxValidated = billingTaxValidated;
        notifyPropertyChanged(BR.billingTaxValidated);
    }

    public boolean isShippingTelephoneValidated() {
        return shippingTelephoneValidated;
    }

    public void setShippingTelephoneValidated(boolean shippingTelephoneValidated) {
        this.shippingTelephoneValidated = shippingTelephoneValidated;
        notifyPropertyChanged(BR.shippingTelephoneValidated);
    }

    public boolean isShippingPostCodeValidated() {
        return shippingPostCodeValidated;
    }

    public void setShippingPostCodeValidated(boolean shippingPostCodeValidated) {
        this.shippingPostCodeValidated = shippingPostCodeValidated;
        notifyPropertyChanged(BR.shippingPostCodeValidated);
    }

    public boolean isShippingLastNameValidated() {
        return shippingLastNameValidated;
    }

    public void setShippingLastNameValidated(boolean shippingLastNameValidated) {
        this.shippingLastNameValidated = shippingLastNameValidated;
        notifyPropertyChanged(BR.shippingLastNameValidated);
    }

    public boolean isBillingCityValidated() {
        return billingCityValidated;
    }

    public void setBillingCityValidated(boolean billingCityValidated) {
        this.billingCityValidated = billingCityValidated;
        notifyPropertyChanged(BR.billingCityValidated);
    }

    public boolean isShippingSuffixValidated() {
        return shippingSuffixValidated;
    }

    public void setShippingSuffixValidated(boolean shippingSuffixValidated) {
        this.shippingSuffixValidated = shippingSuffixValidated;
        notifyPropertyChanged(BR.shippingSuffixValidated);
    }

    public boolean isShippingPrefixValidated() {
        return shippingPrefixValidated;
    }

    public void setShippingPrefixValidated(boolean shippingPrefixValidated) {
        this.shippingPrefixValidated = shippingPrefixValidated;
        notifyPropertyChanged(BR.shippingPrefixValidated);
    }

    public boolean isBillingPrefixValidated() {
        return billingPrefixValidated;
    }

    public void setBillingPrefixValidated(boolean billingPrefixValidated) {
        this.billingPrefixValidated = billingPrefixValidated;
        notifyPropertyChanged(BR.billingPrefixValidated);
    }

    public boolean isBillingLastNameValidated() {
        return billingLastNameValidated;
    }

    public void setBillingLastNameValidated(boolean billingLastNameValidated) {
        this.billingLastNameValidated = billingLastNameValidated;
        notifyPropertyChanged(BR.billingLastNameValidated);
    }

    public boolean isBillingSuffixValidated() {
        return billingSuffixValidated;
    }

    public void setBillingSuffixValidated(boolean billingSuffixValidated) {
        this.billingSuffixValidated = billingSuffixValidated;
        notifyPropertyChanged(BR.billingSuffixValidated);
    }

    public boolean isShippingFirstNameValidated() {
        return shippingFirstNameValidated;
    }

    public void setShippingFirstNameValidated(boolean shippingFirstNameValidated) {
        this.shippingFirstNameValidated = shippingFirstNameValidated;
        notifyPropertyChanged(BR.shippingFirstNameValidated);
    }

    public boolean isBillingFirstNameValidated() {
        return billingFirstNameValidated;
    }

    public void setBillingFirstNameValidated(boolean billingFirstNameValidated) {
        this.billingFirstNameValidated = billingFirstNameValidated;
        notifyPropertyChanged(BR.billingFirstNameValidated);
    }

    public String getBillingEmail() {
        return billingEmail;
    }

    public void setBillingEmail(String billingEmail) {
        // The flag is computed from the argument before the field changes, so a null argument
        // throws inside the validation and the old email stays.
        setBillingEmailvalidated(billingEmail);
        this.billingEmail = billingEmail;
    }

    public String getShippingEmail() {
        return shippingEmail;
    }

    public void setShippingEmail(String shippingEmail) {
        // Same order as billing: validate first, then store.
        setShippingEmailValidated(shippingEmail);
        this.shippingEmail = shippingEmail;
    }

    public boolean isShippingEmailValidated() {
        return shippingEmailValidated;
    }

    public void setShippingEmailValidated(String email) {
        // Same two-step rule as the billing email: blank after trimming fails first, then the
        // pattern match decides.
        if (email.trim().isEmpty()) {
            this.shippingEmailValidated = false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            this.shippingEmailValidated = false;
        } else {
            this.shippingEmailValidated = true;
        }

        notifyPropertyChanged(BR.shippingEmailValidated);
    }

    public boolean isBillingStreetAddressValidated() {
        return billingStreetAddressValidated;
    }

    public void setBillingStreetAddressValidated(boolean billingStreetAddressValidated) {
        this.billingStreetAddressValidated = billingStreetAddressValidated;
    }

    public void setAgreeToGDPRAgreement(boolean agreeToGDPRAgreement) {
        this.agreeToGDPRAgreement = agreeToGDPRAgreement;
        notifyPropertyChanged(BR.agreeToGDPRAgreement);
    }

    public void setGdprDisplayOnAddressPage(boolean gdprDisplayOnAddressPage) {
        this.gdprDisplayOnAddressPage = gdprDisplayOnAddressPage;
    }

    public boolean isGdprEnable() {
        return gdprEnable;
    }

    public void setGdprEnable(boolean gdprEnable) {
        this.gdprEnable = gdprEnable;
    }

    public boolean isIsMiddlenameVisible() {
        return isMiddlenameVisible;
    }

    public void setIsMiddlenameVisible(boolean isMiddlenameVisible) {
        this.isMiddlenameVisible = isMiddlenameVisible;
    }

    public boolean isUseBillingAddress() {
        return useBillingAddress;
    }

    public void setUseBillingAddress(boolean useBillingAddress) {
        // Stored first so that the nested selection setter below sees the new value.
        this.useBillingAddress = useBillingAddress;

        // Turning it on moves the shipping selection to the billing one; the nested
        // setSelectedShippingAddressPosition sees equal positions and so does not call back into
        // this method.
        if (useBillingAddress) {
            setSelectedShippingAddressPosition(selectedBillingAddressPosition);
        }

        try {
            // Whenever the chosen billing entry has id 0, its values are copied into the shipping
            // fields and spinners, whether the flag was just turned on or off.
            if (addressData.get(getSelectedBillingAddressPosition()).getId() == 0) {
                setShippingPrefixValue(getBillingPrefixValue());
                CheckoutFragment fragment = (CheckoutFragment) ((CheckoutActivity) mContext).getSupportFragmentManager().findFragmentByTag(CheckoutFragment.class.getSimpleName());
                // Spinner positions are reused as they are, so shipping index i receives the
                // billing spinner's index i for prefix, suffix and country.
                fragment.getBinding().shippingPrefixSpinner.setSelection(getBillingPrefixPosition());

                setShippingFirstName(getBillingFirstName());
                setShippingMiddleName(getBillingMiddleName());
                setShippingLastName(getBillingLastName());
                setShippingSuffixValue(getBillingSuffixValue());
                fragment.getBinding().shippingSuffixSpinner.setSelection(getBillingSuffixPosition());

                // Order matters: billing lines are read from their adapter first, the shipping
                // list gets a new adapter built from those lines, then the shipping lines and flag
                // are read back from that adapter.
                updateBillingStreetAddressValidationStatus();
                fragment.getBinding().shippingStreetAddressRv.setAdapter(new StreetAddressAdapter(getContext(), getBillingStreetAddressLines(), getStreetLineCount()));
                updateShippingStreetAddressValidationStatus();
                setShippingCompany(getBillingCompany());
                setShippingTelephone(getBillingTelephone());
                setShippingFax(getBillingFax());
                setShippingCity(getBillingCity());
                setShippingStateValue(getBillingStateValue());
                fragment.getBinding().shippingCountrySpinner.setSelection(getSelectedBillingCountryPosition());
                setShippingPostCode(getBillingPostCode());
            }
        } catch (Exception e) {
            // Any failure here, such as an empty addressData or a context that is not the checkout
            // activity, is printed and swallowed; the notification below still runs.
            e.printStackTrace();
        }
        notifyPropertyChanged(BR.useBillingAddress);
    }

    public boolean isShipToDifferentAddress() {
        return shipToDifferentAddress;
    }

    public void setShipToDifferentAddress(boolean shipToDifferentAddress) {
        this.shipToDifferentAddress = shipToDifferentAddress;
        notifyPropertyChanged(BR.shipToDifferentAddress);
    }

    public int getSelectedBillingCountryPosition() {
        return selectedBillingCountryPosition;
    }

    public int getSelectedShippingCountryPosition() {
        return selectedShippingCountryPosition;
    }

    public void setSelectedShippingCountryPosition(int selectedShippingCountryPosition) {
        this.selectedShippingCountryPosition = selectedShippingCountryPosition;
        notifyPropertyChanged(BR.selectedShippingCountryPosition);
    }

    public void setSelectedBillingCountryPosition(int selectedBillingCountryPosition) {
        this.selectedBillingCountryPosition = selectedBillingCountryPosition;
        notifyPropertyChanged(BR.selectedBillingCountryPosition);
    }

    public int getSelectedBillingGenderPosition() {
        return selectedBillingGenderPosition;
    }

    public boolean isTaxVisible() {
        return isTaxVisible;
    }

    public void setTaxVisible(boolean taxVisible) {
        isTaxVisible = taxVisible;
    }

    public boolean isTaxRequired() {
        return isTaxRequired;
    }

    public void setTaxRequired(boolean taxRequired) {
        isTaxRequired = taxRequired;
    }

    public String getBillingTaxValue() {
        return billingTaxValue;
    }

    public void setBillingTaxValue(String billingTaxValue) {
        // Validity here is only non-blank after trimming; isFormValidated consults it only when
        // isTaxRequired is true.
        setBillingTaxValidated(!billingTaxValue.trim().isEmpty());
        this.billingTaxValue = billingTaxValue;
        notifyPropertyChanged(BR.billingTaxValue);
    }

    public String getShippingTaxValue() {
        return shippingTaxValue;
    }

    public void setShippingTaxValue(String shippingTaxValue) {
        setShippingTaxValidated(!shippingTaxValue.trim().isEmpty());
        this.shippingTaxValue = shippingTaxValue;
        notifyPropertyChanged(BR.shippingTaxValue);
    }

    public boolean isDOBVisible() {
        return isDOBVisible;
    }

    public void setDOBVisible(boolean DOBVisible) {
        isDOBVisible = DOBVisible;
    }

    public boolean isDOBRequired() {
        return isDOBRequired;
    }

    public void setDOBRequired(boolean DOBRequired) {
        isDOBRequired = DOBRequired;
    }

    public void setSelectedBillingGenderPosition(int selectedBillingGenderPosition) {
        this.selectedBillingGenderPosition = selectedBillingGenderPosition;
    }

    public List<String> getBillingStreetAddressLines() {
        return billingStreetAddressLines;
    }

    public void setBillingStreetAddressLines(List<String> billingStreetAddressLines) {
        this.billingStreetAddressLines = billingStreetAddressLines;
    }

    public List<String> getShippingStreetAddressLines() {
        return shippingStreetAddressLines;
    }

    public void setShippingStreetAddressLines(List<String> shippingStreetAddressLines) {
        this.shippingStreetAddressLines = shippingStreetAddressLines;
    }

    public String getShippingTelephone() {
        return shippingTelephone;
    }

    public void setShippingTelephone(String shippingTelephone) {
        // Non-blank after trimming counts as valid; no digit or length rule applies.
        setShippingTelephoneValidated(!shippingTelephone.trim().isEmpty());
        this.shippingTelephone = shippingTelephone;
        notifyPropertyChanged(BR.shippingTelephone);
    }

    public String getBillingTelephone() {
        return billingTelephone;
    }

    public void setBillingTelephone(String billingTelephone) {
        setBillingTelephoneValidated(!billingTelephone.trim().isEmpty());
        this.billingTelephone = billingTelephone;
    }

    public boolean isBillingTelephoneValidated() {
        return billingTelephoneValidated;
    }

    public boolean isShippingStateValidated() {
        return shippingStateValidated;
    }

    public void setShippingStateValidated(boolean shippingStateValidated) {
        this.shippingStateValidated = shippingStateValidated;
        notifyPropertyChanged(BR.shippingStateValidated);
    }

    public void setBillingTelephoneValidated(boolean billingTelephoneValidated) {
        this.billingTelephoneValidated = billingTelephoneValidated;
        notifyPropertyChanged(BR.billingTelephoneValidated);
    }

    public String getShippingLastName() {
        return shippingLastName;
    }

    public void setShippingLastName(String shippingLastName) {
        // Only the exact empty string fails matches(""); unlike city or state, a blank such as " "
        // counts as filled for this name check.
        setShippingLastNameValidated(!shippingLastName.matches(""));
        this.shippingLastName = shippingLastName;
        notifyPropertyChanged(BR.shippingLastName);
    }

    public boolean isShippingCityValidated() {
        return shippingCityValidated;
    }

    public void setShippingCityValidated(boolean shippingCityValidated) {
        this.shippingCityValidated = shippingCityValidated;
        notifyPropertyChanged(BR.shippingCityValidated);
    }

    public boolean isBillingPostCodeValidated() {
        return billingPostCodeValidated;
    }

    public void setBillingPostCodeValidated(boolean billingPostCodeValidated) {
        this.billingPostCodeValidated = billingPostCodeValidated;
        notifyPropertyChanged(BR.billingPostCodeValidated);
    }

    public String getShippingMiddleName() {
        return shippingMiddleName;
    }

    public void setShippingMiddleName(String shippingMiddleName) {
        this.shippingMiddleName = shippingMiddleName;
        notifyPropertyChanged(BR.shippingMiddleName);
    }

    public String getShippingPrefixValue() {
        return shippingPrefixValue;
    }

    public void setShippingPrefixValue(String shippingPrefixValue) {
        // Same exact-empty rule as the name setters; there is no trimming.
        setShippingPrefixValidated(!shippingPrefixValue.matches(""));
        this.shippingPrefixValue = shippingPrefixValue;
    }

    public String getShippingFirstName() {
        return shippingFirstName;
    }

    public void setShippingFirstName(String shippingFirstName) {
        setShippingFirstNameValidated(!shippingFirstName.matches(""));
        this.shippingFirstName = shippingFirstName;
        notifyPropertyChanged(BR.shippingFirstName);
    }

    public String getShippingSuffixValue() {
        return shippingSuffixValue;
    }

    public void setShippingSuffixValue(String shippingSuffixValue) {
        setShippingSuffixValidated(!shippingSuffixValue.matches(""));
        this.shippingSuffixValue = shippingSuffixValue;
        notifyPropertyChanged(BR.shippingSuffixValue);
    }

    public String getShippingStateValue() {
        return shippingStateValue;
    }

    public void setShippingStateValue(String shippingStateValue) {
        // State text counts as valid once non-blank after trimming; it matters only when the
        // country has no state list.
        setShippingStateValidated(!shippingStateValue.trim().isEmpty());
        this.shippingStateValue = shippingStateValue;
        notifyPropertyChanged(BR.shippingStateValue);
    }

    public void setShippingPostCode(String shippingPostCode) {
        // Logs each new shipping postcode under the "DEBUG" tag before validating it.
        Log.d("DEBUG", "BillingShippingInfoData setShippingPostCode: " + shippingPostCode);
        setShippingPostCodeValidated(!shippingPostCode.trim().isEmpty());
        this.shippingPostCode = shippingPostCode;
        notifyPropertyChanged(BR.shippingPostCode);
    }

    public int getSelectedBillingStatePosition() {
        return selectedBillingStatePosition;
    }

    public void setSelectedBillingStatePosition(int selectedBillingStatePosition) {
        this.selectedBillingStatePosition = selectedBillingStatePosition;
    }

    public List<String> getCountryNameList() {
        return countryNameList;
    }

    public void setCountryNameList(List<String> countryNameList) {
        this.countryNameList = countryNameList;
    }

    public int getSelectedShippingGenderPosition() {
        return selectedShippingGenderPosition;
    }

    public void setSelectedShippingGenderPosition(int selectedShippingGenderPosition) {
        this.selectedShippingGenderPosition = selectedShippingGenderPosition;
    }

    public int getBillingPrefixPosition() {
        return billingPrefixPosition;
    }

    public void setBillingPrefixPosition(int billingPrefixPosition) {
        this.billingPrefixPosition = billingPrefixPosition;
    }

    public int getBillingSuffixPosition() {
        return billingSuffixPosition;
    }

    public void setBillingSuffixPosition(int billingSuffixPosition) {
        this.billingSuffixPosition = billingSuffixPosition;
    }

    public String getShippingPostCode() {
        return shippingPostCode;
    }

    public int getSelectedShippingStatePosition() {
        return selectedShippingStatePosition;
    }

    public void setSelectedShippingStatePosition(int selectedShippingStatePosition) {
        this.selectedShippingStatePosition = selectedShippingStatePosition;
    }

    public int getShippingPrefixPosition() {
        return shippingPrefixPosition;
    }

    public void setShippingPrefixPosition(int shippingPrefixPosition) {
        this.shippingPrefixPosition = shippingPrefixPosition;
    }

    public int getShippingSuffixPosition() {
        return shippingSuffixPosition;
    }

    public void setShippingSuffixPosition(int shippingSuffixPosition) {
        this.shippingSuffixPosition = shippingSuffixPosition;
    }

    public String getBillingCompany() {
        return billingCompany;
    }

    public void setBillingCompany(String billingCompany) {
        this.billingCompany = billingCompany;
    }

    public String getBillingFax() {
        return billingFax;
    }

    public void setBillingFax(String billingFax) {
        this.billingFax = billingFax;
    }

    public String getBillingPostCode() {
        return billingPostCode;
    }

    public void setBillingPostCode(String billingPostCode) {
        // Non-blank after trimming counts as valid; the postcode format is not checked.
        setBillingPostCodeValidated(!billingPostCode.trim().isEmpty());
        this.billingPostCode = billingPostCode;
        notifyPropertyChanged(BR.billingPostCode);
    }

    public String getBillingPrefixValue() {
        return billingPrefixValue;
    }

    public void setBillingPrefixValue(String billingPrefixValue) {
        // Exact-empty rule: "" fails, any other string, including spaces, passes.
        setBillingPrefixValidated(!billingPrefixValue.matches(""));
        this.billingPrefixValue = billingPrefixValue;
    }

    public String getBillingFirstName() {
        return billingFirstName;
    }

    public void setBillingFirstName(String billingFirstName) {
        // Exact-empty rule: "" fails, any other string, including spaces, passes.
        setBillingFirstNameValidated(!billingFirstName.matches(""));
        this.billingFirstName = billingFirstName;
    }

    public String getBillingMiddleName() {
        return billingMiddleName;
    }

    public void setBillingMiddleName(String billingMiddleName) {
        this.billingMiddleName = billingMiddleName;
    }

    public String getBillingLastName() {
        return billingLastName;
    }

    public void setBillingLastName(String billingLastName) {
        setBillingLastNameValidated(!billingLastName.matches(""));
        this.billingLastName = billingLastName;
    }

    public String getBillingSuffixValue() {
        // Returns the server's profile suffix only when the billing suffix is null; since the
        // field starts as "", an untouched form returns "" here.
        return billingSuffixValue == null
                ?
                suffixValue
                :
                billingSuffixValue;
    }

    public void setBillingSuffixValue(String billingSuffixValue) {
        setBillingSuffixValidated(!billingSuffixValue.matches(""));
        this.billingSuffixValue = billingSuffixValue;
    }

    public String getBillingStateValue() {
        return billingStateValue;
    }

    public void setBillingStateValue(String billingStateValue) {
        // Non-blank after trimming counts as valid, mirroring the shipping state setter.
        setBillingStateValidated(!billingStateValue.trim().isEmpty());
        this.billingStateValue = billingStateValue;
        notifyPropertyChanged(BR.billingStateValue);
    }

    public int getStreetLineCount() {
        return streetLineCount;
    }

    public void setStreetLineCount(int streetLineCount) {
        this.streetLineCount = streetLineCount;
    }

    public boolean isIsVirtual() {
        return isVirtual;
    }

    public void setIsVirtual(boolean isVirtual) {
        this.isVirtual = isVirtual;
    }

    public List<CountryData> getCountryData() {
        return countryData;
    }

    public void setCountryData(List<CountryData> countryData) {
        this.countryData = countryData;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public List<String> getPrefixOptions() {
        return prefixOptions;
    }

    public void setPrefixOptions(List<String> prefixOptions) {
        this.prefixOptions = prefixOptions;
    }

    public boolean isPrefixHasOptions() {
        return prefixHasOptions;
    }

    public void setPrefixHasOptions(boolean prefixHasOptions) {
        this.prefixHasOptions = prefixHasOptions;
    }

    public List<String> getSuffixOptions() {
        return suffixOptions;
    }

    public void setSuffixOptions(List<String> suffixOptions) {
        this.suffixOptions = suffixOptions;
    }

    public boolean isSuffixHasOptions() {
        return suffixHasOptions;
    }

    public void setSuffixHasOptions(boolean suffixHasOptions) {
        this.suffixHasOptions = suffixHasOptions;
    }

    public boolean isIsPrefixRequired() {
        return isPrefixRequired;
    }

    public void setIsPrefixRequired(boolean isPrefixRequired) {
        this.isPrefixRequired = isPrefixRequired;
    }

    public boolean isIsSuffixRequired() {
        return isSuffixRequired;
    }

    public void setIsSuffixRequired(boolean isSuffixRequired) {
        this.isSuffixRequired = isSuffixRequired;
    }

    public String getPrefixValue() {
        return prefixValue;
    }

    public void setPrefixValue(String prefixValue) {
        this.prefixValue = prefixValue;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getSuffixValue() {
        return suffixValue;
    }

    public void setSuffixValue(String suffixValue) {
        this.suffixValue = suffixValue;
    }

    public boolean isAgreeToGDPRAgreement() {
        return agreeToGDPRAgreement;
    }

    public String getGdprAddressInformationData() {
        return gdprAddressInformationData;
    }

    public void setGdprAddressInformationData(String gdprAddressInformationData) {
        this.gdprAddressInformationData = gdprAddressInformationData;
    }

    public boolean isGdprDisplayOnAddressPage() {
        return gdprDisplayOnAddressPage;
    }

    public boolean isIsPrefixVisible() {
        return isPrefixVisible;
    }

    public void setIsPrefixVisible(boolean isPrefixVisible) {
        this.isPrefixVisible = isPrefixVisible;
    }

    public boolean isIsSuffixVisible() {
        return isSuffixVisible;
    }

    public void setIsSuffixVisible(boolean isSuffixVisible) {
        this.isSuffixVisible = isSuffixVisible;
    }

    public boolean isGenderVisible() {
        return isGenderVisible;
    }

    public void setGenderVisible(boolean genderVisible) {
        isGenderVisible = genderVisible;
    }

    public boolean isGenderRequired() {
        return isGenderRequired;
    }

    public void setGenderRequired(boolean genderRequired) {
        isGenderRequired = genderRequired;
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    public void initAddressList() {
        // Appends the new-address entry, labelled from string resources, to the end of
        // addressData. Calling this twice adds two such entries, and the selection setters treat
        // only the last one as the typed-in form.
        BillingShippingAddress address = new BillingShippingAddress();
        address.setValue(mContext.getString(StringResources.checkout_billing_address_new_address_spinner));
        addressData.add(address);
    }

    public ArrayList<String> getAddressList() {

        ArrayList<String> addressList = new ArrayList<>();
        // Labels keep addressData order, so spinner index i always matches addressData entry i.
        for (BillingShippingAddress addr : addressData) {
            addressList.add(addr.getValue());
        }
        return addressList;
    }

    public void initCountryNameList() {
        // Needs countryData to be set, otherwise the loop throws. Names keep countryData order, so
        // country spinner positions index countryData directly.
        List<String> countryNameList = new ArrayList<>();
        for (CountryData data : getCountryData()) {
            countryNameList.add(data.getName());
        }
        setCountryNameList(countryNameList);
    }

    public List<String> getStateNameList(int position) {
        List<String> stateNameString = new ArrayList<>();
        // position indexes countryData; an out-of-range value throws, and the returned names
        // follow the order of that country's states.
        for (State state : countryData.get(position).getStates()) {
            stateNameString.add(state.getName());
        }

        return stateNameString;
    }

    public int getSelectedBillingAddressPosition() {
        return selectedBillingAddressPosition;
    }

    public void setSelectedBillingAddressPosition(int selectedBillingAddressPosition) {
        this.selectedBillingAddressPosition = selectedBillingAddressPosition;
        // With two saved entries plus the appended new-address entry, size is 3 and only position
        // 2 opens the new billing form.
        setShowNewAddressBillingForm(selectedBillingAddressPosition == addressData.size() - 1);
        AlertHelper.hideKeyboard(mContext);
        notifyPropertyChanged(BR.selectedBillingAddressPosition);
    }

    public int getSelectedShippingAddressPosition() {
        return selectedShippingAddressPosition;
    }

    public void setSelectedShippingAddressPosition(int selectedShippingAddressPosition) {
        this.selectedShippingAddressPosition = selectedShippingAddressPosition;
        // Picking a shipping entry other than the billing one turns useBillingAddress off. When
        // setUseBillingAddress(true) passes the billing position back here, the positions are
        // equal and no further call is made.
        if (selectedBillingAddressPosition != selectedShippingAddressPosition) {
            setUseBillingAddress(false);
        }

        AlertHelper.hideKeyboard(mContext);
        // Same last-index rule as billing: only the final addressData entry opens the new shipping
        // form.
        setShowNewAddressShippingForm(selectedShippingAddressPosition == addressData.size() - 1);
        notifyPropertyChanged(BR.selectedShippingAddressPosition);
    }

    /*Form Validation*/
    public boolean isFormValidated() {
        // Consent comes first: when it is required and missing, a warning dialog is shown and no
        // field is checked at all. The text view and confirm button are restyled after show(),
        // looked up by id on the displayed dialog.
        if (isGdprEnable() && isGdprDisplayOnAddressPage() && !isAgreeToGDPRAgreement()) {
            SweetAlertDialog alertDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
            alertDialog.setTitleText("");
            alertDialog.setContentText(mContext.getString(StringResources.please_agree_to_terms_and_conditions_to_continue_further));
            alertDialog.setConfirmText(mContext.getString(StringResources.ok));
            alertDialog.show();
            ((TextView) alertDialog.findViewById(ViewIds.content_text)).setMinLines(2);
            // Button width wraps its content and its height comes from a dimension resource;
            // margins and padding are given as raw pixel values.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) mContext.getResources().getDimension(DimenRes.contextual_icon_dimens));
            params.setMargins(15, 5, 15, 5);
            alertDialog.findViewById(ViewIds.confirm_button).setLayoutParams(params);
            alertDialog.findViewById(ViewIds.confirm_button).setPadding(30, 20, 30, 20);
            alertDialog.findViewById(ViewIds.confirm_button).setBackground(mContext.getResources().getDrawable(DrawableResources.btn_custom_style_small_radius));
            return false;

        } else {
            // Billing fields are checked only for a new address (id 0); a saved entry is sent by
            // id and needs no field checks.
            if ((addressData.get(getSelectedBillingAddressPosition())).getId() == 0) {
                // Street lines live in the adapter rather than in this model, so they are pulled
                // in first to refresh the street flag checked further down.
                updateBillingStreetAddressValidationStatus();
                FragmentCheckoutBinding binding = ((CheckoutFragment) ((CheckoutActivity) mContext).getSupportFragmentManager()
                        .findFragmentByTag(CheckoutFragment.class.getSimpleName())).getBinding();

                // Checks run in form order and stop at the first failure, focusing that view. With
                // an empty first name and a blank telephone, only the first name gets focus and
                // the telephone is not reported.
                if (isIsPrefixRequired()) {
                    if (!isBillingPrefixValidated()) {
                        binding.billingPrefix.requestFocus();
                        return false;
                    }
                }
                if (!isBillingFirstNameValidated()) {
                    binding.billingFirstName.requestFocus();
                    return false;
                }
                if (!isBillingLastNameValidated()) {
                    binding.billingLastName.requestFocus();
                    return false;
                }
                if (isIsSuffixRequired()) {
                    if (!isBillingSuffixValidated()) {
                        binding.billingSuffix.requestFocus();
                        return false;
                    }
                }
                // Email is checked only for guests; for a signed-in customer any billing email
                // passes.
                if (!isBillingEmailvalidated() && getCheckoutMethodName(mContext).equals("guest")) {
                    binding.billingEmail.requestFocus();
                    return false;
                }
                if (!isBillingTelephoneValidated()) {
                    binding.billingTelephone.requestFocus();
                    return false;
                }
                if (isDOBRequired()) {
                    if (!isBillingDobValidated()) {
                        binding.billingDob.requestFocus();
                        return false;
                    }
                }
                if (!isBillingStreetAddressValidated()) {
                    binding.billingStreetAddressRv.requestFocus();
                    return false;
                }
                if (!isBillingCityValidated()) {
                    binding.billingCity.requestFocus();
                    return false;
                }
                // When the country has a state list, the state is chosen from it and this
                // free-text check is skipped.
                if (!isHasBillingStateData()) {
                    if (!getBillingStateValidated()) {
                        binding.billingState.requestFocus();
                        return false;
                    }
                }
                if (!isBillingPostCodeValidated()) {
                    binding.billingPostCode.requestFocus();
                    return false;
                }
                if (isTaxRequired()) {
                    if (!isBillingTaxValidated()) {
                        binding.billingTax.requestFocus();
                        return false;
                    }
                }
            }
            // Shipping fields are checked only when shipping goes to a different address and the
            // shipping entry is new; the same order and first-failure focus rule as billing
            // applies.
            if (isShipToDifferentAddress() && (addressData.get(getSelectedShippingAddressPosition())).getId() == 0) {
                updateShippingStreetAddressValidationStatus();
                FragmentCheckoutBinding binding = ((CheckoutFragment) ((CheckoutActivity) mContext).getSupportFragmentManager()
                        .findFragmentByTag(CheckoutFragment.class.getSimpleName())).getBinding();

                if (isIsPrefixRequired()) {
                    if (!isShippingPrefixValidated()) {
                        binding.shippingPrefix.requestFocus();
                        return false;
                    }
                }
                if (!isShippingFirstNameValidated()) {
                    binding.shippingFirstName.requestFocus();
                    return false;
                }
                if (!isShippingLastNameValidated()) {
                    binding.shippingLastName.requestFocus();
                    return false;
                }
                if (isIsSuffixRequired()) {
                    if (!isShippingSuffixValidated()) {
                        binding.shippingSuffix.requestFocus();
                        return false;
                    }
                }
                if (!isShippingEmailValidated() && getCheckoutMethodName(mContext).equals("guest")) {
                    binding.shippingEmail.requestFocus();
                    return false;
                }
                if (!isShippingTelephoneValidated()) {
                    binding.shippingTelephone.requestFocus();
                    return false;
                }
                if (isDOBRequired()) {
                    if (!isShippingDobValidated()) {
                        binding.shippingDob.requestFocus();
                        return false;
                    }
                }
                if (!isShippingStreetAddressValidated()) {
                    binding.shippingStreetAddressRv.requestFocus();
                    return false;
                }
                if (!isShippingCityValidated()) {
                    binding.shippingCity.requestFocus();
                    return false;
                }
                if (!isHasShippingStateData()) {
                    if (!isShippingStateValidated()) {
                        binding.shippingState.requestFocus();
                        return false;
                    }
                }
                if (!isShippingPostCodeValidated()) {
                    binding.shippingPostCode.requestFocus();
                    return false;
                }
                if (isTaxRequired()) {
                    if (!isShippingTaxValidated()) {
                        binding.shippingTax.requestFocus();
                        return false;
                    }
                }
            }
            // Reached only when consent and every applicable field check have passed.
            return true;
        }
    }

    public boolean isGDPRError() {
        // Same consent condition as the dialog branch of isFormValidated, without showing any UI.
        return isGdprEnable() && isGdprDisplayOnAddressPage() && !isAgreeToGDPRAgreement();
    }

    public JSONObject getBillingJsonData() {
        try {
            JSONObject billingJsonData = new JSONObject();
            // useForShipping is 1 when shipping is not to a different address and 0 when it is.
            billingJsonData.put("useForShipping", (isShipToDifferentAddress() ? 0 : 1));
            // addressId is sent in every case; for a saved address it is the only identifying data
            // and newAddress stays an empty object.
            billingJsonData.put("addressId", (addressData.get(getSelectedBillingAddressPosition())).getId());
            // This local JSONObject shadows the addressData field, so the field is reached as
            // this.addressData on the next line.
            JSONObject addressData = new JSONObject();
            if ((this.addressData.get(getSelectedBillingAddressPosition())).getId() == 0) {
                addressData.put("prefix", getBillingPrefixValue());
                addressData.put("firstName", getBillingFirstName());
                addressData.put("middleName", getBillingMiddleName());
                addressData.put("middleName", getBillingMiddleName());
                addressData.put("lastName", getBillingLastName());
                addressData.put("suffix", getBillingSuffixValue());
                addressData.put("company", getBillingCompany());
                addressData.put("email", getBillingEmail());
                addressData.put("telephone", getBillingTelephone());
                // getBillingDobValue never returns null, so replace is safe to call; each slash in
                // the date becomes a dash.
                addressData.put("dob", getBillingDobValue().replace("/", "-"));
                addressData.put("gender", getSelectedBillingGenderPosition() + 1);
                addressData.put("fax", getBillingFax());
                addressData.put("city", getBillingCity());
                addressData.put("postcode", getBillingPostCode());
                // With a state list, region_id comes from the chosen state of the chosen country
                // and region is empty; without one, region_id is 0 and region carries the typed
                // state.
                addressData.put("region_id", isHasBillingStateData()
                        ?
                        getCountryData()
                                .get(getSelectedBillingCountryPosition())
                                .getStates()
                                .get(getSelectedBillingStatePosition())
                                .getRegionId()
                        :
                        0);
                addressData.put("region", isHasBillingStateData()
                        ?
                        ""
                        :
                        getBillingStateValue());
                // country_id comes from the same countryData index as the billing country spinner.
                addressData.put("country_id", getCountryData().get(getSelectedBillingCountryPosition()).getCountryId());

                // Street lines go into a JSON array in their stored order; a null line list makes
                // this loop throw into the catch below.
                JSONArray street = new JSONArray();
                for (int i = 0; i < getBillingStreetAddressLines().size(); i++) {
                    street.put(getBillingStreetAddressLines().get(i));
                }
                addressData.put("street", street);
                addressData.put("saveInAddressBook", isSaveBillingAddressInAddressBook()
                        ?
                        1
                        :
                        0);

                addressData.put("taxvat", getBillingTaxValue());
            }

            billingJsonData.put("newAddress", addressData);
            return billingJsonData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Callers receive an empty object, never partial data, when any step above throws.
        return new JSONObject();
    }

    public JSONObject getShippingJsonData() {
        try {
            JSONObject shippingJsonData = new JSONObject();
            // sameAsBilling follows useBillingAddress, 1 when set and 0 otherwise.
            shippingJsonData.put("sameAsBilling", (isUseBillingAddress() ? 1 : 0));
            // The field is reached through its getter because the local JSONObject below takes the
            // same name.
            shippingJsonData.put("addressId", (getAddressData().get(getSelectedShippingAddressPosition())).getId());
            JSONObject addressData = new JSONObject();
            if ((getAddressData().get(getSelectedShippingAddressPosition())).getId() == 0) {
                addressData.put("prefix", getShippingPrefixValue());
                addressData.put("firstName", getShippingFirstName());
                addressData.put("middleName", getShippingMiddleName());
                addressData.put("middleName", getShippingMiddleName());
                addressData.put("lastName", getShippingLastName());
                addressData.put("suffix", getShippingSuffixValue());
                addressData.put("company", getShippingCompany());
                addressData.put("email", getShippingEmail());
                addressData.put("telephone", getShippingTelephone());
                // getShippingDobValue never returns null; each slash in the date becomes a dash.
                addressData.put("dob", getShippingDobValue().replace("/", "-"));
                // Zero-based shipping gender position shifted by one, as in the billing JSON.
                addressData.put("gender", getSelectedShippingGenderPosition() + 1);
                addressData.put("fax", getShippingFax());
                addressData.put("city", getShippingCity());
                addressData.put("postcode", getShippingPostCode());
                // With a shipping state list, region_id comes from the chosen state and region is
                // empty; otherwise region_id is 0 and region carries the typed state.
                addressData.put("region_id", (isHasShippingStateData()) ? getCountryData().get(getSelectedShippingCountryPosition()).getStates().get(getSelectedShippingStatePosition()).getRegionId() : 0);
                addressData.put("region", isHasShippingStateData() ? "" : getShippingStateValue());
                addressData.put("country_id", getCountryData().get(getSelectedShippingCountryPosition()).getCountryId());

                JSONArray street = new JSONArray();
                // A null shipping line list makes this loop throw, which sends the method to the
                // empty-object return.
                for (int i = 0; i < getShippingStreetAddressLines().size(); i++) {
                    street.put(getShippingStreetAddressLines().get(i));
                }
                addressData.put("street", street);
                // saveInAddressBook is 1 or 0 following the shipping checkbox flag.
                addressData.put("saveInAddressBook", isSaveShippingAddressInAddressBook() ? 1 : 0);
                addressData.put("taxvat", getShippingTaxValue());
            }
            shippingJsonData.put("newAddress", addressData);
            return shippingJsonData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same empty-object result as the billing builder when any step above throws.
        return new JSONObject();
    }

    @Override
    public String toString() {
        // Builds one line per field of this class with its current value, framed by the class name
        // and braces.
        StringBuilder b = new StringBuilder();

        // Uses the platform line separator, so output lines match the running system's convention.
        String NEW_LINE = System.getProperty("line.separator");

        b.append(BillingShippingInfoData.class.getName());
        b.append(" Object {");
        b.append(NEW_LINE);

        //determine fields declared in this class only (no fields of superclass)
        Field[] fields = BillingShippingInfoData.class.getDeclaredFields();

        //print field names paired with their values
        for (Field field : fields) {
            b.append("  ");
            try {
                b.append(field.getName());
                b.append(": ");
                // If reading a field throws IllegalAccessException, its trace is printed and that
                // line keeps only the field name and colon; the loop continues with the next
                // field.
                b.append(field.get(this));
            } catch (IllegalAccessException ex) {
                ex.printStackTrace();
            }
            b.append(NEW_LINE);
        }
        b.append("}");

        return b.toString();
    }
}
