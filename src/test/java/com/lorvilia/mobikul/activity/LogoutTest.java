/*
 * Runs the app under Robolectric against a local store server and checks signing out from the
 * drawer. A seller logs in first, then the logout row is tapped. The test checks the toast, and
 * that the preferences no longer hold a login, a customer id or the seller flag. It then launches
 * the restart intent and checks that the new home shows a guest drawer and a sign-in header. Each
 * test starts its own store and stops it afterwards, so no store state carries over.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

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
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import store.StoreServer;

/** J27, sign out from the drawer: the customer is forgotten and the home starts again for a guest. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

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

    @Test
    public void signingOutForgetsTheCustomerAndRestartsHomeForAGuest() {
        // Logging in as a seller first means the seller flag really changes when it is later found
        // false, rather than just being at its default.
        AppRunner.logIn("seller@demo.example", "seller123");
        assertTrue(PreferenceHelper.isSeller(app));
        HomeActivity home = AppRunner.startApp().get();
        LoginTest.customerDrawer(home);
        AppRunner.tap(home.binding.customerNavRecycler, app.getString(R.string.logout));

        assertEquals(app.getString(R.string.logout_message), ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceHelper.isLoggedIn(app));
        // A customer id of 0 is what the preferences report once no customer is kept.
        assertEquals(0, PreferenceHelper.getCustomerId(app));
        assertFalse(PreferenceHelper.isSeller(app));
        Intent restart = AppRunner.awaitStarted(home);
        // The exact equality means no flag other than NEW_TASK and CLEAR_TASK may be set on the
        // restart intent.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        HomeActivity guest = (HomeActivity) AppRunner.<Activity>launch(restart).get();
        List<String> drawer = LoginTest.customerDrawer(guest);
        // The drawer text is passed as the failure message, so a surviving signed-in row shows the
        // whole list.
        assertFalse(drawer.toString(), drawer.contains(app.getString(R.string.dashboard)) || drawer.contains(app.getString(R.string.logout)));
        assertTrue(AppRunner.texts(guest.findViewById(ViewIds.navigation_header_container)).contains(app.getString(R.string.sign_in_btn)));
    }
}
