/*
 * Follows the drawer header's Google and Facebook buttons from the home screen, with a StoreServer
 * started before each test and stopped after it. tapInDrawer launches the app, taps the button
 * named by a string resource, keeps the home activity and returns the intent it started. For
 * Google, a signed-in account is delivered back to home as the activity result; home then opens
 * the sign-up tab, which must be filled from that profile. For Facebook, only the started login
 * activity is checked.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.account.CreateAccountFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import store.StoreServer;

/**
 * J15, social sign-in through Google and Facebook from the drawer header, up to their sign-in
 * services, which are not rebuilt (LinkedIn: LinkedinLoginTest).
 */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest {

    private StoreServer store;
    /**
     * Set by tapInDrawer; the Google test needs it to deliver the sign-in result back to the same
     * activity.
     */
    private HomeActivity home;

    @Before
    public void startStore() throws Exception {
        store = AppRunner.startStore();
    }

    @After
    public void stopStore() {
        store.stop();
    }

    /** Launcher -> splash -> home -> a button of the drawer header; the activity it starts. */
    private Intent tapInDrawer(int text) {
        home = AppRunner.startApp().get();
        AppRunner.tap(home.findViewById(ViewIds.navigation_header_container), home.getString(text));
        return AppRunner.awaitStarted(home);
    }

    @Test
    public void aGoogleAccountOpensTheSignUpTabFilledWithItsProfile() throws Exception {
        Intent request = tapInDrawer(R.string.google_title_btn);
        // Google's sign-in screen answers with the account it signed in.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"email\":\"gina@gmail.example\",\"givenName\":\"Gina\","
                + "\"familyName\":\"Goode\",\"expirationTime\":\"0\",\"grantedScopes\":[],\"obfuscatedIdentifier\":\"g1\"}");
        // The account goes back in the "googleSignInAccount" extra of an OK result for the very
        // intent home started, as the sign-in screen would return it.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));

        // Home reacts to the result by starting the sign-up screen; SignUpTest.signUpTab waits
        // until its form is shown.
        CreateAccountFragment form = SignUpTest.signUpTab((LoginAndSignUpActivity) AppRunner.<Activity>launch(AppRunner.awaitStarted(home)).get());
        assertEquals("Gina", form.getBinding().etFirstName.getText().toString());
        assertEquals("Goode", form.getBinding().etLastName.getText().toString());
        assertEquals("gina@gmail.example", form.getBinding().etEmail.getText().toString());
    }

    @Test
    public void facebookStartsItsLoginScreen() {
        Intent login = tapInDrawer(R.string.facebook_title_btn);
        // Only the target of the start is checked; the Facebook login screen itself is not run.
        assertEquals(com.facebook.FacebookActivity.class.getName(), login.getComponent().getClassName());
    }
}
