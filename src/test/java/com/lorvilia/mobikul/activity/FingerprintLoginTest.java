package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.account.LoginFragment;
import com.lorvilia.mobikul.helper.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import cn.pedant.SweetAlert.SweetAlertDialog;
import store.StoreServer;

/**
 * J14, fingerprint sign-in, up to the hardware: the credentials kept for it after a password
 * sign-in, and the checks before the sensor is asked (screen lock, enrolled finger, a first
 * password sign-in). The sensor and the Android key store themselves are not rebuilt.
 */
@RunWith(RobolectricTestRunner.class)
public class FingerprintLoginTest {

    private StoreServer store;
    private Application app;

    @Before
    public void startStore() throws Exception {
        store = AppRunner.startStore();
        app = RuntimeEnvironment.getApplication();
        // Hardware is switched on for every test, so each one fails on the check it sets up and
        // not on a missing sensor.
        sensor().setIsHardwareDetected(true);
    }

    @After
    public void stopStore() {
        store.stop();
    }

    private ShadowFingerprintManager sensor() {
        // Shadow.extract returns the Robolectric shadow of the app's fingerprint service; settings
        // made on it are what that service then reports.
        return Shadow.extract(app.getSystemService(Context.FINGERPRINT_SERVICE));
    }

    /** The sign-in tab as the drawer opens it. */
    private LoginFragment openLogin() {
        // selectPage 0 opens the screen on its sign-in tab.
        LoginAndSignUpActivity screen = (LoginAndSignUpActivity) AppRunner.<Activity>launch(
                new Intent(app, LoginAndSignUpActivity.class).putExtra("selectPage", 0)).get();
        for (androidx.fragment.app.Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoginFragment) {
                return (LoginFragment) fragment;
            }
        }
        throw new AssertionError("no sign-in tab");
    }

    private void keepForFingerprint(String email, String password) {
        // commit writes synchronously, so the credentials are stored before any screen is opened.
        PreferenceHelper.getPreferencesEditor(app, "fingerprintPreference")
                .putString("fingerUsername", email).putString("fingerPassword", password).commit();
    }

    @Test
    public void aPasswordSignInAsAnotherCustomerOffersToKeepItForFingerprintSignIn() {
        // A different account's credentials are stored first, so the password sign-in below
        // differs from them and should lead to the update offer.
        keepForFingerprint("seller@demo.example", "seller123");
        LoginFragment form = openLogin();
        form.binding.usernameEditText.setText("test@demo.example");
        form.binding.passwordEditText.setText("YOUR_DEMO_PASSWORD");
        AppRunner.tap(form.getView(), app.getString(R.string.signin_action_title));
        // The dialog is matched by its title, because other SweetAlert dialogs can be the latest
        // one while the sign-in call runs.
        AppRunner.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && app.getString(R.string.finger_print_update_dialog_title).equals(((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText()));

        assertTrue(PreferenceHelper.isLoggedIn(app));
        // Confirming the offer replaces the stored pair with this sign-in's pair and finishes the
        // screen with RESULT_OK.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals("test@demo.example", PreferenceHelper.getFingerUsername(app));
        assertEquals("YOUR_DEMO_PASSWORD", PreferenceHelper.getFingerPassword(app));
        assertTrue(form.getActivity().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form.getActivity()).getResultCode());
    }

    @Test
    public void withoutAScreenLockFingerprintSignInFallsBackToThePassword() {
        // Credentials are stored and the keyguard shadow is left unset, so the only precondition
        // missing is the screen lock.
        keepForFingerprint("test@demo.example", "YOUR_DEMO_PASSWORD");
        LoginFragment form = openLogin();
        AppRunner.tap(form.getView(), app.getString(R.string.login_with_fingerprint));

        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        // startsWith allows the dialog to add further text after the lock message.
        assertTrue(shadowOf(error).getMessage().toString().startsWith(app.getString(R.string.screen_lock_not_enabled)));
        error.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Idling the main looper runs anything the button's click left queued before the layout is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, form.binding.passwordLoginLayout.getVisibility());
        assertFalse(form.binding.fingerprintCheckbox.isChecked());
    }

    @Test
    public void beforeAFirstPasswordSignInFingerprintSignInIsRefused() {
        // Lock, permission and one enrolled print are all in place, but no password sign-in has
        // stored credentials, so the refusal can come only from that.
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        sensor().setDefaultFingerprints(1);
        LoginFragment form = openLogin();
        AppRunner.tap(form.getView(), app.getString(R.string.login_with_fingerprint));

        assertEquals(app.getString(R.string.login_once_tomap_fingerprint_with_account), ShadowToast.getTextOfLatestToast());
        assertFalse(form.binding.fingerprintCheckbox.isChecked());
        assertEquals(View.VISIBLE, form.binding.passwordLoginLayout.getVisibility());
    }
}
