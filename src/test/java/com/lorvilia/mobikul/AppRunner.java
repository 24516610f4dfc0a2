/*
 * Test helper whose static methods drive the real app under Robolectric. startStore runs first in
 * every test: it gives a fresh in-process server and resets process-wide state that one JVM shares
 * across tests. The other methods then stand in for a user. They launch activities from the
 * intents the app fires, run the main looper until HTTP replies are handled, and find, read and
 * tap views by their visible text. All waiting goes through waitFor, so each wait is bounded by
 * its 10 s deadline.
 */
package com.lorvilia.mobikul;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvilia.mobikul.connection.RetrofitClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import store.StoreServer;

/** Test helper: the store stand-in in-process, the app pointed at it, and the app's own navigation followed. */
public final class AppRunner {

    /**
     * Only static helpers; no instance is ever made.
     */
    private AppRunner() {
    }

    /** Starts a fresh store stand-in from the seed files and points the app at it. */
    public static StoreServer startStore() throws IOException {
        // Each call builds a new server from the seed files, so every test starts from the same
        // data and earlier tests' writes are gone.
        StoreServer store = StoreServer.fromSeed("stubs/store").start(0);
        // Resetting the base URL here also undoes a base URL that an earlier test pointed
        // elsewhere.
        RetrofitClient.setBaseUrl(store.baseUrl());
        // No Google advertising-id service here: without this, the Facebook SDK (started by the
        // guest's sign-in header) binds to it, waits for ever on an AsyncTask pool thread, and
        // after some twenty app starts in one JVM the pool is full and the splash screen's
        // version check never runs.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        // Material's snackbar queue is a process-wide singleton: a snackbar an earlier test left
        // showing lost its timeout with that test's looper and would hold back every later one.
        try {
            // The static field is reached by reflection; set(null, null) clears it, the first null
            // being the target object because the field is static.
            java.lang.reflect.Field queue = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                    .getDeclaredField("snackbarManager");
            queue.setAccessible(true);
            queue.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A renamed class or field in the Material library makes every test fail at start,
            // instead of letting snackbar queues carry over between tests.
            throw new AssertionError(e);
        }
        return store;
    }

    /** The customer preferences as the app's own sign-in leaves them (FingerprintLoginHelper.saveCustomerData). */
    public static void signedIn(int customerId, String name, String email) {
        // commit writes at once, so the app reads these values on the next launch. The cart count
        // and quoteId are reset to 0.
        com.lorvilia.mobikul.helper.PreferenceHelper.getPreferencesEditor(RuntimeEnvironment.getApplication(), "customerPreference")
                .putBoolean("isLoggedIn", true).putString("customerName", name)
                .putString("customerEmail", email).putInt("customerId", customerId)
                .putInt("cartCount", 0).putInt("quoteId", 0).commit();
    }

    /** A cart in the store: the customer's (customerId != 0) or a guest quote; rows of {productId, qty}. */
    public static com.google.gson.JsonObject cartInStore(StoreServer store, int customerId, int quoteId, int[]... rows) {
        com.google.gson.JsonObject cart = new com.google.gson.JsonObject();
        cart.addProperty("quoteId", quoteId);
        cart.addProperty("customerId", customerId);
        com.google.gson.JsonArray items = new com.google.gson.JsonArray();
        // Ids start after 100 and are pre-incremented, so two rows get items 101 and 102.
        int itemId = 100;
        for (int[] row : rows) {
            com.google.gson.JsonObject item = new com.google.gson.JsonObject();
            item.addProperty("itemId", ++itemId);
            item.addProperty("productId", row[0]);
            item.addProperty("qty", row[1]);
            item.addProperty("params", "{}");
            items.add(item);
        }
        cart.add("items", items);
        store.data().getAsJsonArray("carts").add(cart);
        // Records the last id used: 102 for two rows, or 100 when no rows are given. Each row must
        // hold at least two numbers, or row[1] throws.
        store.data().addProperty("lastCartItemId", itemId);
        return cart;
    }

    /**
     * Runs the main looper until the condition holds (HTTP replies arrive on other threads), at most
     * 10 s. The looper's clock moves on with the wait, so delayed posts and animations (a snackbar
     * sliding in) run as they would on a device.
     */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline uses wall-clock time, not the looper's clock, which the loop moves forward
        // itself.
        long deadline = System.currentTimeMillis() + 10_000;
        // The condition is checked before anything runs. A condition already true returns at once,
        // after only the final idle.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            // Moves the looper's clock forward by 10 ms and runs what falls due, so delayed posts
            // fire.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                // The real sleep gives network threads time to deliver replies that post back to
                // the main looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs the tasks posted at the current looper time by whatever made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until every request the app has sent is answered and its reply handled
     * (a screen may send more than one, e.g. in onCreate and again in onResume), at most 10 s.
     */
    public static void waitForReplies() {
        // Only calls already handed to the request queue are counted. A request that has not yet
        // been enqueued when this runs is not waited for.
        waitFor(() -> RetrofitClient.getRequestQueue().runningCallsCount() + RetrofitClient.getRequestQueue().queuedCallsCount() == 0);
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        // getNextStartedActivity removes the intent it returns, so the same start is never
        // reported twice.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Waits until the app starts an activity (from any thread) and returns its intent. */
    public static Intent awaitStarted(Activity from) {
        // A one-element array, because the lambda can't assign to a local variable.
        Intent[] started = new Intent[1];
        // The activity's own list is checked first. The application's list is checked only when
        // that yields nothing, because of short-circuiting.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null
                || (started[0] = nextStarted()) != null);
        return started[0];
    }

    /** The app as the launcher starts it: the splash screen, then the home it hands over to. */
    public static ActivityController<com.lorvilia.mobikul.activity.HomeActivity> startApp() {
        Application app = RuntimeEnvironment.getApplication();
        // The package manager's launch intent names the launcher activity, which the tests treat
        // as the splash screen.
        Activity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).get();
        // The splash controller is not kept, so the splash activity is never destroyed by the
        // test.
        return launch(awaitStarted(splash));
    }

    /** Builds and shows the activity the intent names, as Android would start it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> launch(Intent intent) {
        try {
            // The intent must name a component explicitly, or getComponent() is null and this
            // throws. The cast is unchecked, so the caller's T must match the named class.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start, post-create, resume and visible,
            // as a real start would.
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Every visible view under root, depth first. */
    public static List<View> views(View root) {
        List<View> out = new ArrayList<>();
        // A GONE or INVISIBLE view hides its whole subtree. The list is in depth-first pre-order,
        // parent before children.
        if (root.getVisibility() == View.VISIBLE) {
            out.add(root);
            if (root instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                    out.addAll(views(((ViewGroup) root).getChildAt(i)));
                }
            }
        }
        return out;
    }

    /** The HTML each web view under root was given. */
    public static List<String> pages(View root) {
        List<String> pages = new ArrayList<>();
        for (View view : views(root)) {
            if (view instanceof android.webkit.WebView) {
                // Only the last loadDataWithBaseURL call of each WebView counts; pages loaded some
                // other way are not returned.
                org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL loaded =
                        org.robolectric.Shadows.shadowOf((android.webkit.WebView) view).getLastLoadDataWithBaseURL();
                if (loaded != null) {
                    pages.add(loaded.data);
                }
            }
        }
        return pages;
    }

    /** Picks the action bar's menu item as a finger would, once the activity has filled the menu. */
    public static void pickMenuItem(Activity activity, int id) {
        for (View view : views(activity.getWindow().getDecorView())) {
            // The first Toolbar found in depth-first order is used, and the search stops there.
            if (view instanceof androidx.appcompat.widget.Toolbar) {
                android.view.Menu menu = ((androidx.appcompat.widget.Toolbar) view).getMenu();
                // The menu may be filled later, for example after a reply, so this waits for the
                // item to exist; a missing item times out.
                waitFor(() -> menu.findItem(id) != null);
                // Flags 0 run the item's action as a normal tap would.
                menu.performIdentifierAction(id, 0);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no action bar");
    }

    /** The first visible view under root that shows exactly this text; fails when there is none. */
    public static View viewWithText(View root, String text) {
        for (View view : views(root)) {
            // contentEquals compares characters only, so spanned text matches plain text. The
            // match must be the whole text, not a part of it.
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                return view;
            }
        }
        throw new AssertionError("no view shows " + text + " in " + texts(root));
    }

    /**
     * Taps the text as a finger would: the click goes to the view showing it or, when that view
     * takes no clicks, to its nearest clickable parent (a list row); then runs the main looper.
     */
    public static void tap(View root, String text) {
        View view = viewWithText(root, text);
        // For example, a label inside a clickable list row passes the click to the row. When no
        // parent is clickable, the climb stops at the top view, because its parent is not a View,
        // and that view receives the click.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs in on the app's own login screen as a user does (email, password, the sign-in button)
     * and waits until the screen closes, so the preferences hold what the app's sign-in saved.
     */
    public static void logIn(String email, String password) {
        // The login screen is launched directly, not reached through the app's navigation.
        Activity login = launch(new Intent(RuntimeEnvironment.getApplication(),
                com.lorvilia.mobikul.activity.LoginAndSignUpActivity.class)).get();
        for (androidx.fragment.app.Fragment fragment
                : ((androidx.fragment.app.FragmentActivity) login).getSupportFragmentManager().getFragments()) {
            // Without a LoginFragment nothing is typed, and the wait below times out.
            if (fragment instanceof com.lorvilia.mobikul.account.LoginFragment) {
                com.lorvilia.mobikul.account.LoginFragment form = (com.lorvilia.mobikul.account.LoginFragment) fragment;
                form.binding.usernameEditText.setText(email);
                form.binding.passwordEditText.setText(password);
                // The sign-in button is found by its label, read from the app's own string
                // resource.
                tap(form.getView(), login.getString(com.lorvilia.mobikul.StringResources.signin_action_title));
            }
        }
        // The screen finishing is the sign that sign-in succeeded and the preferences were saved.
        waitFor(login::isFinishing);
    }

    /** The row of a list (a direct child) that shows this text among its texts; fails when there is none. */
    public static View rowWithText(ViewGroup list, String text) {
        // Only direct children are checked, so in a RecyclerView only rows currently laid out can
        // match. contains needs one whole text to be equal, not to hold the string as a part.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + " in " + texts(list));
    }

    /** Every visible text on the screen, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // The same visibility rule as views(), so both helpers see the same screen. TextViews with
        // empty text are left out.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
