/*
 * Holds the sign-in form's username and password, validates each value as it is set and publishes
 * error texts to data-binding observers. Each setter stores the value even when it fails, assigns
 * the matching validated flag directly and routes the error through its error setter, which is the
 * step that notifies bound views. Error texts are built from string resources, and the username
 * rules depend on the mobile-login preference, which is read again on each call. Fingerprint
 * support is looked up once in the constructor, and only on Android 6.0 (API 23) or later.
 */
package com.lorvilia.mobikul.model.customer.signin;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.util.Patterns;

import androidx.databinding.BaseObservable;

import com.lorvilia.mobikul.BindingFieldIds;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.helper.PreferenceHelper;

public class SignInData extends BaseObservable {

    private String username = "";
    private String password = "";
    private boolean usernameValidated = false;
    private boolean passwordValidated = false;
    private String usernameError = "";
    private String passwordError = "";
    /**
     * Stays null below API 23, where the constructor skips the lookup; isFingerPrintEnable checks
     * for that.
     */
    private FingerprintManager fingerprintManager = null;
    private Context mContext;

    public SignInData(Context context) {
        mContext = context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintManager =
                    (FingerprintManager) mContext.getSystemService(Context.FINGERPRINT_SERVICE);
        }
    }

    public String getPassword() {
        return password;
    }

    public String getPasswordError() {
        return passwordError;
    }

    public String getUsername() {
        return username;
    }

    public String getUsernameError() {
        return usernameError;
    }

    /**
     * Returns true only when the manager exists and reports fingerprint hardware; a
     * SecurityException from that query is printed and the method falls through to false.
     */
    public boolean isFingerPrintEnable() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                if (fingerprintManager != null && fingerprintManager.isHardwareDetected()) {
                    return true;
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public boolean isMobileLoginEnabled() {
        return PreferenceHelper.isMobileLoginEnabled(mContext);
    }

    public boolean isPasswordValidated() {
        return passwordValidated;
    }

    public boolean isUsernameValidated() {
        return usernameValidated;
    }

    /**
     * An empty value gets the "required" text, and a value shorter than six characters gets the
     * length alert: "abc12" (5) fails and "abc123" passes. On success the error is set to null.
     * passwordValidated is assigned without a binding notification, unlike setPasswordValidated.
     */
    public void setPassword(String password) {

        if (password.matches("")) {
            setPasswordError(
                    (mContext.getString(StringResources.password)) + " " + mContext.getResources()
                            .getString(StringResources.is_require_text));
            passwordValidated = false;
        } else if (password.length() < 6) {
            setPasswordError(
                    (mContext.getString(StringResources.password)) + " " + mContext.getResources()
                            .getString(StringResources.alert_password_length));
            passwordValidated = false;
        } else {
            passwordValidated = true;
            setPasswordError(null);
        }
        this.password = password;
    }

    public void setPasswordError(String passwordError) {
        this.passwordError = passwordError;
        notifyPropertyChanged(BindingFieldIds.passwordError);
    }

    public void setPasswordValidated(boolean passwordValidated) {
        this.passwordValidated = passwordValidated;
        notifyPropertyChanged(BindingFieldIds.passwordValidated);
    }

    /**
     * Checks run in this order: empty, then a phone number of the wrong length when mobile login
     * is on, then the phone-or-email pattern. With mobile login on, "98765" matches Patterns.PHONE
     * but has 5 characters, so it fails as an invalid mobile. With mobile login off, the same text
     * reaches the last branch and passes as a phone number, so the 10-character rule applies only
     * with mobile login.
     */
    public void setUsername(String username) {
        if (username.matches("")) {
            usernameValidated = false;
            // The required-field label names email-or-mobile or just the email address, following
            // the mobile-login preference.
            if (PreferenceHelper.isMobileLoginEnabled(mContext)) {
                setUsernameError((mContext.getString(StringResources.email_or_mobile)) + " "
                        + mContext.getResources().getString(StringResources.is_require_text));
            } else {
                setUsernameError((mContext.getString(StringResources.email_address)) + " "
                        + mContext.getResources().getString(StringResources.is_require_text));
            }
        } else if (PreferenceHelper.isMobileLoginEnabled(mContext) && Patterns.PHONE.matcher(username).matches() && username.length() != 10) {
            usernameValidated = false;
            setUsernameError(
                    (mContext.getResources().getString(StringResources.enter_valid_mobile)));
        } else {
            // Accepts either a phone number or an e-mail address
            if (Patterns.PHONE.matcher(username).matches() || Patterns.EMAIL_ADDRESS.matcher(username).matches()) {
                usernameValidated = true;
                setUsernameError(null);
            } else {
                usernameValidated = false;
                setUsernameError(
                        (mContext.getResources().getString(StringResources.enter_valid_email)));
            }
        }
        this.username = username;
    }

    public void setUsernameError(String usernameError) {
        this.usernameError = usernameError;
        notifyPropertyChanged(BindingFieldIds.usernameError);
    }

    /**
     * Unlike setPasswordValidated, this sends no binding notification.
     */
    public void setUsernameValidated(boolean usernameValidated) {
        this.usernameValidated = usernameValidated;
    }

}
