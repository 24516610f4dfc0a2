/*
 * Holds the account-information form: the profile values and visibility and required flags that
 * Gson fills from JSON through the @Expose and @SerializedName fields, plus password, GDPR-consent
 * and spinner-position state set only on the client. The activity reads and writes these values
 * through data binding; setIsChecked and setAgreeToGDPRAgreement call notifyPropertyChanged so
 * bound views refresh. isFormValidated(activity) runs every field check in a fixed order, writing
 * errors straight onto the activity's bound inputs, and returns false if any check failed. The
 * init*SelectedItemPosition methods must run after the option lists and current values are set and
 * before the spinners read their positions.
 */
package com.lorvilia.mobikul.model.customer.accountInfo;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.activity.AccountInfoActivity;
import com.lorvilia.mobikul.BindingFieldIds;
import android.util.Patterns;
import com.lorvilia.mobikul.DimenRes;
import com.lorvilia.mobikul.DrawableResources;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

/**
 * isFormValidated calls matches() on email, mobile, taxValue, dOBValue, the name, prefix and
 * suffix strings, and on the three passwords. It therefore expects each string it reaches to be
 * non-null when it runs; the password fields default to "", the JSON fields do not.
 */
public class AccountInfoResponseData extends BaseModel {

    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("prefixValue")
    private String prefixValue;
    @Expose
    @SerializedName("suffixValue")
    private String suffixValue;
    @Expose
    @SerializedName("firstName")
    private String firstName;
    @Expose
    @SerializedName("middleName")
    private String middleName;
    @Expose
    @SerializedName("lastName")
    private String lastName;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    /**
     * Date of birth kept as text; validation only checks that it is non-empty, and only when the
     * field is visible and required.
     */
    @Expose
    @SerializedName("DOBValue")
    private String dOBValue;
    /**
     * Stored as a code rather than a label: setGenderValue maps "Male" to 1, "Female" to 2 and
     * anything else to 0, which validation treats as no gender chosen.
     */
    @Expose
    @SerializedName("genderValue")
    private int genderValue;
    @Expose
    @SerializedName("taxValue")
    private String taxValue;
    @Expose
    @SerializedName("isDOBVisible")
    private boolean isDOBVisible;
    @Expose
    @SerializedName("isPrefixVisible")
    private boolean isPrefixVisible;
    @Expose
    @SerializedName("isSuffixVisible")
    private boolean isSuffixVisible;
    @Expose
    @SerializedName("isMiddlenameVisible")
    private boolean isMiddlenameVisible;
    @Expose
    @SerializedName("isGenderVisible")
    private boolean isGenderVisible;
    @Expose
    @SerializedName("isTaxVisible")
    private boolean isTaxVisible;
    @Expose
    @SerializedName("isDOBRequired")
    private boolean isDOBRequired;
    @Expose
    @SerializedName("isPrefixRequired")
    private boolean isPrefixRequired;
    @Expose
    @SerializedName("isSuffixRequired")
    private boolean isSuffixRequired;
    @Expose
    @SerializedName("isGenderRequired")
    private boolean isGenderRequired;
    @Expose
    @SerializedName("isTaxRequired")
    private boolean isTaxRequired;
    @Expose
    @SerializedName("dateFormat")
    private String dateFormat;
    /**
     * Chooses how prefix validation works: when true the prefix is a spinner over prefixOptions
     * and gets a spinner error, when false it is a text input.
     */
    @Expose
    @SerializedName("prefixHasOptions")
    private boolean prefixHasOptions;
    @Expose
    @SerializedName("suffixHasOptions")
    private boolean suffixHasOptions;
    /**
     * Stays null unless the JSON provides it; initPrefixSelectedItemPosition iterates it and so
     * needs it set first.
     */
    @Expose
    @SerializedName("prefixOptions")
    private List<String> prefixOptions = null;
    @Expose
    @SerializedName("suffixOptions")
    private List<String> suffixOptions = null;
    @Expose
    @SerializedName("isMobileVisible")
    private boolean isMobileVisible;
    @Expose
    @SerializedName("isMobileRequired")
    private boolean isMobileRequired;
    @Expose
    @SerializedName("gdprAccountInformationData")
    private String gdprAccountInformationData;
    @Expose
    @SerializedName("gdprEnable")
    private boolean gdprEnable;
    @Expose
    @SerializedName("gdprDisplayOnAccountInformationPage")
    private boolean gdprDisplayOnAccountInformationPage;
    @Expose
    @SerializedName("gdprShowDownloadButton")
    private boolean gdprShowDownloadButton;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDOBValue() {
        return dOBValue;
    }

    public void setDOBValue(String dOBValue) {
        this.dOBValue = dOBValue;
    }

    public int getGenderValue() {
        return genderValue;
    }

    /**
     * Takes a label, not a number, and compares it case-sensitively. Example: "male" or "Other"
     * both store 0, and a visible, required gender then fails validation.
     */
    public void setGenderValue(String genderString) {
        if (genderString.equals("Male"))
            this.genderValue = 1;
        else if (genderString.equals("Female")) {
            this.genderValue = 2;
        } else {
            this.genderValue = 0;
        }
    }

    public String getTaxValue() {
        return taxValue;
    }

    public void setTaxValue(String taxValue) {
        this.taxValue = taxValue;
    }

    public boolean getIsDOBVisible() {
        return isDOBVisible;
    }

    public void setIsDOBVisible(boolean isDOBVisible) {
        this.isDOBVisible = isDOBVisible;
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

    public boolean getIsMiddlenameVisible() {
        return isMiddlenameVisible;
    }

    public void setIsMiddlenameVisible(boolean isMiddlenameVisible) {
        this.isMiddlenameVisible = isMiddlenameVisible;
    }

    public boolean getIsGenderVisible() {
        return isGenderVisible;
    }

    public void setIsGenderVisible(boolean isGenderVisible) {
        this.isGenderVisible = isGenderVisible;
    }

    public boolean getIsTaxVisible() {
        return isTaxVisible;
    }

    public void setIsTaxVisible(boolean isTaxVisible) {
        this.isTaxVisible = isTaxVisible;
    }

    public boolean getIsDOBRequired() {
        return isDOBRequired;
    }

    public void setIsDOBRequired(boolean isDOBRequired) {
        this.isDOBRequired = isDOBRequired;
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

    public boolean getIsGenderRequired() {
        return isGenderRequired;
    }

    public void setIsGenderRequired(boolean isGenderRequired) {
        this.isGenderRequired = isGenderRequired;
    }

    public boolean getIsTaxRequired() {
        return isTaxRequired;
    }

    public void setIsTaxRequired(boolean isTaxRequired) {
        this.isTaxRequired = isTaxRequired;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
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

    public List<String> getPrefixOptions() {
        return prefixOptions;
    }

    public void setPrefixOptions(List<String> prefixOptions) {
        this.prefixOptions = prefixOptions;
    }

    public List<String> getSuffixOptions() {
        return suffixOptions;
    }

    public void setSuffixOptions(List<String> suffixOptions) {
        this.suffixOptions = suffixOptions;
    }

    public boolean isIsMobileRequired() {
        return isMobileRequired;
    }

    public boolean isIsMobileVisible() {
        return isMobileVisible;
    }

    public void setMobileRequired(boolean mobileRequired) {
        isMobileRequired = mobileRequired;
    }

    public void setMobileVisible(boolean mobileVisible) {
        isMobileVisible = mobileVisible;
    }

    /**
     * These password fields have no Gson annotations and are filled from the form. They start as
     * "" so the emptiness checks in isFormValidated can run before the user types anything.
     */
    private String currentPassword = "";
    private String newPassword = "";
    private String confirmNewPassword = "";
    /**
     * Gates the whole password block in validation: while false, none of the three password inputs
     * is checked.
     */
    private boolean isChecked = false;

    public String getCurrentPassword() {
        return currentPassword;
    }

    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getConfirmNewPassword() {
        return confirmNewPassword;
    }

    public void setConfirmNewPassword(String confirmNewPassword) {
        this.confirmNewPassword = confirmNewPassword;
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;

        // Notifies the binding so views bound to this property update when the flag changes.
        notifyPropertyChanged(BindingFieldIds.checked);
    }

    /**
     * Holds the result of the last isFormValidated run; setFormValidated overwrites it directly.
     */
    private boolean isFormValidated;

    public void setFormValidated(boolean isFormValidated) {
        this.isFormValidated = isFormValidated;
    }

    public boolean isFormValidated(AccountInfoActivity activity) {
        if (activity == null) {
            return false;
        }
        // Starts true, and each failing check sets it false without returning early. Every field
        // therefore gets its error shown in one pass, and the last failing check's requestFocus
        // call decides where focus ends.
        isFormValidated = true;
        {//Password confirmation
            if (isChecked) {
                // Mismatch is tested before emptiness. Example: new "abc" with confirm "" shows
                // the must-match message. Only when both are "" does the fill-confirm message
                // appear, alongside the empty-new-password error below.
                if (!newPassword.equals(confirmNewPassword)) {
                    activity.binding.confirmNewPasswordInput.requestFocus();
                    activity.binding.confirmNewPasswordInput.setError(activity.getString(StringResources.password_and_confirm_password_must_match_message));
                    isFormValidated = false;
                } else if (confirmNewPassword.matches("")) {
                    activity.binding.confirmNewPasswordInput.requestFocus();
                    activity.binding.confirmNewPasswordInput.setError(activity.getString(StringResources.fill_confirm_password_message));
                    isFormValidated = false;
                } else {
                    activity.binding.confirmNewPasswordInput.setError(null);
                }
                if (newPassword.matches("")) {
                    activity.binding.newPasswordInput.requestFocus();
                    activity.binding.newPasswordInput.setError(activity.getString(StringResources.fill_new_password_message));
                    isFormValidated = false;
                } else {
                    activity.binding.newPasswordInput.setError(null);
                }
                if (currentPassword.matches("")) {
                    activity.binding.currentPasswordInput.requestFocus();
                    activity.binding.currentPasswordInput.setError(activity.getString(StringResources.fill_password_message));
                    isFormValidated = false;
                } else {
                    activity.binding.currentPasswordInput.setError(null);
                }
            }
        }
        {//Gdpr validations
            // Consent is enforced only when GDPR is enabled and also shown on this page. A missing
            // consent is reported with a warning dialog rather than an error on gdprInput.
            if (isGdprEnable()&& isGdprDisplayOnAccountInformationPage()){
                if (!isAgreeToGDPRAgreement()) {
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE);
                    sweetAlertDialog.setTitleText("");
                    sweetAlertDialog.setContentText(activity.getString(StringResources.please_agree_to_terms_and_conditions_to_continue_further));
                    sweetAlertDialog.setConfirmText(activity.getString(StringResources.ok));
                    sweetAlertDialog.show();
                    ((TextView) sweetAlertDialog.findViewById(ViewIds.content_text)).setMinLines(2);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            (int) activity.getResources().getDimension(DimenRes.contextual_icon_dimens)
                    );
                    // Margins and padding here are raw pixel values, so they are not scaled by
                    // screen density, unlike the button height taken from a dimension resource.
                    layoutParams.setMargins(15, 5, 15, 5);
                    sweetAlertDialog.findViewById(ViewIds.confirm_button).setLayoutParams(layoutParams);
                    sweetAlertDialog.findViewById(ViewIds.confirm_button).setPadding(30, 20, 30, 20);
                    sweetAlertDialog.findViewById(ViewIds.confirm_button).setBackground(
                            activity.getResources().getDrawable(DrawableResources.btn_custom_style_small_radius)
                    );
                    isFormValidated = false;
                } else {
                    activity.binding.gdprInput.setError(null);
                }
            }
        }
        {//Email Validation
            // An empty email gets the fill message; a non-empty one is then tested against
            // Android's Patterns.EMAIL_ADDRESS.
            if (email.matches("")) {
                activity.binding.emailInput.requestFocus();
                activity.binding.emailInput.setError(activity.getString(StringResources.fill_email_address_message));
                isFormValidated = false;
            } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                activity.binding.emailInput.requestFocus();
                activity.binding.emailInput.setError(activity.getString(StringResources.fill_valid_email_address_message));
                isFormValidated = false;
            }
        }
        {//Mobile Validation
            // Mobile is checked only when visible and required, and must then be exactly 10
            // characters. Example: "+911234567890" has 13 and is rejected, "9876543210" passes.
            if (isIsMobileVisible() && isIsMobileRequired()) {
                if (mobile.matches("")) {
                    activity.binding.mobileInput.requestFocus();
                    activity.binding.mobileInput.setError(activity.getString(StringResources.fill_mobile_number));
                    isFormValidated = false;
                } else if (mobile.length() != 10) {
                    activity.binding.mobileInput.requestFocus();
                    activity.binding.mobileInput.setError(activity.getResources().getString(StringResources.enter_valid_mobile));
                    isFormValidated = false;
                } else {
                    activity.binding.mobileInput.setError(null);
                }

            }
        }
        {//Gender Validattion
            // Gender is a spinner, so the error is drawn into its selected item by setSpinnerError
            // rather than through setError.
            if (getIsGenderVisible() && getIsGenderRequired() && genderValue == 0) {//0 means no gender
                setSpinnerError(activity.binding.genderSpinner, activity.getString(StringResources.select_gender));
                isFormValidated = false;
            }
        }
        {//Tax/Vat Validation
            if (getIsTaxVisible() && getIsTaxRequired()) {
                if (taxValue.matches("")) {
                    activity.binding.taxInput.requestFocus();
                    activity.binding.taxInput.setError(activity.getString(StringResources.fill_tax_vat));
                    isFormValidated = false;
                } else {
                    activity.binding.taxInput.setError(null);
                }
            }
        }
        {//DOB validation
            if (getIsDOBVisible() && getIsDOBRequired()) {
                if (dOBValue.matches("")) {
                    activity.binding.dobInput.requestFocus();
                    activity.binding.dobInput.setError(activity.getString(StringResources.fill_date_of_birth));
                    isFormValidated = false;
                } else {
                    activity.binding.dobInput.setError(null);
                }
            }
        }
        {//Suffix validation
            if (getIsSuffixVisible() && getIsSuffixRequired()) {
                if (suffixHasOptions) {
                    // The suffix counts as unchosen when it equals the placeholder text or is
                    // empty; otherwise the spinner path leaves the error state untouched.
                    if (suffixValue.matches("Please choose ...") || suffixValue.matches("")) {
                        setSpinnerError(activity.binding.suffixSpinner, activity.getString(StringResources.select_suffix));
                        isFormValidated = false;
                    }
                } else {
                    // Without options the suffix is free text, and only emptiness is checked.
                    if (suffixValue.matches("")) {
                        activity.binding.suffixInput.requestFocus();
                        activity.binding.suffixInput.setError(activity.getString(StringResources.fill_suffix));
                        isFormValidated = false;
                    } else {
                        activity.binding.suffixInput.setError(null);
                    }
                }
            }
        }
        {//Second name validation
            // Last name is checked before first name. With both empty, focus ends on the
            // first-name input, because its requestFocus runs later.
            if (lastName.matches("")) {
                activity.binding.lastNameInput.requestFocus();
                activity.binding.lastNameInput.setError(activity.getString(StringResources.fill_last_name));
                isFormValidated = false;
            } else {
                activity.binding.lastNameInput.setError(null);
            }
        }
        {//First name validation
            if (firstName.matches("")) {
                activity.binding.firstNameInput.requestFocus();
                activity.binding.firstNameInput.setError(activity.getString(StringResources.fill_first_name));
                isFormValidated = false;
            } else {
                activity.binding.firstNameInput.setError(null);
            }
        }
        {//Prefix validation
            // Prefix is checked last, so when it fails it takes the focus from every earlier
            // failing field.
            if (getIsPrefixVisible() && getIsPrefixRequired()) {
                if (prefixHasOptions) {
                    if (prefixValue.matches("Please choose ...") || prefixValue.matches("")) {
                        setSpinnerError(activity.binding.prefixSpinner, activity.getString(StringResources.select_prefix));
                        isFormValidated = false;
                    }
                } else {
                    if (prefixValue.matches("")) {
                        activity.binding.prefixInput.requestFocus();
                        activity.binding.prefixInput.setError(activity.getString(StringResources.fill_prefix));
                        isFormValidated = false;
                    } else {
                        activity.binding.prefixInput.setError(null);
                    }
                }
            }
        }
        // True only if no check above set the flag to false during this call.
        return isFormValidated;
    }

    /**
     * Shows a spinner error by overwriting the visible item's text in red and opening the dropdown
     * with performClick. Only the displayed view changes, not prefixValue or suffixValue. If the
     * spinner has no selected view, or that view is not a TextView, nothing is shown, though the
     * caller still marks the form invalid.
     */
    private void setSpinnerError(Spinner spinner, String error) {
        View selectedView = spinner.getSelectedView();
        if (((selectedView != null) && (selectedView instanceof TextView))) {
            spinner.requestFocus();
            ((TextView) selectedView).setTextColor(Color.RED);
            ((TextView) selectedView).setText(error);
            spinner.performClick();
        }
    }

    /**
     * Both positions start at 0 and change only through the init methods.
     */
    private int prefixSelectedItemPosition = 0;
    private int suffixSelectedItemPosition = 0;

    public int getPrefixSelectedItemPosition() {
        return prefixSelectedItemPosition;
    }

    public int getSuffixSelectedItemPosition() {
        return suffixSelectedItemPosition;
    }

    /**
     * Scans the options for one whose trimmed text equals prefixValue. If the prefix is required,
     * the position is that index; if not, it is the index plus one. Example: options ["Mr",
     * "Mrs"], value "Mrs", not required gives 2. When several options match, the last match wins,
     * and when none matches the previous position is kept.
     */
    public void initPrefixSelectedItemPosition() {
        for (int i = 0; i < getPrefixOptions().size(); i++) {
            if (getPrefixOptions().get(i).trim().equals(prefixValue)) {
                if (getIsPrefixRequired()) prefixSelectedItemPosition = i;
                else prefixSelectedItemPosition = i + 1;
            }
        }
    }

    /**
     * Same as the prefix version, applied to suffixOptions and suffixValue. It needs suffixOptions
     * to be non-null.
     */
    public void initSuffixSelectedItemPosition() {
        for (int i = 0; i < getSuffixOptions().size(); i++) {
            if (getSuffixOptions().get(i).trim().equals(suffixValue)) {
                if (getIsSuffixRequired()) suffixSelectedItemPosition = i;
                else suffixSelectedItemPosition = i + 1;
            }
        }
    }

/**
 * Read by the GDPR check in isFormValidated. It is set from the form through data binding rather
 * than from the JSON.
 */
public boolean isAgreeToGDPRAgreement() {
    return agreeToGDPRAgreement;
}

/**
 * Notifies the binding so the consent checkbox and any dependent views stay in step with this
 * value.
 */
public void setAgreeToGDPRAgreement(boolean agreeToGDPRAgreement) {
    this.agreeToGDPRAgreement = agreeToGDPRAgreement;
    notifyPropertyChanged(BindingFieldIds.agreeToGDPRAgreement);
}

    /**
     * Defaults to false, so the GDPR check fails until the user agrees, whenever GDPR is enabled
     * and shown on this page.
     */
    private boolean agreeToGDPRAgreement;

    public String getGdprAccountInformationData() {
        return gdprAccountInformationData;
    }

    public void setGdprAccountInformationData(String gdprAccountInformationData) {
        this.gdprAccountInformationData = gdprAccountInformationData;
    }

    public boolean isGdprEnable() {
        return gdprEnable;
    }

    public void setGdprEnable(boolean gdprEnable) {
        this.gdprEnable = gdprEnable;
    }

    public boolean isGdprDisplayOnAccountInformationPage() {
        return gdprDisplayOnAccountInformationPage;
    }

    public void setGdprDisplayOnAccountInformationPage(boolean gdprDisplayOnAccountInformationPage) {
        this.gdprDisplayOnAccountInformationPage = gdprDisplayOnAccountInformationPage;
    }

    public boolean isGdprShowDownloadButton() {
        return gdprShowDownloadButton;
    }

    public void setGdprShowDownloadButton(boolean gdprShowDownloadButton) {
        this.gdprShowDownloadButton = gdprShowDownloadButton;
    }

}
