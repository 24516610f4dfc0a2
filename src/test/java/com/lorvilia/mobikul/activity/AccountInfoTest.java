/*
 * Tests the account information screen end to end. Each test starts a fresh store, signs in on the
 * real login screen, opens the screen through the home drawer, edits the form and saves. The
 * outcome is then checked in the store's data, in the saved preferences and in the dialog shown.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.google.gson.JsonObject;
import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.helper.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;
import store.StoreServer;

/** J16, account information: from the drawer's "Account information"; saving, a password change, and what stops a save. */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoTest {

    private StoreServer store;
    private Application app;
    /**
     * Kept in a field so the first test can bring the home screen back after the save.
     */
    private ActivityController<HomeActivity> homeScreen;

    @Before
    public void startStore() throws Exception {
        store = AppRunner.startStore();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopStore() {
        store.stop();
    }

    /** Signed in as the demo customer; launcher -> splash -> home -> drawer "Account information", its fields loaded. */
    private AccountInfoActivity openAccountInfo() {
        // Signing in before startApp makes the home screen start with the customer's drawer.
        AppRunner.logIn("test@demo.example", "YOUR_DEMO_PASSWORD");
        homeScreen = AppRunner.startApp();
        HomeActivity home = homeScreen.get();
        LoginTest.customerDrawer(home);
        AppRunner.tap(home.binding.customerNavRecycler, app.getString(R.string.account_info));
        AccountInfoActivity screen = (AccountInfoActivity) AppRunner.<Activity>launch(AppRunner.awaitStarted(home)).get();
        // Moves home to the background, as the account screen covering it would.
        homeScreen.pause().stop();
        // Waits for the store's reply to fill the form, so edits are not overwritten by a late
        // load.
        AppRunner.waitFor(() -> "Demo".equals(screen.binding.firstNameInput.getEditText().getText().toString()));
        return screen;
    }

    private void changePassword(AccountInfoActivity screen, String current, String next) {
        // The confirmation gets the same value as the new password, so only the current password
        // can make the change fail.
        AppRunner.tap(screen.binding.getRoot(), app.getString(R.string.change_password));
        screen.binding.currentPasswordInput.getEditText().setText(current);
        screen.binding.newPasswordInput.getEditText().setText(next);
        screen.binding.confirmNewPasswordInput.getEditText().setText(next);
    }

    private void save(AccountInfoActivity screen) {
        // The GDPR box is ticked before every save, so the tests fail only on the name or
        // password.
        screen.binding.gdprInput.setChecked(true);
        screen.binding.saveButton.performClick();
    }

    private static SweetAlertDialog awaitDialog(int type) {
        // Waits for the latest dialog to be a SweetAlertDialog of the given type, so a progress
        // dialog on screen meanwhile does not match.
        AppRunner.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == type);
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    private JsonObject demoCustomer() {
        // The demo customer is the first entry of the store's customers.
        return store.data().getAsJsonArray("customers").get(0).getAsJsonObject();
    }

    @Test
    public void aNewNameAndPasswordAreSavedInTheStore() {
        AccountInfoActivity screen = openAccountInfo();
        assertEquals("test@demo.example", screen.binding.emailInput.getEditText().getText().toString());
        screen.binding.firstNameInput.getEditText().setText("Dana");
        changePassword(screen, "YOUR_DEMO_PASSWORD", "fresh-secret");
        save(screen);

        assertEquals("You saved the account information and changed your password.", awaitDialog(SweetAlertDialog.SUCCESS_TYPE).getContentText());
        assertEquals("Dana", demoCustomer().get("firstname").getAsString());
        assertEquals("fresh-secret", demoCustomer().get("password").getAsString());
        // The new first name is joined with the unchanged last name.
        assertEquals("Dana Customer", PreferenceHelper.getCustomerName(app));
        // Restarting and resuming the home screen lets it redraw the drawer header from the new
        // preferences.
        homeScreen.restart().resume();
        AppRunner.waitFor(() -> AppRunner.texts(homeScreen.get().findViewById(ViewIds.navigation_header_container)).contains("Dana Customer"));
    }

    @Test
    public void aWrongCurrentPasswordChangesNothing() {
        AccountInfoActivity screen = openAccountInfo();
        screen.binding.firstNameInput.getEditText().setText("Dana");
        changePassword(screen, "not-my-password", "fresh-secret");
        save(screen);

        assertEquals("The current password is not correct.", awaitDialog(SweetAlertDialog.ERROR_TYPE).getContentText());
        // A wrong current password rejects the whole save: the name edit is not stored either.
        assertEquals("YOUR_DEMO_PASSWORD", demoCustomer().get("password").getAsString());
        assertEquals("Demo", demoCustomer().get("firstname").getAsString());
        assertEquals("Demo Customer", PreferenceHelper.getCustomerName(app));
    }

    @Test
    public void anEmptyFirstNameIsMarkedAndNothingIsSent() {
        AccountInfoActivity screen = openAccountInfo();
        screen.binding.firstNameInput.getEditText().setText("");
        save(screen);

        assertEquals(app.getString(R.string.fill_first_name), String.valueOf(screen.binding.firstNameInput.getError()));
        // Passes when no dialog was shown, or only a progress dialog, so neither a success dialog
        // nor an error dialog appeared.
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog)
                || ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == SweetAlertDialog.PROGRESS_TYPE);
        assertEquals("Demo", demoCustomer().get("firstname").getAsString());
    }
}
