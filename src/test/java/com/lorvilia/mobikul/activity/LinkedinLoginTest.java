package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.connection.RetrofitClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import store.StoreServer;

/**
 * J15, social sign-in, up to the services: the LinkedIn page's redirect back to the app. Google,
 * Facebook and LinkedIn's own OAuth service are not rebuilt; the LinkedIn host setting points at
 * the store stand-in, which has no LinkedIn endpoints.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkedinLoginTest {

    private static final String STATE = "E3ZYKC1T6H2yP4z123456";

    private StoreServer store;
    private Application app;
    private HomeActivity home;
    private Intent request;

    @Before
    public void startStore() throws Exception {
        store = AppRunner.startStore();
        RetrofitClient.setLinkedinUrl(store.baseUrl() + "linkedin/oauth/v2/");
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopStore() {
        store.stop();
    }

    /** Launcher -> splash -> home -> the drawer header's LinkedIn button. */
    private LinkedinLoginActivity openLinkedin() {
        Context context = RuntimeEnvironment.getApplication();
        Activity splash = AppRunner.launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).get();
        home = (HomeActivity) AppRunner.<Activity>launch(AppRunner.awaitStarted(splash)).get();
        AppRunner.tap(home.findViewById(ViewIds.navigation_header_container), home.getString(R.string.linkedIn_title_btn));
        request = AppRunner.awaitStarted(home);
        return (LinkedinLoginActivity) AppRunner.<Activity>launch(request).get();
    }

    /** LinkedIn's page sends the browser back to the redirect address. */
    private static void redirect(LinkedinLoginActivity screen, String query) {
        WebView page = screen.binding.webView;
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, RetrofitClient.getBaseUrl() + "auth/linkedin?" + query);
    }

    @Test
    public void theAuthorizationCodeIsTradedAndWithoutLinkedinTheSignInEndsWithAnError() {
        LinkedinLoginActivity screen = openLinkedin();
        String page = shadowOf(screen.binding.webView).getLastLoadedUrl();
        assertTrue(page, page.startsWith(store.baseUrl() + "linkedin/oauth/v2/authorization?response_type=code"));
        assertTrue(page, page.endsWith("&state=" + STATE + "&redirect_uri=" + RetrofitClient.getBaseUrl() + "auth/linkedin"));

        redirect(screen, "code=AQTx42&state=" + STATE);
        AppRunner.waitFor(screen::isFinishing);

        assertEquals(app.getString(R.string.sigin_error), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    @Test
    public void aRefusalEndsTheSignInAndARedirectOfAnotherSessionIsIgnored() {
        LinkedinLoginActivity screen = openLinkedin();
        redirect(screen, "code=AQTx42&state=someone-elses");
        assertFalse(screen.isFinishing());

        redirect(screen, "error=user_cancelled_login&state=" + STATE);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertEquals("The user doesn't allow authorization.", shadowOf(screen).getResultIntent().getDataString());
        shadowOf(home).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertNull(AppRunner.nextStarted());
    }
}
