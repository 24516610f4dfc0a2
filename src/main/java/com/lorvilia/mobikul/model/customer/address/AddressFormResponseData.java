/*
 * Holds the server's new-address form setup (prefix and suffix options and flags, countries with
 * nested states, street line count, GDPR flags) together with the AddressData being edited. Init
 * methods and FromAddressData lookups turn stored values into picker positions, and bindable
 * setters notify data binding of country, state-availability and consent changes. isFormValidated
 * checks addressData and the street adapter against a NewAddressActivity's binding, marking each
 * failing field; getNewAddressData then builds the request JSON from addressData, the street rows,
 * the chosen country and state and the default checkboxes. selectedCountryPosition,
 * selectedStatePosition and hasStateData must be set before getNewAddressData runs.
 */
package com.lorvilia.mobikul.model.customer.address;

import android.content.Context;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.adapter.StreetAddressAdapter;
import com.lorvilia.mobikul.activity.NewAddressActivity;
import com.lorvilia.mobikul.binding.NewAddressStreetBinding;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressFormResponseData extends BaseModel {

    /**
     * Stays null until the JSON supplies it; initPrefixSelectedItemPosition iterates it and so
     * needs it set first.
     */
    @SerializedName("prefixOptions")
    @Expose
    private List<String> prefixOptions = null;

    @SerializedName("firstName")
    @Expose
    private String firstName;

    @SerializedName("middleName")
    @Expose
    private String middleName;

    @SerializedName("lastName")
    @Expose
    private String lastName;

    /**
     * Starts as a fresh AddressData so validation and getNewAddressData have an object to read
     * when the response has no addressData key.
     */
    @SerializedName("addressData")
    @Expose
    private AddressData addressData = new AddressData();

    @SerializedName("countryData")
    @Expose
    private List<CountryData> countryData = null;
    @SerializedName("isMiddlenameVisible")
    @Expose
    private boolean isMiddlenameVisible;
    /**
     * Number of street lines getNewAddressData reads from the street adapter, indexes 0 up to this
     * count minus one.
     */
    @SerializedName("streetLineCount")
    @Expose
    private int streetLineCount;


    @SerializedName("prefixValue")
    @Expose
    private String prefixValue;

    @SerializedName("suffixValue")
    @Expose
    private String suffixValue;
    @SerializedName("isPrefixVisible")
    @Expose
    private boolean isPrefixVisible = false;
    @SerializedName("isSuffixVisible")
    @Expose
    private boolean isSuffixVisible = false;
    @SerializedName("isPrefixRequired")
    @Expose
    private boolean isPrefixRequired;


    @SerializedName("isSuffixRequired")
    @Expose
    private boolean isSuffixRequired;
    @SerializedName("prefixHasOptions")
    @Expose
    private boolean prefixHasOptions;
    @SerializedName("suffixHasOptions")
    @Expose
    private boolean suffixHasOptions;
    @SerializedName("suffixOptions")
    @Expose
    private List<String> suffixOptions = null;
    /**
     * Picker indexes derived by the init methods; each stays 0 unless a matching option is found.
     */
    private int prefixSelectedItemPosition = 0;
    private int suffixSelectedItemPosition = 0;
    /**
     * Result of the latest isFormValidated call; each call resets it to true before running the
     * checks.
     */
    private boolean isFormValidated = false;

    @SerializedName("gdprDisplayOnAddressPage")
    @Expose
    private boolean gdprDisplayOnAddressPage;
    @SerializedName("gdprEnable")
    @Expose
    private boolean gdprEnable;

    @SerializedName("gdprShowDownloadButton")
    @Expose
    private boolean gdprShowDownloadButton;
    @SerializedName("gdprAddressInformationData")
    @Expose
    private String gdprAddressInformationData;

    /**
     * Consent flag with no JSON mapping, changed through its bindable setter so bound views
     * refresh.
     */
    private boolean agreeToGDPRAgreement;

    /**
     * Country names in the same order as countryData, so a position in one list indexes the other.
     */
    private List<String> countryNameList;

    /**
     * Chooses what getNewAddressData sends: true sends the selected state's region id with empty
     * region text, false sends region id 0 with the typed region.
     */
    private boolean hasStateData;

    /**
     * Index into countryData; together with selectedStatePosition it picks country_id and
     * region_id in getNewAddressData.
     */
    private int selectedCountryPosition;
    private int selectedStatePosition;

    public List<String> getPrefixOptions() {
        return prefixOptions;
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


    public AddressData getAddressData() {
        return addressData;
    }

    public void setAddressData(AddressData addressData) {
        this.addressData = addressData;
    }

    public List<CountryData> getCountryData() {
        return countryData;
    }

    public void setCountryData(List<CountryData> countryData) {
        this.countryData = countryData;
    }

    public void setPrefixOptions(List<String> prefixOptions) {
        this.prefixOptions = prefixOptions;
    }


    public boolean getIsMiddlenameVisible() {
        return isMiddlenameVisible;
    }

    public void setIsMiddlenameVisible(boolean isMiddlenameVisible) {
        this.isMiddlenameVisible = isMiddlenameVisible;
    }

    public int getStreetLineCount() {
        return streetLineCount;
    }

    public void setStreetLineCount(int streetLineCount) {
        this.streetLineCount = streetLineCount;
    }


    public String getPrefixValue() {
        return prefixValue;
    }

    public void setPrefixValue(String prefixValue) {
        this.prefixValue = prefixValue;
    }

    public String getSuffixValue() {
        return suffixValue;
    }

    public void setSuffixValue(String suffixValue) {
        this.suffixValue = suffixValue;
    }

    public boolean getIsPrefixVisible() {
        return isPrefixVisible;
    }

    public void setIsPrefixVisible(boolean isPrefixVisible) {
        this.isPrefixVisible = isPrefixVisible;
    }

    public boolean getIsSuffixVisible() {
        return isSuffixVisible;
    }

    public void setIsSuffixVisible(boolean isSuffixVisible) {
        this.isSuffixVisible = isSuffixVisible;
    }

    public boolean getIsPrefixRequired() {
        return isPrefixRequired;
    }

    public void setIsPrefixRequired(boolean isPrefixRequired) {
        this.isPrefixRequired = isPrefixRequired;
    }

    public boolean getIsSuffixRequired() {
        return isSuffixRequired;
    }

    public void setIsSuffixRequired(boolean isSuffixRequired) {
        this.isSuffixRequired = isSuffixRequired;
    }

    public boolean isPrefixHasOptions() {
        return prefixHasOptions;
    }

    public void setPrefixHasOptions(boolean prefixHasOptions) {
        this.prefixHasOptions = prefixHasOptions;
    }

    public boolean isSuffixHasOptions() {
        return suffixHasOptions;
    }

    public void setSuffixHasOptions(boolean suffixHasOptions) {
        this.suffixHasOptions = suffixHasOptions;
    }

    public List<String> getSuffixOptions() {
        return suffixOptions;
    }

    public void setSuffixOptions(List<String> suffixOptions) {
        this.suffixOptions = suffixOptions;
    }


    public int getPrefixSelectedItemPosition() {
        return prefixSelectedItemPosition;
    }


    public int getSuffixSelectedItemPosition() {
        return suffixSelectedItemPosition;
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

    public void setGdprDisplayOnAddressPage(boolean gdprDisplayOnAddressPage) {
        this.gdprDisplayOnAddressPage = gdprDisplayOnAddressPage;
    }

    public boolean isGdprEnable() {
        return gdprEnable;
    }

    public void setGdprEnable(boolean gdprEnable) {
        this.gdprEnable = gdprEnable;
    }

    public boolean isGdprShowDownloadButton() {
        return gdprShowDownloadButton;
    }

    public void setGdprShowDownloadButton(boolean gdprShowDownloadButton) {
        this.gdprShowDownloadButton = gdprShowDownloadButton;
    }


    public boolean isAgreeToGDPRAgreement() {
        return agreeToGDPRAgreement;
    }

    @Bindable
    public void setAgreeToGDPRAgreement(boolean agreeToGDPRAgreement) {
        this.agreeToGDPRAgreement = agreeToGDPRAgreement;
        // Notifying the generated BR id lets views bound to this property refresh when consent
        // changes.
        notifyPropertyChanged(BR.agreeToGDPRAgreement);
    }




    /*
        Initializes the selected (prefix and suffix) item position from the current value
     */
    public void initPrefixSelectedItemPosition() {
        // Scans every option without breaking, so with duplicates the last match wins; only the
        // option is trimmed, not prefixValue. A required prefix uses the index as is, an optional
        // one shifts it by one: options ["Mr", "Mrs"] with value "Mrs" give 1 when required and 2
        // when not. No match leaves the position unchanged.
        for (int i = 0; i < getPrefixOptions().size(); i++) {
            if (getPrefixOptions().get(i).trim().equals(getPrefixValue())) {
                if (getIsPrefixRequired()) {
                    this.prefixSelectedItemPosition = i;
                } else {
                    this.prefixSelectedItemPosition = i + 1;
                }
            }
        }
    }

    /**
     * Same rule as the prefix version over suffixOptions and suffixValue: with ["Jr", "Sr"] and
     * value "Jr", a required suffix yields 0 and an optional one yields 1.
     */
    public void initSuffixSelectedItemPosition() {
        for (int i = 0; i < getSuffixOptions().size(); i++) {
            if (getSuffixOptions().get(i).trim().equals(getSuffixValue())) {
                if (getIsSuffixRequired()) {
                    this.suffixSelectedItemPosition = i;
                } else {
                    this.suffixSelectedItemPosition = i + 1;
                }
            }
        }
    }

    public List<String> getCountryNameList() {
        return countryNameList;
    }

    public void setCountryNameList(List<String> countryNameList) {
        this.countryNameList = countryNameList;
    }

    /**
     * Rebuilds the list from scratch on each call, one name per CountryData in order; countryData
     * must be non-null.
     */
    public void initCountryNameList() {
        List<String> tempCountryNameList = new ArrayList<>();
        for (CountryData countryData : getCountryData()) {
            tempCountryNameList.add(countryData.getName());
        }
        setCountryNameList(tempCountryNameList);
    }

    /**
     * Builds state names for the country at position, in its state-list order; position must be in
     * range and that country's state list non-null.
     */
    public List<String> getStateNameList(int position) {
        List<String> tempStateList = new ArrayList<>();
        for (State state :
                countryData.get(position).getStates()) {
            tempStateList.add(state.getName());
        }
        return tempStateList;
    }

    public int getSelectedCountryPosition() {
        return selectedCountryPosition;
    }

    @Bindable
    public void setSelectedCountryPosition(int selectedCountryPosition) {
        this.selectedCountryPosition = selectedCountryPosition;
        notifyPropertyChanged(BR.selectedCountryPosition);
    }


    @Bindable
    public boolean isHasStateData() {
        return hasStateData;
    }

    @Bindable
    public void setHasStateData(boolean hasStateData) {
        this.hasStateData = hasStateData;
        notifyPropertyChanged(BR.hasStateData);
    }

    /**
     * Returns the first index whose country id equals addressData's, or 0 when none matches, so an
     * unknown or null id selects the first country.
     */
    public int getSelectedCountryPositionFromAddressData() {
        for (int i = 0; i < countryData.size(); i++) {
            if (countryData.get(i).getCountryId().equals(addressData.getCountryId())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Finds the country the same way, then the state whose region id equals addressData's parsed
     * region id: with states whose ids are 12 and 45 and a stored "45", it returns 1. It returns 0
     * when no country matches, the country has no states, or no state matches.
     */
    public int getSelectedStatePositionFromAddressData() {
        for (int i = 0; i < countryData.size(); i++) {
            if (countryData.get(i).getCountryId().equals(addressData.getCountryId())) {

                if (countryData.get(i).getStates() == null || countryData.get(i).getStates().size() <= 0) {
                    return 0;
                }
                for (int j = 0; j < countryData.get(i).getStates().size(); j++) {
                    // parseInt runs only for a matched country with states, so regionId must be
                    // numeric in exactly that case.
                    if (countryData.get(i).getStates().get(j).getRegionId() == Integer.parseInt(addressData.getRegionId())) {
                        return j;
                    }
                }

            }
        }
        return 0;
    }

    public void setSelectedStatePosition(int selectedStatePosition) {
        this.selectedStatePosition = selectedStatePosition;
    }


    /**
     * Runs every check instead of stopping at the first failure, so all bad fields show errors
     * together; since each failing text check calls requestFocus, the last failing one in this
     * order (postcode, region, city, telephone, suffix, last name, first name, prefix) ends up
     * focused. The context's binding supplies every field view.
     */
    public boolean isFormValidated(NewAddressActivity context) {
        isFormValidated = true;

        Log.d("DEBUG", "isFormValidated: " + getMiddleName() + getFirstName());
        if (addressData.getPostcode().trim().matches("")) {
            context.getBinding().postcodeEdit.requestFocus();
            context.getBinding().postcodeEdit.setError(context.getString(R.string.fill_post_code));
            isFormValidated = false;
        } else {
            context.getBinding().postcodeEdit.setError(null);
        }

        // Region text is checked only while the region field is visible, judged from the view
        // rather than from hasStateData.
        if (context.getBinding().regionEdit.getVisibility() == View.VISIBLE) {
            if (addressData.getRegion().trim().matches("")) {
                context.getBinding().regionEdit.requestFocus();
                context.getBinding().regionEdit.setError(context.getString(R.string.fill_state));
                isFormValidated = false;
            } else {
                context.getBinding().regionEdit.setError(null);
            }
        }


        if (addressData.getCity().trim().matches("")) {
            context.getBinding().cityEdit.requestFocus();
            context.getBinding().cityEdit.setError(context.getString(R.string.fill_city));
            isFormValidated = false;
        } else {
            context.getBinding().cityEdit.setError(null);
        }

        // Only the first street line is required. Its error is shown through the binding of child
        // 0 of the RecyclerView, so that row must be laid out; the adapter is then refreshed and
        // the scroll view moved to the list's vertical position.
        if (((StreetAddressAdapter) (context.getBinding().streetRecyclerView.getAdapter())).getStreetValue2(0).matches("")) {
            NewAddressStreetBinding streetBinding = (NewAddressStreetBinding) DataBindingUtil.getBinding(context.getBinding().streetRecyclerView.getChildAt(0));
            streetBinding.getStreetAddressData().setDisplayError(true);
            context.getBinding().streetRecyclerView.getAdapter().notifyDataSetChanged();
            context.getBinding().scrollView.scrollTo(0, (int) context.getBinding().streetRecyclerView.getY());
            isFormValidated = false;
        }

        if (addressData.getTelephone().trim().matches("")) {
            context.getBinding().telephoneEdit.requestFocus();
            context.getBinding().telephoneEdit.setError(context.getString(R.string.fill_telephone_number));
            isFormValidated = false;
        } else if (Patterns.PHONE.matcher(addressData.getTelephone()).matches() && (addressData.getTelephone().trim().length() == 10 || addressData.getTelephone().trim().length() == 12 || addressData.getTelephone().trim().length() == 13)) {
            context.getBinding().telephoneEdit.setError(null);
        } else {
            context.getBinding().telephoneEdit.requestFocus();
            context.getBinding().telephoneEdit.setError(context.getString(R.string.fill_valid_telephone_number));
            isFormValidated = false;
        }

        // A visible, required suffix typed as free text must be non-empty after trimming.
        if (getIsSuffixVisible() && getIsSuffixRequired()) {
            if (suffixHasOptions) {
                if (addressData.getSuffix().matches("")) {

                }
            } else if (addressData.getSuffix().trim().matches("")) {
                context.getBinding().suffixEdit.requestFocus();
                context.getBinding().suffixEdit.setError(context.getString(R.string.fill_suffix));
                isFormValidated = false;
            } else {
                context.getBinding().suffixEdit.setError(null);
            }
        }

        if (addressData.getLastname().trim().matches("")) {
            context.getBinding().lastnameEdit.requestFocus();
            context.getBinding().lastnameEdit.setError(context.getString(R.string.fill_last_name));
            isFormValidated = false;
        } else {
            context.getBinding().lastnameEdit.setError(null);
        }

        if (addressData.getFirstname().trim().matches("")) {
            context.getBinding().firstnameEdit.requestFocus();
            context.getBinding().firstnameEdit.setError(context.getString(R.string.fill_first_name));
            isFormValidated = false;
        } else {
            context.getBinding().firstnameEdit.setError(null);
        }

        // A visible, required prefix without options must be non-empty after trimming.
        if (getIsPrefixVisible() && getIsPrefixRequired() && !prefixHasOptions) {
            if (addressData.getPrefix().trim().matches("")) {
                context.getBinding().prefixEdit.requestFocus();
                context.getBinding().prefixEdit.setError(context.getString(R.string.fill_prefix));
                isFormValidated = false;
            } else {
                context.getBinding().prefixEdit.setError(null);
            }
        }


        // The consent dialog appears only when GDPR is enabled and shown on this page, consent is
        // missing and every field check passed, so field errors are reported first and the result
        // stays false until consent is given.
        if (isGdprEnable() && isGdprDisplayOnAddressPage() && !isAgreeToGDPRAgreement() && isFormValidated) {
            SweetAlertDialog gdprAlertBox = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE).setTitleText("").setContentText(context.getString(R.string.please_agree_to_terms_and_conditions_to_continue_further)).setConfirmText(context.getString(R.string.ok));
            // Shown before its views are looked up so the dialog layout exists; the content text
            // then gets at least two lines and the confirm button a fixed height from a dimension
            // resource, margins, padding and a custom background.
            gdprAlertBox.show();
            TextView titleText = (TextView) gdprAlertBox.findViewById(R.id.content_text);
            titleText.setMinLines(2);
            LinearLayout.LayoutParams btnParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) (context.getResources().getDimension(R.dimen.contextual_icon_dimens)));
            btnParam.setMargins(15, 5, 15, 5);
            gdprAlertBox.findViewById(R.id.confirm_button).setLayoutParams(btnParam);
            gdprAlertBox.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
            gdprAlertBox.findViewById(R.id.confirm_button).setBackground(context.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
            isFormValidated = false;
        }


        return isFormValidated;

    }

    /**
     * The context must be a NewAddressActivity, since street rows and default checkboxes come from
     * its binding. prefix, middlename and suffix are taken from this object's prefixValue,
     * middleName and suffixValue, not from addressData. A JSONException is printed and null
     * returned, so callers must handle null.
     */
    public JSONObject getNewAddressData(Context context) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("firstname", addressData.getFirstname());
            jsonObject.put("lastname", addressData.getLastname());
            jsonObject.put("company", addressData.getCompany());
            jsonObject.put("telephone", addressData.getTelephone());
            jsonObject.put("fax", addressData.getFax());
            JSONArray jsonArray = new JSONArray();
            // Sends exactly streetLineCount entries read from the adapter by index, regardless of
            // what addressData's street list holds.
            for (int i = 0; i < getStreetLineCount(); i++) {
                jsonArray.put(((StreetAddressAdapter) (((NewAddressActivity) context).getBinding().streetRecyclerView.getAdapter())).getStreetValue2(i));
            }
            jsonObject.put("street", jsonArray);
            jsonObject.put("city", addressData.getCity());
            // With states, a selected state whose region id is 45 yields region_id 45 and empty
            // region text; without states region_id is 0 and the typed region is sent.
            jsonObject.put("region_id", hasStateData ? countryData.get(getSelectedCountryPosition()).getStates().get(selectedStatePosition).getRegionId() : 0);
            jsonObject.put("region", hasStateData ? "" : addressData.getRegion());
            jsonObject.put("postcode", addressData.getPostcode());
            jsonObject.put("country_id", countryData.get(getSelectedCountryPosition()).getCountryId());
            // Checkbox states are sent as the strings "1" or "0".
            jsonObject.put("default_billing", ((NewAddressActivity) context).getBinding().defaultBillingCheckBox.isChecked() ? "1" : "0");
            jsonObject.put("default_shipping", ((NewAddressActivity) context).getBinding().defaultShippingCheckBox.isChecked() ? "1" : "0");
            jsonObject.put("prefix", getPrefixValue());
            jsonObject.put("middlename", getMiddleName());
            jsonObject.put("suffix", getSuffixValue());

            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
