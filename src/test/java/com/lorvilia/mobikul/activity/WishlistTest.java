/*
 * Checks the wishlist screen for a customer against a StoreServer started before each test and
 * stopped after it. The setup writes a logged-in customer with id 1 straight into preferences, and
 * wishlistInStore seeds that customer's wishlist under the matching key "1". Tests either reach
 * the screen through the home drawer or launch it directly with openWishlist. They then check the
 * listed rows, removal in both the store and the list, loading the next page when the list is
 * scrolled to its end, and the empty state.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.R;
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

/** J10, the wishlist from the drawer: its items, remove, and the next page at the end of the list. */
@RunWith(RobolectricTestRunner.class)
public class WishlistTest {

    private StoreServer store;
    private Application app;

    @Before
    public void startStore() throws Exception {
        store = AppRunner.startStore();
        app = RuntimeEnvironment.getApplication();
        // Saves the login state that a sign-in would store, so each test starts as customer 1
        // without going through the login screen; commit writes it before any activity reads it.
        PreferenceHelper.getPreferencesEditor(app, "customerPreference")
                .putBoolean("isLoggedIn", true).putString("customerName", "Demo Customer")
                .putString("customerEmail", "test@demo.example").putInt("customerId", 1)
                .putInt("cartCount", 0).putInt("quoteId", 0).commit();
    }

    @After
    public void stopStore() {
        store.stop();
    }

    /** The customer's wishlist in the store, item ids from 1, one entry per product id given. */
    private JsonArray wishlistInStore(int... productIds) {
        JsonArray items = new JsonArray();
        for (int i = 0; i < productIds.length; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("itemId", i + 1);
            item.addProperty("productId", productIds[i]);
            item.addProperty("qty", 1);
            items.add(item);
        }
        JsonObject wishlists = new JsonObject();
        wishlists.add("1", items);
        store.data().add("wishlists", wishlists);
        // The same array the store now holds is returned, so a test can watch the store's own
        // edits to it.
        return items;
    }

    private WishlistActivty openWishlist() {
        WishlistActivty wishlist = (WishlistActivty) AppRunner.<Activity>launch(new Intent(app, WishlistActivty.class)).get();
        // Waits until the response reports a total count of zero or more, which is the sign that
        // the first page has been handled.
        AppRunner.waitFor(() -> wishlist.wishListResponse.getTotalCount() >= 0);
        return wishlist;
    }

    @Test
    public void theDrawerOpensTheWishlistWithTheCustomersItems() {
        wishlistInStore(12, 31);
        HomeActivity home = AppRunner.startApp().get();
        // LoginTest.customerDrawer brings up the drawer's customer section, where the wishlist
        // entry lives.
        LoginTest.customerDrawer(home);
        AppRunner.rowWithText(home.binding.customerNavRecycler, home.getString(R.string.my_wishlist)).performClick();
        Intent started = AppRunner.awaitStarted(home);
        assertEquals(WishlistActivty.class.getName(), started.getComponent().getClassName());

        WishlistActivty wishlist = (WishlistActivty) AppRunner.<Activity>launch(started).get();
        RecyclerView list = wishlist.getBinding().recyclerView;
        AppRunner.waitFor(() -> list.getChildCount() == 2);
        List<String> rows = AppRunner.texts(list);
        // The rows show the wishlist's own prices, so the maxi dress appears here at $59.00.
        assertTrue(rows.toString(), rows.contains("Blue Maxi Dress") && rows.contains("$59.00") && rows.contains("Ceramic Vase") && rows.contains("$24.00"));
    }

    @Test
    public void removeTakesTheItemOffTheStoreWishlistAndTheList() {
        JsonArray stored = wishlistInStore(12, 31);
        WishlistActivty wishlist = openWishlist();
        RecyclerView list = wishlist.getBinding().recyclerView;
        AppRunner.waitFor(() -> list.getChildCount() == 2);

        View row = AppRunner.rowWithText(list, "Blue Maxi Dress");
        AppRunner.viewWithText(row, wishlist.getString(R.string.wishlist_remove_item)).performClick();

        AppRunner.waitFor(() -> "The product has been removed from your wishlist.".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the array from setup, so it passes only if the store removed the item from that
        // same array.
        assertEquals(1, stored.size());
        assertEquals(31, stored.get(0).getAsJsonObject().get("productId").getAsInt());
        AppRunner.waitFor(() -> list.getChildCount() == 1);
        assertFalse(AppRunner.texts(list).contains("Blue Maxi Dress"));
        // After a removal, the total count drops from 2 to 1.
        assertEquals(1, wishlist.wishListResponse.getTotalCount());
    }

    @Test
    public void theNextPageLoadsAtTheEndOfTheList() {
        // Twelve entries, with repeated product ids allowed, where one page holds ten.
        wishlistInStore(11, 12, 13, 21, 31, 41, 42, 43, 11, 12, 13, 21);
        WishlistActivty wishlist = openWishlist();
        RecyclerView list = wishlist.getBinding().recyclerView;
        // Only the first ten items are loaded at first.
        assertEquals(10, list.getAdapter().getItemCount());

        // Measuring with spec 0, which is UNSPECIFIED, and laying out at 1000 by 10000 pixels
        // gives the list real children so it can scroll.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        // Going to the tenth row and then scrolling a little fires the list's scroll handler at
        // the end of the list, which asks for the next page.
        list.getLayoutManager().scrollToPosition(9);
        list.smoothScrollBy(0, 10);
        // The second page adds the remaining two items, bringing the adapter to 12.
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(12, wishlist.wishListResponse.getTotalCount());
    }

    @Test
    public void anEmptyWishlistSaysSo() {
        // No ids given, so the store holds an empty list for customer "1".
        wishlistInStore();
        WishlistActivty wishlist = openWishlist();

        // The empty message is looked for in the whole window, since the list itself is hidden.
        List<String> page = AppRunner.texts(wishlist.getWindow().getDecorView());
        assertTrue(page.toString(), page.contains(wishlist.getString(R.string.there_is_not_item_in_your_wishlist)));
        assertEquals(View.GONE, wishlist.getBinding().recyclerView.getVisibility());
    }
}
