/*
 * Tests the forgot-password dialog against a local store server that is started before each test
 * and stopped after it. askForReset opens the sign-in screen, types the email and opens the dialog
 * from the sign-in form. It then checks that the dialog was prefilled with that email and submits
 * it. resets() reads the reset requests the store has recorded. The two tests check a known and an
 * unknown email: what the app shows, whether the store recorded a reset, and whether the dialog
 * stays open.
 */
package com.lorvilia.mobikul.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.account.LoginFragment;
import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.pedant.SweetAlert.SweetAlertDialog;
import store.StoreServer;

/** J13, forgot password: from the sign-in tab, for an email the store knows and one it does not. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    private StoreServer store;
    private Application app;

    @Before
    public void startStore() throws Exception {
        store = AppRunner.startStore();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopStore() {
        store.stop();
    }

    /** The sign-in tab (as the drawer opens it) with the email typed, then "Forgot your password?". */
    private ForgotPasswordFragment askForReset(String email) {
        LoginAndSignUpActivity screen = (LoginAndSignUpActivity) AppRunner.<android.app.Activity>launch(
                new Intent(app, LoginAndSignUpActivity.class).putExtra("selectPage", 0)).get();
        // Only the LoginFragment gets the email and the tap. If no such fragment is shown, the tag
        // lookup below returns null and the prefill check fails.
        for (androidx.fragment.app.Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoginFragment) {
                ((LoginFragment) fragment).binding.usernameEditText.setText(email);
                AppRunner.tap(fragment.getView(), app.getString(R.string.forgot_password));
            }
        }
        // The dialog is looked up by a tag equal to its class's simple name.
        ForgotPasswordFragment dialog = (ForgotPasswordFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(ForgotPasswordFragment.class.getSimpleName());
        // Checks that the typed email was carried into the dialog before anything is submitted.
        assertTrue(AppRunner.texts(dialog.getView()).contains(email));
        AppRunner.tap(dialog.getView(), app.getString(R.string.submit));
        return dialog;
    }

    private JsonArray resets() {
        // The store has no passwordResets key until a reset is recorded. Falling back to an empty
        // array lets the unknown-email test assert a size of 0 instead of failing on a missing
        // key.
        return store.data().has("passwordResets") ? store.data().getAsJsonArray("passwordResets") : new JsonArray();
    }

    @Test
    public void aKnownEmailGetsTheResetLink() {
        ForgotPasswordFragment dialog = askForReset("test@demo.example");
        // The forgot-password dialog is itself showing, so the wait holds only once the latest
        // dialog is a SweetAlertDialog of the success type.
        AppRunner.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == SweetAlertDialog.SUCCESS_TYPE);

        assertEquals("You will receive an email at test@demo.example with a link to reset your password.",
                ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        assertEquals(1, resets().size());
        assertEquals(1, resets().get(0).getAsJsonObject().get("customerId").getAsInt());
        // getDialog() may already be null once the fragment is dismissed, so a null dialog also
        // counts as closed.
        assertFalse(dialog.getDialog() != null && dialog.getDialog().isShowing());
    }

    @Test
    public void anUnknownEmailIsToldSoAndNothingIsSent() {
        ForgotPasswordFragment dialog = askForReset("nobody@demo.example");
        AppRunner.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("There is no account with the email address nobody@demo.example.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, resets().size());
        // On an unknown email the dialog must still be showing, so the user can correct the
        // address.
        assertTrue(dialog.getDialog().isShowing());
    }
}
