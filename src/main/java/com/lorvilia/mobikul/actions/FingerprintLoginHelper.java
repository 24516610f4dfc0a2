/*
 * Drives the login screen's password and fingerprint sign-in. checkFingerprint checks the device
 * first. If the checkbox is ticked and credentials are saved, it shows the fingerprint layout,
 * creates a keystore key, sets up a cipher with it and starts sensor authentication. A successful
 * scan sends the saved credentials to the sign-in API. signIn sends typed credentials through the
 * same call. Both paths share signInCallback, the dialog field and the fingerprintLogin flag that
 * records which path made the request, and the listener classes in this package reach the same
 * fields.
 */
package com.lorvilia.mobikul.actions;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.InputType;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.lorvilia.mobikul.ColorRes;
import com.lorvilia.mobikul.DrawableResources;
import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.StyleResources;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.account.LoginFragment;
import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.dialog.ForgotPasswordFragment;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.signin.SignInResponseData;
import com.lorvilia.mobikul.helper.SnackbarUtils;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import cn.pedant.SweetAlert.SweetAlertDialog;

import retrofit2.Callback;

/**
 * Expects a LoginAndSignUpActivity as context, since the snackbar, keyboard hiding, the message
 * dialog and the dialog listeners all cast it to that class.
 */
public class FingerprintLoginHelper {

    protected Context context;
    /**
     * Set only in createKey; initCipher dereferences it, so createKey has to run first.
     */
    private KeyStore keyStore;
    /**
     * Initialised for encryption by initCipher and then wrapped in the CryptoObject passed to the
     * sensor.
     */
    private Cipher cipher;
    private boolean passwordVisible = false;
    /**
     * Its binding field holds the checkbox, containers, hint and password field that this class
     * switches and reads.
     */
    LoginFragment binding;
    /**
     * Holds the most recently created progress or prompt dialog; each new dialog overwrites it,
     * and the listener classes dismiss whatever it holds at click time.
     */
    SweetAlertDialog dialog;
    /**
     * signIn fills exactly one of username and phone and empties the other, so the request carries
     * the entered value in one slot only.
     */
    String username = "";
    String password;
    String phone = "";
    /**
     * Set to true before the fingerprint request and false before the typed one, because both use
     * the same signInCallback.
     */
    boolean fingerprintLogin = false;

    /**
     * One instance serves both sign-in paths and receives this helper, which gives it access to
     * the fields above.
     */
    private Callback<SignInResponseData> signInCallback = new SignInCallback(this);

    public FingerprintLoginHelper(Context context,LoginFragment binding){
        this.context = context;
        this.binding = binding;
    }

    /**
     * Builds an AES/CBC/PKCS7 cipher and initialises it for encryption with the keystore key under
     * alias "name". Returns false only on InvalidKeyException, which also covers a key the system
     * has permanently invalidated; every other keystore failure becomes a RuntimeException.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean initCipher() {
        try {
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException |
                NoSuchPaddingException e) {
            throw new RuntimeException("Failed to get Cipher", e);
        }
        try {
            // An AndroidKeyStore instance has to be loaded, with null parameters, before getKey
            // can read from it.
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey("name",
                    null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (InvalidKeyException e) {
            // A false result makes checkFingerprint skip starting the sensor instead of crashing.
            return false;
        } catch (KeyStoreException
                | CertificateException | UnrecoverableKeyException
                | IOException
                | NoSuchAlgorithmException e) {
            throw new RuntimeException("Failed to init Cipher", e);
        }
    }

    /**
     * Receives the sensor results. A successful scan sends the credentials saved in fingerprint
     * preferences to the sign-in API, while error, help and failure only show toasts. As an inner
     * class it writes the outer dialog and fingerprintLogin fields.
     */
    private class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {

        private Context context;

        FingerprintAuthCallback(Context context){
            this.context = context;
        }

        void startAuthentication(FingerprintManager fingerprintManager, FingerprintManager.CryptoObject cryptoObject){
            CancellationSignal cancellationSignal = new CancellationSignal();
            // Without the permission it returns silently; checkFingerprint has already stopped
            // with an error dialog in that case, so this is a second guard.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Flags must be 0, results arrive in this instance's overrides, and the local
            // cancellation signal is not kept anywhere.
            fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
        }

        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            // An error ends the scan but only shows a toast; the fingerprint layout stays on
            // screen.
            Toast.makeText(context, "Authentication error\n" + errString, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            // Help reports a recoverable problem, such as a partial touch, and the scan continues.
            Toast.makeText(context, "Authentication help\n" + helpString, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {

            // Credentials come from the fingerprint preferences that signIn or
            // FingerprintSaveListener wrote, not from the text fields.
            String username = PreferenceHelper.getFingerUsername(context);
            String password = PreferenceHelper.getFingerPassword(context);
            // If either saved value is empty, a successful scan does nothing at all.
            if (!username.equals("") && !password.equals("")) {
                Log.d("DEBUG", "onAuthenticationSucceeded: " + username);
                String fingerPhone = PreferenceHelper.isMobileLoginEnabled(context) && Patterns.PHONE.matcher(username).matches() ? username : "";
                dialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
                dialog.getProgressHelper().setBarColor(ColorRes.colorAccent);
                dialog.setTitleText(context.getString(StringResources.please_wait));
                dialog.setCancelable(false);
                dialog.show();
                // Set before enqueueing so the flag is already in place when the shared callback
                // runs.
                fingerprintLogin = true;
                // Mirrors the request in signIn, except that the password is read from preferences
                // again; the arguments are auth key, API credentials, username, password, device
                // info, quote id, store id, the constant 1, screen density, Firebase token and
                // phone.
                RetrofitClient.getClient().create(ApiInterface.class).getSignInData(SessionHelper.getInstance().getAuthKey(),
                        "YOUR_API_USERNAME",
                        "YOUR_API_KEY",
                        fingerPhone.equals("") ? username : "",
                        PreferenceHelper.getFingerPassword(context),
                        AlertHelper.getDeviceInfo(),
                        PreferenceHelper.getQuoteId(context),
                        PreferenceHelper.getStoreId(context),
                        1,
                        context.getResources().getDisplayMetrics().density,
                        FirebaseInstanceId.getInstance().getToken(),
                        fingerPhone
                ).enqueue(signInCallback);
                // This toast appears as soon as the request is queued, before the server replies.
                Toast.makeText(context, context.getString(StringResources.auth_succeeded), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onAuthenticationFailed() {
            // A finger that doesn't match; the sensor keeps listening, so only a toast is shown.
            Toast.makeText(context, "Authentication failed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs on every fingerprint start, so each call generates a fresh key that replaces the
     * previous one under the alias "name".
     */
    private void createKey() {
        // Creates the AES key in the Android key store; using it requires user authentication.
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
        }catch(Exception e){
            e.printStackTrace();
        }
        KeyGenerator keyGenerator;
        try {
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES,
                    "AndroidKeyStore");
        } catch (NoSuchAlgorithmException |
                NoSuchProviderException e) {
            throw new RuntimeException("Failed to get KeyGenerator instance", e);
        }
        try {
            keyStore.load(null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The alias, CBC mode and PKCS7 padding here must match the getKey alias and the
                // transformation in initCipher, or the later lookup or init fails.
                keyGenerator.init(new
                        KeyGenParameterSpec.Builder("name",
                        KeyProperties.PURPOSE_ENCRYPT |
                                KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setUserAuthenticationRequired(true)
                        .setEncryptionPaddings(
                                KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .build());
            }
            keyGenerator.generateKey();
        } catch (NoSuchAlgorithmException |InvalidAlgorithmParameterException |CertificateException | IOException exc) {
            throw new RuntimeException(exc);
        }
    }

    /**
     * Restores password login and unticks the checkbox; the unticked branch of checkFingerprint
     * does the same apart from the untick.
     */
    public void resetFingerprintView(){
        binding.binding.fingerprintContainer.setVisibility(View.GONE);
        binding.binding.fingerprintHint.setVisibility(View.GONE);
        binding.binding.passwordLoginLayout.setVisibility(View.VISIBLE);
        binding.binding.fingerprintCheckbox.setChecked(false);
    }

    /**
     * Switches between masked and plain input on each click. After each change of input type the
     * cursor is put at the end, and the clicked view shows a diagonal strike background while the
     * password is visible.
     */
    public void togglePasswordVisibility(View view){
        if(passwordVisible){
            binding.binding.passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.binding.passwordEditText.setSelection(binding.binding.passwordEditText.length());
            passwordVisible = false;
            view.setBackground(null);
        }else{
            binding.binding.passwordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            binding.binding.passwordEditText.setSelection(binding.binding.passwordEditText.length());
            passwordVisible = true;
            view.setBackground(context.getResources().getDrawable(DrawableResources.bg_strikethrough_diagonal));
        }
    }

    /**
     * The validity flags come from the caller. Invalid input only gets a snackbar, though the slot
     * and password fields are updated first. Valid input hides the keyboard, may save fingerprint
     * credentials, shows a progress dialog and queues the request.
     */
    public void signIn(boolean usernameValid, boolean passwordValid, String username, String password){

        // Both slots are cleared first so nothing from an earlier attempt is sent; e.g.
        // "5551234567" with mobile login on gives phone "5551234567" and an empty username, while
        // with mobile login off it goes into username.
        phone = "";
        this.username = "";
        if(PreferenceHelper.isMobileLoginEnabled(context)&&
                Patterns.PHONE.matcher(username).matches()){
            phone = username;
        }else{
            this.username = username;
        }
        this.password = password;

        if(!usernameValid || !passwordValid){
            SnackbarUtils.makeSnackbar((LoginAndSignUpActivity)context,context.getString(StringResources.fill_username_and_password)).show();

        }else{
            AlertHelper.hideKeyboard((LoginAndSignUpActivity)context);

            String fingerUsername = PreferenceHelper.getFingerUsername(context);
            String fingerPassword = PreferenceHelper.getFingerPassword(context);
            // Credentials are saved only when none exist yet, and before the server replies. The
            // raw entered value is stored, and onAuthenticationSucceeded splits it into phone or
            // username again. Saved values that already exist are never overwritten here.
            if(fingerUsername.equals("")&&fingerPassword.equals("")){
                SharedPreferences.Editor customerPreferenceEditor = PreferenceHelper.getPreferencesEditor(context, "fingerprintPreference");
                customerPreferenceEditor.putString("fingerUsername", username);
                customerPreferenceEditor.putString("fingerPassword", this.password);
                // commit writes synchronously, so the values are stored before the request is
                // queued.
                customerPreferenceEditor.commit();
            }

            dialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            dialog.getProgressHelper().setBarColor(ColorRes.colorAccent);
            dialog.setTitleText(context.getString(StringResources.please_wait));
            dialog.setCancelable(false);
            dialog.show();
            fingerprintLogin = false;
            RetrofitClient.getClient().create(ApiInterface.class).getSignInData(
                    SessionHelper.getInstance().getAuthKey(),
                    "YOUR_API_USERNAME",
                    "YOUR_API_KEY",
                    this.username,
                    this.password,
                    AlertHelper.getDeviceInfo(),
                    PreferenceHelper.getQuoteId(context),
                    PreferenceHelper.getStoreId(context),
                    1,
                    context.getResources().getDisplayMetrics().density,
                    FirebaseInstanceId.getInstance().getToken(),
                    phone)
                    .enqueue(signInCallback);
        }
    }

    /**
     * Saves the signed-in customer's data to the customer preferences.
     * @param data: Data from response
     */
    protected void saveCustomerData(SignInResponseData data) {
        // apply comes last, so if any getter throws (a null data included) nothing is written and
        // the exception is only printed. quoteId is set to 0 rather than to a value from the
        // response.
        try {
            SharedPreferences.Editor customerPrefEditor = PreferenceHelper.getPreferencesEditor(context, "customerPreference");
            customerPrefEditor.putBoolean("isLoggedIn", true);
            customerPrefEditor.putString("customerName", data.getCustomerName());
            customerPrefEditor.putString("customerEmail", data.getCustomerEmail());
            customerPrefEditor.putString("customerProfileImage", data.getCustomerProfileImage());
            customerPrefEditor.putString("customerBannerImage", data.getCustomerBannerImage());
            customerPrefEditor.putInt("customerId", data.getCustomerId());
            customerPrefEditor.putInt("cartCount", data.getCartCount());
            customerPrefEditor.putInt("quoteId", 0);
            customerPrefEditor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses ForgotPasswordFragment to show any message, through the activity's support fragment
     * manager, with the class's simple name as tag.
     */
    public void showMessageDialog(String message) {
        FragmentManager fragmentManager = ((LoginAndSignUpActivity) context).getSupportFragmentManager();
        ForgotPasswordFragment forgotPasswordFragment = ForgotPasswordFragment.newInstance(message);
        forgotPasswordFragment.show(fragmentManager, ForgotPasswordFragment.class.getSimpleName());
    }

    /**
     * Does nothing below API M. Otherwise the first failing device check shows a dialog and
     * returns, leaving the fallback to that dialog's OK listener. When all checks pass, the
     * checkbox decides between starting fingerprint authentication and showing the password form.
     */
    public void checkFingerprint(){

        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        FingerprintManager fingerprintManager;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
            // Check whether a secure lock screen is set up.
            if (!keyguardManager.isKeyguardSecure()) {
                // Show a message that the user hasn't set up a lock screen.
                new AlertDialog.Builder(context, StyleResources.AlertDialogTheme)
                        .setTitle(context.getString(StringResources.fingerprint_error))
                        .setMessage(context.getString(StringResources.screen_lock_not_enabled) + "\n" +
                                context.getString(StringResources.change_phone_security_settings) + "\n" +
                                context.getString(StringResources.click_ok_to_redirect_to_password_login))
                        .setNeutralButton(context.getString(StringResources.ok), new ScreenLockErrorListener(this)).show();
                return;
            }

            // Check whether the fingerprint permission is granted
            if (ContextCompat.checkSelfPermission(context,
                    android.Manifest.permission.USE_FINGERPRINT)
                    != PackageManager.PERMISSION_GRANTED) {
                new AlertDialog.Builder(context, StyleResources.AlertDialogTheme)
                        .setTitle(context.getString(StringResources.fingerprint_error))
                        .setMessage(context.getString(StringResources.fingerprint_authentication_permission_not_enabled) + "\n" +
                                context.getString(
                                        StringResources.grant_device_the_permission_to_access_your_fingerprint
                                ) + "\n" +
                                context.getString(StringResources.click_ok_to_redirect_to_password_login))
                        .setNeutralButton(context.getString(StringResources.ok), new FingerprintPermissionErrorListener(this)).show();

                return;
            }

            // Check whether at least one fingerprint is registered
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !fingerprintManager.hasEnrolledFingerprints()) {
                new AlertDialog.Builder(context, StyleResources.AlertDialogTheme)
                        .setTitle(context.getString(StringResources.fingerprint_error))
                        .setMessage(context.getString(StringResources.register_at_least_one_fingerprint_in_settings) + "\n" +
                                context.getString(StringResources.click_ok_to_redirect_to_password_login))
                        .setNeutralButton(context.getString(StringResources.ok), new FingerprintUncheckListener(this)).show();
                return;
            }

            // A ticked box only leads to a scan once both credentials have been saved, which
            // signIn does on the first valid submit.
            if(binding.binding.fingerprintCheckbox.isChecked()){
                String username = PreferenceHelper.getFingerUsername(context);
                String password = PreferenceHelper.getFingerPassword(context);
                if (!username.equals("") && !password.equals("")) {
                    ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LayoutRes.fingerprint_login_layout,binding.binding.fingerprintContainer);
                    binding.binding.fingerprintContainer.setVisibility(View.VISIBLE);
                    binding.binding.fingerprintHint.setVisibility(View.VISIBLE);
                    binding.binding.passwordLoginLayout.setVisibility(View.GONE);
                    // createKey must come before initCipher, because it sets keyStore and creates
                    // the key that initCipher looks up.
                    createKey();
                    // On a false result the layout swap above is kept and no scan starts.
                    if (initCipher()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(cipher);
                            FingerprintAuthCallback fingerprintAuthCallback = new FingerprintAuthCallback(context);
                            fingerprintAuthCallback.startAuthentication(fingerprintManager, cryptoObject);
                        }
                    }
                } else {
                    // Only the case where both values are empty shows the toast and unticks the
                    // box; a single empty value changes nothing.
                    if (username.equals("") && password.equals("")) {
                        Toast.makeText(context, StringResources.login_once_tomap_fingerprint_with_account, Toast.LENGTH_LONG).show();
                        binding.binding.fingerprintCheckbox.setChecked(false);
                    }
                }
            }else{
                // Unticked: the password form comes back; unlike resetFingerprintView, this leaves
                // the checkbox alone.
                binding.binding.fingerprintContainer.setVisibility(View.GONE);
                binding.binding.fingerprintHint.setVisibility(View.GONE);
                binding.binding.passwordLoginLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Asks whether to use these credentials for fingerprint login. Only its buttons can close the
     * dialog: yes saves them through FingerprintSaveListener, no skips saving through
     * FingerprintCancelListener, and both finish the activity with RESULT_OK.
     */
    final void showFingerprintUpdateDialog(String username,String password) {
        dialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
        dialog.setTitleText(context.getString(StringResources.finger_print_update_dialog_title));
        dialog.setContentText(context.getString(StringResources.finger_print_update_dialog_content));
        dialog.showCancelButton(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setConfirmText(context.getString(StringResources.yes));
        dialog.setCancelText(context.getString(StringResources.no));
        dialog.setConfirmClickListener(new FingerprintSaveListener(this,username,password));
        dialog.setCancelClickListener(new FingerprintCancelListener(this));
        dialog.show();
        ((TextView) dialog.findViewById(ViewIds.content_text)).setMinLines(2);
    }
}
