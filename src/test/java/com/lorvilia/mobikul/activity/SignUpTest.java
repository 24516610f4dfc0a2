/*
 * Runs the sign-up form under Robolectric against a StoreServer that is started before each test
 * and stopped after it. openSignUp goes from the home drawer's sign-up button to
 * LoginAndSignUpActivity and returns its CreateAccountFragment once the form is shown. fill types
 * all five fields and presses sign up, and the tests then read the dialog, the field errors, the
 * store's customers and the saved login preferences. signUpTab and awaitDialog are package-visible
 * statics, so other tests can reuse them.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.account.CreateAccountFragment;
import com.lorvilia.mobikul.binding.ActivityCreateAccountBinding;
import com.lorvilia.mobikul.helper.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;
import store.StoreServer;

/** J12, sign-up: from the drawer's sign-up button to a new, signed-in customer; the form's checks and the store's. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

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

    /** Launcher -> splash -> home -> the drawer header's sign-up button; the sign-up tab with the store's form loaded. */
    private CreateAccountFragment openSignUp() {
        HomeActivity home = AppRunner.startApp().get();
        AppRunner.tap(home.findViewById(ViewIds.navigation_header_container), home.getString(R.string.sign_up_btn));
        // The sign-up screen holds more than one tab, so the form fragment is looked up by type,
        // not by position.
        return signUpTab((LoginAndSignUpActivity) AppRunner.<Activity>launch(AppRunner.awaitStarted(home)).get());
    }

    /** The sign-up tab of the screen, once the store's form is loaded. */
    static CreateAccountFragment signUpTab(LoginAndSignUpActivity screen) {
        // The first CreateAccountFragment found is returned; if none is attached the test fails
        // with an AssertionError.
        for (androidx.fragment.app.Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CreateAccountFragment) {
                CreateAccountFragment form = (CreateAccountFragment) fragment;
                // The form layout is shown only after the store's form has loaded, so fields
                // filled before that could be lost or never sent.
                AppRunner.waitFor(() -> form.getBinding().formLayout.getVisibility() == View.VISIBLE);
                return form;
            }
        }
        throw new AssertionError("no sign-up tab");
    }

    private static void fill(ActivityCreateAccountBinding form, String first, String last, String email, String password, String confirm) {
        form.etFirstName.setText(first);
        form.etLastName.setText(last);
        form.etEmail.setText(email);
        form.etPassword.setText(password);
        form.etConfirmPassword.setText(confirm);
        form.btnSignUp.performClick();
    }

    /**
     * Waits until the newest dialog is a SweetAlertDialog of the given type, so an earlier
     * progress dialog does not end the wait.
     */
    static SweetAlertDialog awaitDialog(int type) {
        AppRunner.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == type);
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Returns the store's customer with exactly this email, or null when none exists, which lets a
     * test check that nothing was created.
     */
    private JsonObject customer(String email) {
        for (JsonElement customer : store.data().getAsJsonArray("customers")) {
            if (email.equals(customer.getAsJsonObject().get("email").getAsString())) {
                return customer.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void signingUpCreatesTheCustomerInTheStoreAndSignsIn() {
        CreateAccountFragment form = openSignUp();
        fill(form.getBinding(), "Nora", "Buyer", "nora@demo.example", "nora-secret", "nora-secret");

        // Success comes only after the store has created the customer, so it is read right after.
        SweetAlertDialog done = awaitDialog(SweetAlertDialog.SUCCESS_TYPE);
        JsonObject created = customer("nora@demo.example");
        assertEquals("Nora", created.get("firstname").getAsString());
        // The store keeps the password exactly as it was typed, which shows the form sent it
        // unchanged.
        assertEquals("nora-secret", created.get("password").getAsString());
        // Confirming the dialog is what finishes the screen with RESULT_OK and saves the login.
        done.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertTrue(form.getActivity().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form.getActivity()).getResultCode());
        assertTrue(PreferenceHelper.isLoggedIn(app));
        // The saved customer id must match the id the store gave the new record.
        assertEquals(created.get("id").getAsInt(), PreferenceHelper.getCustomerId(app));
        assertEquals("Nora Buyer", PreferenceHelper.getCustomerName(app));
    }

    @Test
    public void anEmptyNameAndAMismatchedConfirmationAreMarkedAndNothingIsSent() {
        CreateAccountFragment form = openSignUp();
        fill(form.getBinding(), "", "Buyer", "nora@demo.example", "nora-secret", "nora-other");

        // Both errors are set at the moment of the click, so no waiting is needed; a check that
        // fails stops the request being sent.
        assertEquals(app.getString(R.string.fill_first_name), String.valueOf(form.getBinding().etFirstName.getError()));
        assertEquals(app.getString(R.string.password_and_confirm_password_must_match_message),
                String.valueOf(form.getBinding().etConfirmPassword.getError()));
        // Only the failing fields are marked; a valid last name keeps no error.
        assertNull(form.getBinding().etLastName.getError());
        assertNull(customer("nora@demo.example"));
        assertFalse(PreferenceHelper.isLoggedIn(app));
    }

    @Test
    public void anEmailThatHasAnAccountIsRefusedWithTheStoresMessage() {
        CreateAccountFragment form = openSignUp();
        fill(form.getBinding(), "Other", "Person", "test@demo.example", "another-secret", "another-secret");

        SweetAlertDialog refused = awaitDialog(SweetAlertDialog.ERROR_TYPE);
        assertEquals("There is already an account with this email address.", refused.getContentText());
        // The store's customers list must still hold exactly three entries after the refusal, so
        // nothing was added.
        assertEquals(3, store.data().getAsJsonArray("customers").size());
        assertFalse(PreferenceHelper.isLoggedIn(app));
        // On refusal the screen stays open so the form can be corrected.
        assertFalse(form.getActivity().isFinishing());
    }
}
