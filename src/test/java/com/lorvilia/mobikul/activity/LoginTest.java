package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.account.LoginFragment;
import com.lorvilia.mobikul.helper.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;
import store.StoreServer;

/** J11, sign-in with a password: from the drawer's sign-in header to the customer's drawer; wrong and missing input. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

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

    /** Launcher -> splash -> home, with the home page loaded. */
    private ActivityController<HomeActivity> startHome() {
        ActivityController<HomeActivity> home = AppRunner.startApp();
        // Waiting for the home page means the header is not tapped while the first load is still
        // running.
        AppRunner.waitFor(() -> home.get().homePageData != null && home.get().homePageData.getResponseCode() != 0);
        return home;
    }

    /** The sign-in tab, opened by the drawer header's sign-in button. */
    private LoginFragment openLogin(HomeActivity home, Intent[] request, ActivityController<?>[] screen) {
        // tap finds the button by its label inside the header container.
        AppRunner.tap(home.findViewById(ViewIds.navigation_header_container), home.getString(R.string.sign_in_btn));
        request[0] = AppRunner.awaitStarted(home);
        // launch turns the recorded intent into a running screen; the controller is kept so the
        // test can still reach the activity while it is finishing.
        screen[0] = AppRunner.launch(request[0]);
        LoginAndSignUpActivity activity = (LoginAndSignUpActivity) screen[0].get();
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoginFragment) {
                return (LoginFragment) fragment;
            }
        }
        throw new AssertionError("no sign-in tab");
    }

    private void signIn(LoginFragment form, String email, String password) {
        form.binding.usernameEditText.setText(email);
        form.binding.passwordEditText.setText(password);
        // The fields are filled through the binding, then the form's sign-in button is tapped by
        // its label.
        AppRunner.tap(form.getView(), form.getString(R.string.signin_action_title));
    }

    /** The end drawer's rows, all laid out. */
    static List<String> customerDrawer(HomeActivity home) {
        android.view.View list = home.binding.customerNavRecycler;
        // A RecyclerView has rows only after measure and layout; the 5000-pixel height leaves room
        // for every row, so texts sees them all.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return AppRunner.texts(list);
    }

    @Test
    public void signingInFromTheDrawerStoresTheCustomerAndShowsTheCustomerItems() {
        ActivityController<HomeActivity> home = startHome();
        Intent[] request = new Intent[1];
        ActivityController<?>[] screen = new ActivityController<?>[1];
        LoginFragment form = openLogin(home.get(), request, screen);
        // Home is paused and stopped as it would be behind the sign-in screen, so the later
        // restart and resume replay its return to the front.
        home.pause().stop();

        signIn(form, "test@demo.example", "YOUR_DEMO_PASSWORD");
        Activity login = (Activity) screen[0].get();
        // Sign-in finishes asynchronously; the screen finishing is the sign that the customer is
        // stored and the result is set.
        AppRunner.waitFor(login::isFinishing);

        assertTrue(PreferenceHelper.isLoggedIn(app));
        // The customer's id, name and email are copied from the store's answer into preferences.
        assertEquals(1, PreferenceHelper.getCustomerId(app));
        assertEquals("Demo Customer", PreferenceHelper.getCustomerName(app));
        assertEquals("test@demo.example", PreferenceHelper.getCustomerEmail(app));
        // Hands the login screen's result to home under the original request, which Robolectric
        // does not do by itself.
        shadowOf(home.get()).receiveResult(request[0], shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        home.restart().resume();
        // The header is rebuilt after resume, so the test waits for the customer name to appear
        // there.
        AppRunner.waitFor(() -> AppRunner.texts(home.get().findViewById(ViewIds.navigation_header_container)).contains("Demo Customer"));
        List<String> drawer = customerDrawer(home.get());
        assertTrue(drawer.toString(), drawer.contains(app.getString(R.string.dashboard)));
        assertTrue(drawer.toString(), drawer.contains(app.getString(R.string.account_info)) && drawer.contains(app.getString(R.string.logout)));
        List<String> header = AppRunner.texts(home.get().findViewById(ViewIds.navigation_header_container));
        assertFalse(header.toString(), header.contains(app.getString(R.string.sign_in_btn)));
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheStoresMessage() {
        ActivityController<HomeActivity> home = startHome();
        ActivityController<?>[] screen = new ActivityController<?>[1];
        LoginFragment form = openLogin(home.get(), new Intent[1], screen);

        signIn(form, "test@demo.example", "not-my-password");
        // Only an ERROR_TYPE SweetAlert counts, because other SweetAlert dialogs can be the latest
        // one while the call runs.
        AppRunner.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == SweetAlertDialog.ERROR_TYPE);

        TextView content = ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.content_text);
        // The message is the store's own text, shown unchanged.
        assertEquals("Invalid login or password.", content.getText().toString());
        assertFalse(PreferenceHelper.isLoggedIn(app));
        assertFalse(((Activity) screen[0].get()).isFinishing());
    }

    @Test
    public void anEmptyPasswordIsMarkedAndNothingIsSent() {
        ActivityController<HomeActivity> home = startHome();
        ActivityController<?>[] screen = new ActivityController<?>[1];
        LoginFragment form = openLogin(home.get(), new Intent[1], screen);

        signIn(form, "test@demo.example", "");

        List<String> texts = AppRunner.texts(form.getView());
        // The field's error text is the password label, a space, and the required-field text.
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.password) + " " + app.getString(R.string.is_require_text)));
        // The check runs right after the tap with no wait: no SweetAlert dialog means nothing was
        // sent.
        assertFalse(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertFalse(PreferenceHelper.isLoggedIn(app));
    }
}
