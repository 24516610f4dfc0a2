package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.account.CreateAccountFragment;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;

import cn.pedant.SweetAlert.SweetAlertDialog;
import store.StoreServer;

/**
 * J15, social sign-in through LinkedIn: its OAuth code against LinkedIn's stand-in (served by the
 * store stand-in, where the LinkedIn host setting points), then the prefilled sign-up.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkedinLoginTest {

    /**
     * The state value the login screen is expected to send; a redirect carrying it is acted on,
     * while one carrying another state is ignored.
     */
    private static final String STATE = "E3ZYKC1T6H2yP4z123456";

    private StoreServer store;
    private Application app;
    private HomeActivity home;
    private Intent request;

    @Before
    public void startStore() throws Exception {
        store = AppRunner.startStore();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopStore() {
        store.stop();
    }

    /** Launcher -> splash -> home -> the drawer header's LinkedIn button. */
    private LinkedinLoginActivity openLinkedin() {
        home = AppRunner.startApp().get();
        AppRunner.tap(home.findViewById(ViewIds.navigation_header_container), home.getString(R.string.linkedIn_title_btn));
        // Kept so the result can be returned to home under this same request.
        request = AppRunner.awaitStarted(home);
        return (LinkedinLoginActivity) AppRunner.<Activity>launch(request).get();
    }

    /** LinkedIn's page sends the browser back to the redirect address. */
    private static void redirect(LinkedinLoginActivity screen, String query) {
        WebView page = screen.binding.webView;
        // The redirect address is the store's base URL plus auth/linkedin, with the OAuth
        // parameters as its query string.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, RetrofitClient.getBaseUrl() + "auth/linkedin?" + query);
    }

    /**
     * The drawer's LinkedIn button through the stand-in's OAuth code to the sign-up tab, filled with
     * the member, and its sign-up button; returns once the app has signed the member in.
     */
    private void signInWithLinkedin() throws Exception {
        LinkedinLoginActivity screen = openLinkedin();
        // LinkedIn's page signs the member in and sends the browser on to the redirect address.
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(screen.binding.webView).getLastLoadedUrl()).openConnection();
        // Redirects are not followed, so the Location header, which holds the code and state, can
        // be handed to the web view client instead.
        page.setInstanceFollowRedirects(false);
        assertEquals(302, page.getResponseCode());
        shadowOf(screen.binding.webView).getWebViewClient().shouldOverrideUrlLoading(screen.binding.webView, page.getHeaderField("Location"));
        // The code exchange finishes asynchronously, so the test waits until the screen is
        // finishing.
        AppRunner.waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Returning the result to home makes home start the sign-up screen, which awaitStarted
        // picks up next.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, shadowOf(screen).getResultIntent());

        CreateAccountFragment form = SignUpTest.signUpTab((LoginAndSignUpActivity) AppRunner.<Activity>launch(AppRunner.awaitStarted(home)).get());
        // The first name and email come from the member profile served by the local server.
        assertEquals("Lina", form.getBinding().etFirstName.getText().toString());
        assertEquals("lina@linkedin.example", form.getBinding().etEmail.getText().toString());
        form.getBinding().btnSignUp.performClick();
        // Confirming the success dialog is what finishes the form with RESULT_OK.
        SignUpTest.awaitDialog(SweetAlertDialog.SUCCESS_TYPE).findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(form.getActivity()).getResultCode());
        assertEquals("lina@linkedin.example", PreferenceHelper.getCustomerEmail(app));
    }

    @Test
    public void aLinkedinMemberSignsUpFromTheDrawerAndLaterSignsInAgain() throws Exception {
        // Counting the store's customers before and after shows whether sign-up created an
        // account.
        int customers = store.data().getAsJsonArray("customers").size();
        signInWithLinkedin();
        assertEquals(customers + 1, store.data().getAsJsonArray("customers").size());
        int customerId = PreferenceHelper.getCustomerId(app);

        // Signed out, the member comes back through LinkedIn and is signed in to that account.
        PreferenceHelper.getPreferencesEditor(app, "customerPreference").clear().commit();
        signInWithLinkedin();
        // The count stays the same on the second pass, and the stored id matches, so the existing
        // account was reused.
        assertEquals(customers + 1, store.data().getAsJsonArray("customers").size());
        assertEquals(customerId, PreferenceHelper.getCustomerId(app));
        assertTrue(PreferenceHelper.isLoggedIn(app));
    }

    @Test
    public void aRefusalEndsTheSignInAndARedirectOfAnotherSessionIsIgnored() {
        LinkedinLoginActivity screen = openLinkedin();
        // A code carrying another session's state must be ignored, so the screen stays open.
        redirect(screen, "code=AQTx42&state=someone-elses");
        assertFalse(screen.isFinishing());

        redirect(screen, "error=user_cancelled_login&state=" + STATE);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        // The refusal message is returned as the result intent's data string.
        assertEquals("The user doesn't allow authorization.", shadowOf(screen).getResultIntent().getDataString());
        shadowOf(home).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // A cancelled result must leave home starting nothing; nextStarted gives null when no
        // activity was queued.
        assertNull(AppRunner.nextStarted());
    }
}
