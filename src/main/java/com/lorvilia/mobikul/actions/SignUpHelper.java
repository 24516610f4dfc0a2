/*
 * Runs account creation from the sign-up form, sharing FingerprintLoginHelper's context, progress
 * dialog and fingerprint dialogs. onClickSignUp validates the form through the fragment, hides the
 * keyboard, shows a non-cancelable progress dialog and calls signUp. SignUpCallback handles the
 * reply: it calls signUp again on code 3 and saveCustomerPreferences on success. formData is read
 * at each send, so a resend uses whatever values the object holds at that moment.
 */
package com.lorvilia.mobikul.actions;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.view.View;

import com.google.firebase.iid.FirebaseInstanceId;
import com.lorvilia.mobikul.ColorRes;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.account.CreateAccountFragment;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;
import com.lorvilia.mobikul.model.customer.signup.SignUpResponseData;

import cn.pedant.SweetAlert.SweetAlertDialog;

import retrofit2.Callback;

/**
 * Handler of the sign-up form: validates it and creates the account. After a sign-up it offers,
 * like the login, to keep the new credentials for fingerprint login, which is why it builds on
 * FingerprintLoginHelper (its update dialog and the listeners of that dialog).
 */
public class SignUpHelper extends FingerprintLoginHelper {

    /**
     * The sign-up type: 1 for a social sign-up, whose generated password is not offered for
     * fingerprint login.
     */
    final int mode;
    /**
     * Passed to formData.isFormValidated on every click.
     */
    final CreateAccountFragment fragment;
    final CreateAccountFormData formData;
    /**
     * One callback per helper, reused by every resend.
     */
    final Callback<SignUpResponseData> signUpCallback = new SignUpCallback(this);

    public SignUpHelper(Context context, int mode, CreateAccountFragment fragment, CreateAccountFormData formData) {
        super(context, null);
        this.mode = mode;
        this.fragment = fragment;
        this.formData = formData;
    }

    public void onClickSignUp(View view) {
        // An invalid form returns here, with no dialog shown and nothing sent.
        if (formData.isFormValidated(fragment)) {
            AlertHelper.hideKeyboard(context);
            dialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            dialog.getProgressHelper().setBarColor(ColorRes.colorAccent);
            dialog.setTitleText(context.getString(StringResources.please_wait));
            dialog.setCancelable(false);
            dialog.show();
            signUp();
        }
    }

    /**
     * Sends the form; SignUpCallback sends it again on a code-3 reply.
     */
    void signUp() {
        // Sends the stored auth key, store and quote ids, every form field, the mode, the seller
        // flag as 1 or 0, and the current Firebase token; a seller sign-up, for example, sends 1
        // together with its shop URL and name.
        RetrofitClient.getClient().create(ApiInterface.class).createAccount(SessionHelper.getInstance().getAuthKey(),
                "YOUR_API_USERNAME",
                "YOUR_API_PASSWORD",
                PreferenceHelper.getStoreId(context),
                PreferenceHelper.getQuoteId(context),
                formData.getPrefix(),
                formData.getFirstName(),
                formData.getMiddleName(),
                formData.getLastName(),
                formData.getSuffix(),
                formData.getDob(),
                formData.getTaxVat(),
                formData.getGender(),
                formData.getEmailAddr(),
                formData.getPassword(),
                formData.getPictureURL(),
                mode,
                formData.getMobile(),
                formData.isSignUpAsSeller() ? 1 : 0,
                formData.getShopURL(),
                formData.getShopName(),
                FirebaseInstanceId.getInstance().getToken()).enqueue(signUpCallback);
    }

    /**
     * True when the device has fingerprint hardware.
     */
    public boolean hasFingerprintSupport() {
        // FingerprintManager exists from API 23 (M) on, so older devices report no support.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
                // A null service also counts as unsupported.
                return fingerprintManager != null && fingerprintManager.isHardwareDetected();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Saves the new customer as the signed-in one.
     */
    protected void saveCustomerPreferences(SignUpResponseData data) {
        try {
            // Writes to the customerPreference file; apply() saves the changes in the background.
            SharedPreferences.Editor customerPrefEditor = PreferenceHelper.getPreferencesEditor(context, "customerPreference");
            customerPrefEditor.putBoolean("isLoggedIn", true);
            customerPrefEditor.putString("customerName", data.getCustomerName());
            customerPrefEditor.putString("customerEmail", data.getCustomerEmail());
            customerPrefEditor.putInt("customerId", data.getCustomerId());
            customerPrefEditor.putInt("cartCount", data.getCartCount());
            // Any earlier quote id is cleared to 0, while the cart count comes from the reply.
            customerPrefEditor.putInt("quoteId", 0);
            customerPrefEditor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
