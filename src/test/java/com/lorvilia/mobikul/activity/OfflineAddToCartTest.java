/*
 * Checks that add to cart falls back to the app's local cart database when no network is active.
 * Each test waits for the home page reply and opens a product page or a catalog. Only then does it
 * remove the active network through the ConnectivityManager shadow, so the page loads online and
 * only the add-to-cart tap sees no network. The result is read from three places: the latest
 * toast, the single row in the CartDbHelper cursor, and the store's carts array, which must stay
 * empty.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;

import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.account.ProductFragment;
import com.lorvilia.mobikul.helper.CartDbHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import store.StoreServer;

/**
 * J6, adding to the cart without a network: from the product page and from a catalog row the
 * item goes to the offline cart (the app's own database) instead of the store.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineAddToCartTest {

    private StoreServer store;
    private Context app;

    @Before
    public void startStore() throws Exception {
        store = AppRunner.startStore();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopStore() {
        store.stop();
    }

    private HomeActivity startApp() {
        HomeActivity home = AppRunner.startApp().get();
        // A response code of 0 is taken as no reply yet, so this waits until the home data exists
        // and carries a code from the store.
        AppRunner.waitFor(() -> home.homePageData != null && home.homePageData.getResponseCode() != 0);
        return home;
    }

    private void networkGone() {
        // Setting the active network info to null is what makes the app see no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** The offline cart's single row as "productId x qty productName". */
    private String onlyOfflineRow() {
        // try-with-resources closes the cursor even when the count assertion fails.
        try (Cursor rows = new CartDbHelper(app).getCartItems()) {
            // Exactly one row is required, so a duplicate insert would fail here instead of
            // leaving a misleading first row.
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            // For example, product 31 added once under the name Ceramic Vase gives "31 x1 Ceramic
            // Vase".
            return rows.getInt(rows.getColumnIndex("productId")) + " x" + rows.getInt(rows.getColumnIndex("qty"))
                    + " " + rows.getString(rows.getColumnIndex("productName"));
        }
    }

    @Test
    public void withoutANetworkTheProductPagesAddToCartGoesToTheOfflineCart() {
        HomeActivity home = startApp();
        AppRunner.tap(home.binding.hotDealsRecycler, "Ceramic Vase");
        NewProductActivity page = (NewProductActivity) AppRunner.<Activity>launch(AppRunner.awaitStarted(home)).get();
        // The product page holds its fragments in a pager, so the ProductFragment on screen is
        // taken from the adapter at the current position.
        ProductFragment product = (ProductFragment) ((FragmentPagerAdapter) page.binding.viewPager.getAdapter()).getItem(page.binding.viewPager.getCurrentItem());
        // The test waits for the data and for the scroll view to be visible, so the add-to-cart
        // text is on screen before it is tapped.
        AppRunner.waitFor(() -> product.productData != null && product.binding.scrollView.getVisibility() == View.VISIBLE);

        // The network is removed only after the page has loaded, so the page fetch succeeds and
        // only the tap runs offline.
        networkGone();
        AppRunner.tap(product.binding.getRoot(), product.getString(R.string.catalog_add_to_cart));

        assertEquals(app.getString(R.string.offline_mode_add_to_cart_message), ShadowToast.getTextOfLatestToast());
        assertEquals("31 x1 Ceramic Vase", onlyOfflineRow());
        // An empty carts array shows that nothing was sent to the store; the item was only stored
        // locally.
        assertEquals(0, store.data().getAsJsonArray("carts").size());
        // A null from nextStarted shows that the tap opened no other screen.
        assertNull(AppRunner.nextStarted());
    }

    @Test
    public void withoutANetworkACatalogRowsAddToCartGoesToTheOfflineCart() {
        HomeActivity home = startApp();
        AppRunner.tap(home.binding.categoryRecycler, "Shoes");
        CatalogProductActivity catalog = (CatalogProductActivity) AppRunner.<Activity>launch(AppRunner.awaitStarted(home)).get();
        // A non-zero response code marks that the catalog reply has been applied and its rows can
        // be tapped.
        AppRunner.waitFor(() -> catalog.catalogData.getResponseCode() != 0);

        networkGone();
        // The tap finds a row's add-to-cart button by its text. The expected result is a single
        // offline row for product 13, Leather Sandals, quantity 1.
        AppRunner.tap(catalog.binding.productsRecyclerView, catalog.getString(R.string.catalog_add_to_cart));

        assertEquals(app.getString(R.string.offline_mode_add_to_cart_message), ShadowToast.getTextOfLatestToast());
        assertEquals("13 x1 Leather Sandals", onlyOfflineRow());
        assertEquals(0, store.data().getAsJsonArray("carts").size());
    }
}
