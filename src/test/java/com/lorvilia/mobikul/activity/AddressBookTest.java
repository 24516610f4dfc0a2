/*
 * Tests the address book tab of the customer dashboard against a fresh store. Each test signs in
 * and walks from home through the drawer to the dashboard, then waits for the seeded list. Adding
 * and editing go through the address form, which must have its GDPR box ticked before a save goes
 * through. Results are checked three ways: in the store's addresses array, in the reloaded list,
 * and, for the PDF, in the files the download requests point to. The seed holds three addresses,
 * which the count checks rely on.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.account.DashboardAddressFragment;
import com.lorvilia.mobikul.connection.RetrofitClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import cn.pedant.SweetAlert.SweetAlertDialog;
import store.StoreServer;

/** J18, the address book on the dashboard's first tab: a new address saved and listed, an address edited (after the GDPR agreement), its information PDF downloaded, one deleted, a form left short. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {

    private StoreServer store;
    private Application app;
    /**
     * Kept so that openForm and saveAndReturn can pause the dashboard and bring it back.
     */
    private ActivityController<CustomerDashboardActivity> dashboard;

    @Before
    public void startStore() throws Exception {
        store = AppRunner.startStore();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopStore() {
        store.stop();
    }

    /** Signed in as the demo customer; launcher -> splash -> home -> drawer "Dashboard"; its address tab with the book loaded. */
    private View openAddressBook() {
        AppRunner.logIn("test@demo.example", "YOUR_DEMO_PASSWORD");
        HomeActivity home = AppRunner.startApp().get();
        LoginTest.customerDrawer(home);
        AppRunner.tap(home.binding.customerNavRecycler, app.getString(R.string.dashboard));
        dashboard = AppRunner.launch(AppRunner.awaitStarted(home));
        // The address tab is found among the dashboard's fragments by its class, not by its
        // position.
        for (androidx.fragment.app.Fragment fragment : dashboard.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DashboardAddressFragment) {
                View tab = fragment.getView();
                // The seeded default address showing is the sign that the list reply has been
                // handled.
                AppRunner.waitFor(() -> shows(tab, "221 Market Street"));
                return tab;
            }
        }
        throw new AssertionError("no address tab");
    }

    private static boolean shows(View root, String part) {
        // Matches a part of any text, unlike rowWithText, which needs a whole text to be equal.
        return AppRunner.texts(root).stream().anyMatch(text -> text.contains(part));
    }

    /** The address form opened from the tab, with the store's form loaded. */
    private NewAddressActivity openForm(View tab, String button, int index) {
        // Collects every visible view showing exactly the button's label, in depth-first order,
        // because each address row has its own Edit button.
        java.util.List<View> buttons = new java.util.ArrayList<>();
        for (View view : AppRunner.views(tab)) {
            if (view instanceof android.widget.TextView && button.contentEquals(((android.widget.TextView) view).getText())) {
                buttons.add(view);
            }
        }
        buttons.get(index).performClick();
        Intent form = AppRunner.awaitStarted(dashboard.get());
        // Moves the dashboard to the background, as the form covering it would.
        dashboard.pause().stop();
        NewAddressActivity screen = (NewAddressActivity) AppRunner.<Activity>launch(form).get();
        // The form fills the first name from the customer, so "Demo" showing means the form has
        // loaded.
        AppRunner.waitFor(() -> "Demo".equals(screen.getBinding().firstnameEdit.getText().toString()));
        return screen;
    }

    private static EditText streetLine(NewAddressActivity screen, int line) {
        // The first EditText inside the street list's child at that position. With no EditText
        // there, get() throws.
        return (EditText) AppRunner.views(screen.getBinding().streetRecyclerView.getChildAt(line)).stream()
                .filter(view -> view instanceof EditText).findFirst().get();
    }

    /** The agreement's box, beside the "I agree to the terms and conditions" line. */
    private static android.widget.CheckBox agreement(NewAddressActivity screen) {
        // Relies on the check box being the first child of the terms text's parent.
        return (android.widget.CheckBox) ((android.view.ViewGroup) screen.getBinding().gdprTermsText.getParent()).getChildAt(0);
    }

    /** Ticks the agreement, saves, confirms the store's answer and comes back to the dashboard. */
    private void saveAndReturn(NewAddressActivity screen) {
        // performClick toggles the box, so this must be called while it is unticked, or the save
        // is refused.
        agreement(screen).performClick();
        screen.getBinding().saveButton.performClick();
        AppRunner.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == SweetAlertDialog.SUCCESS_TYPE);
        // The success dialog's confirm button closes the form.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertTrue(screen.isFinishing());
        // Bringing the dashboard back lets it reload the list.
        dashboard.restart().resume();
    }

    private JsonObject address(String street) {
        for (JsonElement address : store.data().getAsJsonArray("addresses")) {
            // Matches on the first street line only, and returns null when no address has it.
            if (street.equals(address.getAsJsonObject().getAsJsonArray("street").get(0).getAsString())) {
                return address.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void aNewAddressIsSavedAndListed() {
        View tab = openAddressBook();
        assertTrue(shows(tab, "12 Rue de la Paix"));
        // The first "Add new address" button opens an empty form.
        NewAddressActivity screen = openForm(tab, app.getString(R.string.dashboard_address_btn_add_new_address), 0);
        screen.getBinding().telephoneEdit.setText("4155550199");
        streetLine(screen, 0).setText("500 Howard Street");
        screen.getBinding().cityEdit.setText("San Francisco");
        screen.getBinding().postcodeEdit.setText("94105");
        saveAndReturn(screen);

        JsonObject saved = address("500 Howard Street");
        assertEquals(1, saved.get("customerId").getAsInt());
        // The first name was not typed; it comes from the form's prefill.
        assertEquals("Demo", saved.get("firstname").getAsString());
        // No country was chosen, so this checks the form's default country.
        assertEquals("US", saved.get("country_id").getAsString());
        AppRunner.waitFor(() -> shows(tab, "500 Howard Street"));
    }

    @Test
    public void theDefaultBillingAddressIsEdited() {
        View tab = openAddressBook();
        // The first Edit button belongs to the seeded default billing address.
        NewAddressActivity screen = openForm(tab, app.getString(R.string.edit), 0);
        assertEquals("221 Market Street", streetLine(screen, 0).getText().toString());
        android.text.Spanned terms = (android.text.Spanned) screen.getBinding().gdprTermsText.getText();
        assertEquals(app.getString(R.string.agree_to_terms_and_conditions), terms.toString());
        // Clicking the first clickable span of the terms line opens the GDPR information dialog.
        terms.getSpans(0, terms.length(), android.text.style.ClickableSpan.class)[0].onClick(screen.getBinding().gdprTermsText);
        // Waits until the dialog's web view has been given HTML containing the store's address
        // notice.
        AppRunner.waitFor(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(fragment ->
                fragment instanceof com.lorvilia.mobikul.account.GdprInfoDialogFragment && fragment.getView() != null
                        && AppRunner.pages(fragment.getView()).toString().contains("The addresses you save are kept")));

        screen.getBinding().cityEdit.setText("Oakland");
        // Saving without ticking the box must show a dialog asking for the agreement.
        screen.getBinding().saveButton.performClick();
        // The dialog is read without waiting, so the refusal shows up immediately when save is
        // clicked.
        assertEquals(app.getString(R.string.please_agree_to_terms_and_conditions_to_continue_further),
                ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        // Lets any request finish before the store is checked, so a save that was sent anyway
        // would show as a changed city.
        AppRunner.waitForReplies();
        assertEquals("San Francisco", address("221 Market Street").get("city").getAsString());
        ShadowDialog.getLatestDialog().dismiss();
        saveAndReturn(screen);

        assertEquals("Oakland", address("221 Market Street").get("city").getAsString());
        // Editing updates the address in place: the count stays at the seed's three.
        assertEquals(3, store.data().getAsJsonArray("addresses").size());
        AppRunner.waitFor(() -> shows(tab, "Oakland"));
    }

    @Test
    public void anAddressInformationPdfIsDownloadedBeforeAndAfterTheStoragePermission() throws Exception {
        View tab = openAddressBook();
        NewAddressActivity screen = openForm(tab, app.getString(R.string.edit), 0);
        // Robolectric's shadow of the DownloadManager records every enqueued request without
        // downloading anything.
        ShadowDownloadManager manager = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        Button download = (Button) AppRunner.viewWithText(screen.getBinding().getRoot(), app.getString(R.string.download_address_information));
        assertEquals(View.VISIBLE, download.getVisibility());

        download.performClick();
        // The first click only asks for the storage permission and enqueues nothing.
        assertEquals(2001, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertEquals(0, manager.getRequestCount());
        // Robolectric does not deliver permission results itself, so the test grants the
        // permission and calls onRequestPermissionsResult directly.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.onRequestPermissionsResult(2001, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        download.performClick();

        // Two requests exist once both the permission result and the second click have run.
        assertEquals(2, manager.getRequestCount());
        for (int i = 0; i < 2; i++) {
            // Each request's URI is fetched over real HTTP from the store server.
            HttpURLConnection file = (HttpURLConnection) new URL(shadowOf(manager.getRequest(i)).getUri().toString()).openConnection();
            assertEquals(200, file.getResponseCode());
            assertEquals("application/pdf", file.getContentType());
            // ISO-8859-1 maps every byte to one character, so binary PDF content reads without
            // decoding errors. The \A delimiter reads the whole stream as one token.
            String pdf = new java.util.Scanner(file.getInputStream(), "ISO-8859-1").useDelimiter("\\A").next();
            // PDF literal strings sit in parentheses, so the customer's name and the street are
            // looked for as "(…)".
            assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("(Demo Customer)") && pdf.contains("(221 Market Street)"));
        }
    }

    @Test
    public void anAddressIsDeletedAfterTheConfirmation() {
        View tab = openAddressBook();
        // The first Delete button on the tab belongs to the 12 Rue de la Paix address, the one
        // removed below.
        AppRunner.tap(tab, app.getString(R.string.delete));
        SweetAlertDialog confirm = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        // Nothing is removed before the confirmation is accepted.
        assertNotNull(address("12 Rue de la Paix"));
        confirm.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();

        // The list shows the "none" text once the removed address was the only one in that place.
        AppRunner.waitFor(() -> shows(tab, app.getString(R.string.none)));
        assertNull(address("12 Rue de la Paix"));
        assertNotNull(address("221 Market Street"));
    }

    /** The store answering the removal with an error status (no reply body): the failure is told and the address stays. */
    @Test
    public void anErrorStatusOnRemovalIsReportedAndTheAddressStays() {
        View tab = openAddressBook();
        // Points the client at a path under the store for the rest of this test. The next test's
        // startStore sets the base URL back.
        RetrofitClient.setBaseUrl(store.baseUrl() + "moved/");
        AppRunner.tap(tab, app.getString(R.string.delete));
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();

        // Waits for the request-failed toast, which shows that the error reply was handled.
        AppRunner.waitFor(() -> app.getString(R.string.error_request_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(address("12 Rue de la Paix"));
    }

    @Test
    public void anAddressWithoutStreetAndTelephoneIsNotSent() {
        View tab = openAddressBook();
        NewAddressActivity screen = openForm(tab, app.getString(R.string.dashboard_address_btn_add_new_address), 0);
        screen.getBinding().cityEdit.setText("San Francisco");
        screen.getBinding().postcodeEdit.setText("94105");
        // Neither a street nor a telephone number was filled in before the save.
        screen.getBinding().saveButton.performClick();

        // The telephone field carries the error, and the form stays open.
        assertEquals(app.getString(R.string.fill_telephone_number), String.valueOf(screen.getBinding().telephoneEdit.getError()));
        assertFalse(screen.isFinishing());
        // Three addresses, as seeded, so nothing was sent.
        assertEquals(3, store.data().getAsJsonArray("addresses").size());
    }
}
