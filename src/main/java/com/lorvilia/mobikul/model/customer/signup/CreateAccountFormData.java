/*
 * Backs the create-account form. Gson fills the server-driven settings: which optional fields are
 * visible or required, whether prefix and suffix come from option lists, the date format, the GDPR
 * text and the seller-registration status. The fragment pushes the user's typed values through the
 * plain setters. isFormValidated(fragment) then checks every field against those settings, writing
 * errors into the fragment's binding views and returning one overall flag. Only the GDPR agreement
 * and seller-toggle setters notify data-binding observers.
 */
package com.lorvilia.mobikul.model.customer.signup;

import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.BindingFieldIds;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.account.CreateAccountFragment;
import android.util.Patterns;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

public class CreateAccountFormData extends BaseModel {

    private String prefix = "";
    private String firstName = "";
    private String middleName = "";
    private String lastName = "";
    private String suffix = "";
    private String dob = "";
    private String taxVat = "";
    /**
     * Gender code: 0 means none chosen, and setGender stores 1 for "Male" and 2 for "Female". The
     * required-gender check treats 0 as missing.
     */
    private int gender = 0;
    private String emailAddr = "";
    private String password = "";
    private String confirmPassword = "";
    private String pictureURL = "";
    private String mobile = "";
    private String shopURL = "";
    private String shopName = "";

    private boolean agreeToGDPRAgreement;

    private int isSocial;

    /**
     * When true, the suffix is picked from suffixOptions and its error goes on the tvSuffix label;
     * when false, it is typed into etSuffix.
     */
    @SerializedName("suffixHasOptions")
    @Expose
    private boolean suffixHasOptions;

    @SerializedName("prefixHasOptions")
    @Expose
    private boolean prefixHasOptions;

    /**
     * Choices for the suffix picker; null until Gson fills them or setSuffixOptions is called.
     */
    @SerializedName("suffixOptions")
    @Expose
    private List<String> suffixOptions = null;


    @SerializedName("prefixOptions")
    @Expose
    private List<String> prefixOptions = null;

    @SerializedName("isMiddlenameVisible")
    @Expose
    private boolean isMiddlenameVisible;

    /**
     * Date format sent by the server; it is stored and returned as is, and dob is not parsed
     * against it here.
     */
    @SerializedName("dateFormat")
    @Expose
    private String dateFormat;

    @SerializedName("isTaxVisible")
    @Expose
    private boolean isTaxVisible;

    @SerializedName("isTaxRequired")
    @Expose
    private boolean isTaxRequired;

    @SerializedName("isDOBVisible")
    @Expose
    private boolean isDOBVisible;

    @SerializedName("isDOBRequired")
    @Expose
    private boolean isDOBRequired;

    @SerializedName("isPrefixVisible")
    @Expose
    private boolean isPrefixVisible;

    @SerializedName("isPrefixRequired")
    @Expose
    private boolean isPrefixRequired;
    @SerializedName("isSuffixVisible")
    @Expose
    private boolean isSuffixVisible;

    @SerializedName("isSuffixRequired")
    @Expose
    private boolean isSuffixRequired;


    @SerializedName("isMobileVisible")
    @Expose
    private boolean isMobileVisible;

    @SerializedName("isMobileRequired")
    @Expose
    private boolean isMobileRequired;

    @SerializedName("isGenderVisible")
    @Expose
    private boolean isGenderVisible;
    @SerializedName("isGenderRequired")
    @Expose
    private boolean isGenderRequired;

    /**
     * The GDPR settings come from the gdprEnable, gdprDisplayOnCreateAccount and
     * gdprCreateAccountInfoData keys and are only read and written through these accessors in this
     * class.
     */
    public boolean isGdprEnable() {
        return gdprEnable;
    }

    public void setGdprEnable(boolean gdprEnable) {
        this.gdprEnable = gdprEnable;
    }

    @SerializedName("gdprEnable")
    @Expose
    private boolean gdprEnable;

    public String getGdprCreateAccountInfoData() {
        return gdprCreateAccountInfoData;
    }

    public void setGdprCreateAccountInfoData(String gdprCreateAccountInfoData) {
        this.gdprCreateAccountInfoData = gdprCreateAccountInfoData;
    }

    @SerializedName("gdprCreateAccountInfoData")
    @Expose
    private String gdprCreateAccountInfoData;

    public boolean isGdprDisplayOnCreateAccount() {
        return gdprDisplayOnCreateAccount;
    }

    public void setGdprDisplayOnCreateAccount(boolean gdprDisplayOnCreateAccount) {
        this.gdprDisplayOnCreateAccount = gdprDisplayOnCreateAccount;
    }

    @SerializedName("gdprDisplayOnCreateAccount")
    @Expose
    private boolean gdprDisplayOnCreateAccount;

    public boolean isShowSellerSignUp() {
        return showSellerSignUp;
    }

    public void setShowSellerSignUp(boolean showSellerSignUp) {
        this.showSellerSignUp = showSellerSignUp;
    }

    /**
     * Bound to the JSON key sellerRegistrationStatus, not a key of its own name. Seller validation
     * runs only when both this and signUpAsSeller are true.
     */
    @SerializedName("sellerRegistrationStatus")
    @Expose
    private boolean showSellerSignUp;

    /**
     * The user's own seller choice, set through setSignUpAsSeller.
     */
    private boolean signUpAsSeller;

    /**
     * Result of the last validation run. isFormValidated(fragment) resets it to true on entry, so
     * a value from setFormValidated lasts only until the next run.
     */
    private boolean isFormValidated;

    /**
     * Like the other trimming getters, this returns the input without surrounding spaces while the
     * raw text stays stored, so "  abc " reads back as "abc".
     */
    public String getConfirmPassword() {
        return confirmPassword.trim();
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public String getDob() {
        return dob;
    }

    public String getEmailAddr() {
        return emailAddr.trim();
    }

    public String getFirstName() {
        return firstName.trim();
    }

    public int getGender() {
        return gender;
    }

    public int getIsSocial() {
        return isSocial;
    }

    public String getLastName() {
        return lastName.trim();
    }

    public String getMiddleName() {
        return middleName.trim();
    }

    /**
     * Returned untrimmed, and the mobile check also measures the raw length.
     */
    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password.trim();
    }

    public String getPictureURL() {
        return pictureURL;
    }

    public String getPrefix() {
        return prefix.trim();
    }

    public List<String> getPrefixOptions() {
        return prefixOptions;
    }

    /**
     * Can be null after a validation run that is not a seller sign-up, because that run clears it.
     */
    public String getShopName() {
        return shopName;
    }

    public String getShopURL() {
        return shopURL;
    }

    public String getSuffix() {
        return suffix.trim();
    }

    public List<String> getSuffixOptions() {
        return suffixOptions;
    }

    public String getTaxVat() {
        return taxVat.trim();
    }

    public boolean isAgreeToGDPRAgreement() {
        return agreeToGDPRAgreement;
    }

    /**
     * Validates every form field, showing an error on each invalid one.
     */
    public boolean isFormValidated(CreateAccountFragment fragment) {
        // Every check runs even after an earlier one fails, and each failing text field calls
        // requestFocus. Focus therefore ends on the last failing text field in check order:
        // passwords first, then email, tax, birth date, suffix, mobile, last and first name,
        // prefix and the shop fields.
        isFormValidated = true;

        // Passwords are compared after trimming, so "abc123 " and "abc123" count as a match. The
        // emptiness check below runs only when they match, so two blank fields give the
        // fill-confirm message rather than the mismatch one.
        if (!password.trim().equals(confirmPassword.trim())) {
            fragment.getBinding().etConfirmPassword.requestFocus();
            fragment.getBinding().etConfirmPassword.setError(fragment.getContext()
                    .getString(StringResources.password_and_confirm_password_must_match_message));
            isFormValidated = false;
        } else {
            if (confirmPassword.trim().matches("")) {
                fragment.getBinding().etConfirmPassword.requestFocus();
                fragment.getBinding().etConfirmPassword
                        .setError(
                                fragment.getContext().getString(StringResources.fill_confirm_password_message));
                isFormValidated = false;
            } else {
                fragment.getBinding().etConfirmPassword.setError(null);
            }
        }

        // The length rule counts trimmed characters: " abc12 " trims to 5 and fails, while
        // "abc123" passes.
        if (password.trim().matches("")) {
            fragment.getBinding().etPassword.requestFocus();
            fragment.getBinding().etPassword
                    .setError(fragment.getContext().getString(StringResources.fill_password_message));
            isFormValidated = false;
        } else if (password.trim().length() < 6) {
            fragment.getBinding().etPassword.requestFocus();
            fragment.getBinding().etPassword
                    .setError(fragment.getResources().getString(StringResources.alert_password_length));
            isFormValidated = false;
        } else {
            fragment.getBinding().etPassword.setError(null);
        }

        // An empty address gets the fill message; anything else must match Patterns.EMAIL_ADDRESS
        // after trimming.
        if (emailAddr.trim().matches("")) {
            fragment.getBinding().etEmail.requestFocus();
            fragment.getBinding().etEmail.setError(
                    fragment.getContext().getString(StringResources.fill_email_address_message));
            isFormValidated = false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(emailAddr.trim()).matches()) {
            fragment.getBinding().etEmail.requestFocus();
            fragment.getBinding().etEmail.setError(
                    fragment.getContext().getString(StringResources.fill_valid_email_address_message));
            isFormValidated = false;
        }


        // Gender has no text field, so its error is shown on the tvGender label through
        // AlertHelper and takes no focus. It applies only when the field is both visible and
        // required.
        if (this.isIsGenderVisible() && this.isIsGenderRequired() && this.getGender() == 0) {
            AlertHelper.showError(fragment.getBinding().tvGender,
                    fragment.getContext().getString(StringResources.select_gender));
            isFormValidated = false;
        }
        // Tax/VAT, like the birth date below, is checked only when the server marks it both
        // visible and required; otherwise an earlier error on the field is left as it was.
        if (this.isIsTaxVisible() && this.isIsTaxRequired()) {
            if (taxVat.trim().matches("")) {
                fragment.getBinding().etTaxVat.requestFocus();
                fragment.getBinding().etTaxVat
                        .setError(
                                fragment.getContext().getString(StringResources.fill_tax_vat));
                isFormValidated = false;
            } else {
                fragment.getBinding().etTaxVat.setError(null);
            }
        }

        if (this.isIsDOBVisible() && this.isIsDOBRequired()) {
            if (dob.trim().matches("")) {
                fragment.getBinding().etDob.requestFocus();
                fragment.getBinding().etDob
                        .setError(
                                fragment.getContext().getString(StringResources.fill_date_of_birth));
                isFormValidated = false;
            } else {
                fragment.getBinding().etDob.setError(null);
            }
        }

        if (this.isIsSuffixVisible() && this.isIsSuffixRequired()) {
            // With an options list, the stored value is checked untrimmed and the error goes on
            // the tvSuffix label; without one, the typed etSuffix text is trimmed first.
            if (this.isSuffixHasOptions()) {
                if (suffix.matches("")) {
                    AlertHelper.showError(fragment.getBinding().tvSuffix,
                            fragment.getContext().getString(StringResources.select_suffix));
                    isFormValidated = false;
                }
            } else {
                if (suffix.trim().matches("")) {
                    fragment.getBinding().etSuffix.requestFocus();
                    fragment.getBinding().etSuffix
                            .setError(fragment.getContext()
                                    .getString(StringResources.fill_suffix));
                    isFormValidated = false;
                } else {
                    fragment.getBinding().etSuffix.setError(null);
                }
            }
        }

        // The mobile number must be exactly 10 characters, counted without trimming. "98765" (5)
        // fails, sets the field error and also shows a toast with an example; "9876543210" passes.
        if (this.isIsMobileVisible() && this.isIsMobileRequired()) {
            if (mobile.matches("")) {
                fragment.getBinding().etMobile.requestFocus();
                fragment.getBinding().etMobile
                        .setError(fragment.getContext()
                                .getString(StringResources.fill_mobile_number));
                isFormValidated = false;
            } else if (mobile.length() != 10) {
                fragment.getBinding().etMobile.requestFocus();
                fragment.getBinding().etMobile.setError(
                        (fragment.getContext().getResources().getString(StringResources.enter_valid_mobile)));
                new ToastHelper().showToast(fragment.getContext(), (fragment.getContext().getResources().getString(StringResources.enter_valid_mobile_with_ex)));
                isFormValidated = false;
            } else {
                fragment.getBinding().etMobile.setError(null);
            }
        }

        // First and last name are always required, unlike the server-configured fields above.
        if (lastName.trim().matches("")) {
            fragment.getBinding().etLastName.requestFocus();
            fragment.getBinding().etLastName
                    .setError(fragment.getContext().getString(StringResources.fill_last_name));
            isFormValidated = false;
        } else {
            fragment.getBinding().etLastName.setError(null);
        }

        if (firstName.trim().matches("")) {
            fragment.getBinding().etFirstName.requestFocus();
            fragment.getBinding().etFirstName
                    .setError(fragment.getContext().getString(StringResources.fill_first_name));
            isFormValidated = false;
        } else {
            fragment.getBinding().etFirstName.setError(null);
        }

        // Prefix follows the same two paths as suffix: the tvPrefix option label, or the typed
        // etPrefix text.
        if (this.isIsPrefixVisible() && this.isIsPrefixRequired()) {
            if (prefixHasOptions) {
                if (prefix.matches("")) {
                    AlertHelper.showError(fragment.getBinding().tvPrefix,
                            fragment.getContext().getString(StringResources.select_prefix));
                    isFormValidated = false;
                }
            } else {
                if (prefix.trim().matches("")) {
                    fragment.getBinding().etPrefix.requestFocus();
                    fragment.getBinding().etPrefix
                            .setError(fragment.getContext()
                                    .getString(StringResources.fill_prefix));
                    isFormValidated = false;
                } else {
                    fragment.getBinding().etPrefix.setError(null);
                }
            }
        }

        // Shop URL is checked before shop name, so at most one of them gets an error per run, and
        // a null or empty value counts as missing. The else branch nulls both fields, so after a
        // non-seller run the getters return null, which this check already treats as missing.
        if (isShowSellerSignUp() && isSignUpAsSeller()) {
            if (getShopURL() == null || getShopURL().isEmpty()) {
                fragment.getBinding().etShopUrl.requestFocus();
                fragment.getBinding().etShopUrl.setError(
                        fragment.getContext().getResources().getString(StringResources.shop_url) + " "
                                + fragment.getContext().getString(StringResources.is_require_text));
                isFormValidated = false;
            } else if (getShopName() == null || getShopName().isEmpty()) {
                fragment.getBinding().etShopName.requestFocus();
                fragment.getBinding().etShopName.setError(
                        fragment.getContext().getResources().getString(StringResources.shop_name) + " "
                                + fragment.getContext().getString(StringResources.is_require_text));
                isFormValidated = false;
            } else {
                fragment.getBinding().etShopUrl.setError(null);
            }

        } else {
            // Shop details are cleared unless signing up as a seller
            shopURL = null;
            shopName = null;
        }

        // True only if no check above set the flag to false.
        return isFormValidated;
    }

    public boolean isIsDOBRequired() {
        return isDOBRequired;
    }

    public boolean isIsDOBVisible() {
        return isDOBVisible;
    }

    public boolean isIsGenderRequired() {
        return isGenderRequired;
    }

    public boolean isIsGenderVisible() {
        return isGenderVisible;
    }

    public boolean isIsMiddlenameVisible() {
        return isMiddlenameVisible;
    }

    public boolean isIsMobileRequired() {
        return isMobileRequired;
    }

    public boolean isIsMobileVisible() {
        return isMobileVisible;
    }

    public boolean isIsPrefixRequired() {
        return isPrefixRequired;
    }

    public boolean isIsPrefixVisible() {
        return isPrefixVisible;
    }

    public boolean isIsSuffixRequired() {
        return isSuffixRequired;
    }

    public boolean isIsSuffixVisible() {
        return isSuffixVisible;
    }

    public boolean isIsTaxRequired() {
        return isTaxRequired;
    }

    public boolean isIsTaxVisible() {
        return isTaxVisible;
    }

    public boolean isPrefixHasOptions() {
        return prefixHasOptions;
    }

    public boolean isSignUpAsSeller() {
        return signUpAsSeller;
    }

    public boolean isSuffixHasOptions() {
        return suffixHasOptions;
    }

    /**
     * Notifies the agreeToGDPRAgreement binding field so views bound to it update.
     */
    public void setAgreeToGDPRAgreement(boolean agreeToGDPRAgreement) {
        this.agreeToGDPRAgreement = agreeToGDPRAgreement;
        notifyPropertyChanged(BindingFieldIds.agreeToGDPRAgreement);
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFormValidated(boolean formValidated) {
        isFormValidated = formValidated;
    }

    // Maps the gender label to its code: 1 male, 2 female, 0 none
    public void setGender(String genderStr) {
        // Matching is exact and case-sensitive: "male" or any other text gives 0, and a null label
        // throws from equals.
        if (genderStr.equals("Male")) {
            gender = 1;
        } else if (genderStr.equals("Female")) {
            gender = 2;
        } else {
            gender = 0;
        }
    }

    public void setIsDOBRequired(boolean isDOBRequired) {
        this.isDOBRequired = isDOBRequired;
    }

    public void setIsDOBVisible(boolean isDOBVisible) {
        this.isDOBVisible = isDOBVisible;
    }

    public void setIsGenderRequired(boolean isGenderRequired) {
        this.isGenderRequired = isGenderRequired;
    }

    public void setIsGenderVisible(boolean isGenderVisible) {
        this.isGenderVisible = isGenderVisible;
    }

    public void setIsMiddlenameVisible(boolean isMiddlenameVisible) {
        this.isMiddlenameVisible = isMiddlenameVisible;
    }

    public void setIsPrefixRequired(boolean isPrefixRequired) {
        this.isPrefixRequired = isPrefixRequired;
    }

    public void setIsPrefixVisible(boolean isPrefixVisible) {
        this.isPrefixVisible = isPrefixVisible;
    }

    public void setIsSocial(int isSocial) {
        this.isSocial = isSocial;
    }

    public void setIsSuffixRequired(boolean isSuffixRequired) {
        this.isSuffixRequired = isSuffixRequired;
    }

    public void setIsSuffixVisible(boolean isSuffixVisible) {
        this.isSuffixVisible = isSuffixVisible;
    }

    public void setIsTaxRequired(boolean isTaxRequired) {
        this.isTaxRequired = isTaxRequired;
    }

    public void setIsTaxVisible(boolean isTaxVisible) {
        this.isTaxVisible = isTaxVisible;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileRequired(boolean mobileRequired) {
        isMobileRequired = mobileRequired;
    }

    public void setMobileVisible(boolean mobileVisible) {
        isMobileVisible = mobileVisible;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPictureURL(String pictureURL) {
        this.pictureURL = pictureURL;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setPrefixHasOptions(boolean prefixHasOptions) {
        this.prefixHasOptions = prefixHasOptions;
    }

    public void setPrefixOptions(List<String> prefixOptions) {
        this.prefixOptions = prefixOptions;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopURL(String shopURL) {
        this.shopURL = shopURL;
    }

    /**
     * Notifies the signUpAsSeller binding field so bound views update, then writes the new value
     * to the debug log. isFormValidated reads this flag to decide whether the shop fields are
     * required.
     */
    public void setSignUpAsSeller(boolean signUpAsSeller) {
        this.signUpAsSeller = signUpAsSeller;
        notifyPropertyChanged(BindingFieldIds.signUpAsSeller);
        Log.d("DEBUG", "SignUpFormData setSignUpAsSeller: " + signUpAsSeller);
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setSuffixHasOptions(boolean suffixHasOptions) {
        this.suffixHasOptions = suffixHasOptions;
    }

    public void setSuffixOptions(List<String> suffixOptions) {
        this.suffixOptions = suffixOptions;
    }

    public void setTaxVat(String taxVat) {
        this.taxVat = taxVat;
    }
}
