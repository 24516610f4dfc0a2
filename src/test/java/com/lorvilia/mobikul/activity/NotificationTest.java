/*
 * Checks the drawer's notifications screen against a local store. The setup starts the store and
 * the home screen. openNotifications taps the drawer row, launches the started activity and waits
 * for the store's list. bold reads a row's typeface to tell unread rows from read ones. One test
 * taps a plain notification, checks the text loaded into the web view, then reopens the list to
 * see that only that row lost its bold. The other checks the target class and id extra of the
 * intents that product and category notifications start.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikulmp.activity.CatalogProductExtendedActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import store.StoreServer;

/** J23, notifications from the drawer: the store's list, a tapped one marked read, and the screen each kind opens. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    private StoreServer store;
    private Application app;
    private HomeActivity home;

    @Before
    public void startStore() throws Exception {
        store = AppRunner.startStore();
        app = RuntimeEnvironment.getApplication();
        home = AppRunner.startApp().get();
    }

    @After
    public void stopStore() {
        store.stop();
    }

    /** Drawer "Notifications", with the store's list shown. */
    private NotificationActivity openNotifications() {
        LoginTest.customerDrawer(home);
        AppRunner.tap(home.binding.customerNavRecycler, app.getString(R.string.notifications));
        NotificationActivity screen = (NotificationActivity) AppRunner.<Activity>launch(AppRunner.awaitStarted(home)).get();
        // Waiting for a known title means the store's reply has been bound before any row is read.
        AppRunner.waitFor(() -> AppRunner.texts(screen.binding.getRoot()).contains("Summer sale"));
        return screen;
    }

    private static boolean bold(View list, String title) {
        TextView view = (TextView) AppRunner.viewWithText(list, title);
        // A null typeface counts as not bold. Only the BOLD bit is tested, so bold italic also
        // counts as bold.
        return view.getTypeface() != null && (view.getTypeface().getStyle() & Typeface.BOLD) != 0;
    }

    @Test
    public void anOtherNotificationOpensItsPageAndIsMarkedRead() {
        NotificationActivity list = openNotifications();
        View rows = list.binding.getRoot();
        assertTrue(AppRunner.texts(rows).contains("The Red Summer Dress is back in stock."));
        // Both rows start bold, so the later check shows that the tap changed only the tapped row.
        assertTrue(bold(rows, "Summer sale") && bold(rows, "Back in stock"));

        AppRunner.tap(rows, "Summer sale");
        OtherNotificationActivity page = (OtherNotificationActivity) AppRunner.<Activity>launch(AppRunner.awaitStarted(list)).get();
        // The page fills its web view later, so the test waits until loadDataWithBaseURL has been
        // called before reading the data.
        AppRunner.waitFor(() -> shadowOf(page.binding.webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page.binding.webView).getLastLoadDataWithBaseURL().data.contains("everything in the store is 20% off"));

        // A new list screen is opened, so the read mark must hold beyond the view of the row that
        // was tapped.
        View again = openNotifications().binding.getRoot();
        assertTrue(!bold(again, "Summer sale") && bold(again, "Back in stock"));
    }

    @Test
    public void aProductNotificationOpensTheProductAndACategoryOneTheCategory() {
        NotificationActivity list = openNotifications();
        AppRunner.tap(list.binding.getRoot(), "Back in stock");
        Intent product = AppRunner.awaitStarted(list);
        assertEquals(NewProductActivity.class.getName(), product.getComponent().getClassName());
        // 0 is the default given to getIntExtra, so a missing extra fails the check instead of
        // matching.
        assertEquals(11, product.getIntExtra("productId", 0));

        // The list screen stays open after the first tap, so the category row is tapped on it
        // directly without launching it again.
        AppRunner.tap(list.binding.getRoot(), "New dresses");
        Intent category = AppRunner.awaitStarted(list);
        assertEquals(CatalogProductExtendedActivity.class.getName(), category.getComponent().getClassName());
        assertEquals(4, category.getIntExtra("categoryId", 0));
    }
}
