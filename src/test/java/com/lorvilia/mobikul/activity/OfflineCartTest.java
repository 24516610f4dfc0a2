/*
 * Covers the offline cart kept in CartDbHelper and its sync with a local store server. The first
 * test fills the local database while an empty cart screen is shown, then sends a connectivity
 * broadcast. It confirms the sync prompt and checks the store's guest cart for the quote id saved
 * in the preferences. The second test stores a row the store refuses and starts the app, whose
 * sync empties the pending count. It then follows the drawer to the offline cart screen, where the
 * refused row shows the store's message until it is deleted. guestCart looks up a quote's
 * customer-0 cart in the store data.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;


import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.account.EmptyFragment;
import com.lorvilia.mobikul.helper.CartDbHelper;
import com.lorvilia.mobikul.helper.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;
import store.StoreServer;

/** J6, the offline cart: rows kept while offline, the sync offered when the network is back, refused rows listed and deleted. */
@RunWith(RobolectricTestRunner.class)
public class OfflineCartTest {

    private StoreServer store;
    private Application app;
    /**
     * One helper per test over the app's cart database; the tests add rows and read counts through
     * it.
     */
    private CartDbHelper offline;

    @Before
    public void startStore() throws Exception {
        store = AppRunner.startStore();
        app = RuntimeEnvironment.getApplication();
        offline = new CartDbHelper(app);
    }

    @After
    public void stopStore() {
        store.stop();
    }

    /** The guest cart of this quote in the store, or null. */
    private JsonObject guestCart(int quoteId) {
        for (JsonElement cart : store.data().getAsJsonArray("carts")) {
            // Customer id 0 marks a guest cart. Also matching the quote id picks the cart tied to
            // the quote the app saved, among any others.
            if (cart.getAsJsonObject().get("customerId").getAsInt() == 0 && cart.getAsJsonObject().get("quoteId").getAsInt() == quoteId) {
                return cart.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void networkComingBackOffersTheSyncAndTheOfflineItemsReachTheStoreCart() {
        CartActivity screen = (CartActivity) AppRunner.<Activity>launch(new Intent(app, CartActivity.class)).get();
        // The empty-cart fragment shows that the screen has finished loading before the offline
        // rows are added and the broadcast is sent.
        AppRunner.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(EmptyFragment.class.getSimpleName()) != null);
        // The two dress rows share product 11 with quantities 1 and 2. The store cart is later
        // expected to hold them as one item of quantity 3.
        offline.addOfflineCartItem(1, 11, 1, "{}", 0, 0, "Red Summer Dress");
        offline.addOfflineCartItem(1, 11, 2, "{}", 0, 0, "Red Summer Dress");
        offline.addOfflineCartItem(1, 31, 1, "{}", 0, 0, "Ceramic Vase");

        // Sending CONNECTIVITY_ACTION is how the test tells the screen that the network changed,
        // which leads to the sync prompt.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppRunner.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        SweetAlertDialog prompt = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppRunner.texts(prompt.getWindow().getDecorView()).contains(screen.getString(R.string.sync_cart_with_server)));
        // Clicking the prompt's confirm button is what starts the sync of the three rows.
        prompt.findViewById(ViewIds.confirm_button).performClick();

        // The cart count of 4 equals the total quantity of the three rows (1 + 2 + 1), so no row
        // was lost or counted twice.
        AppRunner.waitFor(() -> offline.getCartItemCount() == 0 && PreferenceHelper.getCartCount(screen, 0) == 4);
        int quoteId = PreferenceHelper.getQuoteId(screen);
        JsonArray items = guestCart(quoteId).getAsJsonArray("items");
        // Two items, not three, because the two rows for product 11 became one item.
        assertEquals(2, items.size());
        assertEquals(11, items.get(0).getAsJsonObject().get("productId").getAsInt());
        assertEquals(3, items.get(0).getAsJsonObject().get("qty").getAsInt());
        assertEquals(31, items.get(1).getAsJsonObject().get("productId").getAsInt());
        assertEquals(0, offline.getOfflineCartCount());
    }

    @Test
    public void aRowTheStoreRefusesAtStartIsListedWithTheStoresMessageUntilDeleted() {
        // The store answers this row of quantity 9 with a not-available message, so the row is
        // refused.
        offline.addOfflineCartItem(1, 12, 9, "{}", 0, 0, "Blue Maxi Dress");
        HomeActivity home = AppRunner.startApp().get();
        // The wait ends once getCartItemCount is 0, yet the row is still listed on the offline
        // cart screen below until it is deleted. So that count leaves out the refused row.
        AppRunner.waitFor(() -> offline.getCartItemCount() == 0);
        assertEquals(app.getString(R.string.sync_cart_with_server_error_message, "Blue Maxi Dress"), ShadowToast.getTextOfLatestToast());
        // Every store cart must be empty, which shows the refused item reached none of them.
        for (JsonElement cart : store.data().getAsJsonArray("carts")) {
            assertEquals(0, cart.getAsJsonObject().getAsJsonArray("items").size());
        }

        LoginTest.customerDrawer(home);
        AppRunner.rowWithText(home.binding.customerNavRecycler, home.getString(R.string.offline_cart_activity_title)).performClick();
        Intent started = AppRunner.awaitStarted(home);
        assertEquals(OfflineCartActivity.class.getName(), started.getComponent().getClassName());
        OfflineCartActivity screen = (OfflineCartActivity) AppRunner.<Activity>launch(started).get();

        List<String> texts = AppRunner.texts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Blue Maxi Dress") && texts.contains("The requested quantity of Blue Maxi Dress is not available."));
        View delete = null;
        for (View view : AppRunner.views(screen.getWindow().getDecorView())) {
            // The delete control is found by its content description rather than by a text, and
            // the loop keeps the last match.
            if (screen.getString(R.string.offline_cart_delete_item).contentEquals(String.valueOf(view.getContentDescription()))) {
                delete = view;
            }
        }
        assertNotNull(delete);
        delete.performClick();
        // The empty fragment appearing shows that the list was rebuilt after the delete.
        AppRunner.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(EmptyFragment.class.getSimpleName()) != null);
        assertEquals(0, offline.getOfflineCartCount());
        // The empty screen must show the no-data text, not just lack the row.
        assertTrue(AppRunner.texts(screen.getWindow().getDecorView()).contains(screen.getString(R.string.no_data_for_offline_cart)));
    }
}
