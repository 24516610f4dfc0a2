/*
 * Drives the app under Robolectric from launch to a product page, against a local StoreServer that
 * is started fresh before each test and stopped after it. The checks cover both the screen and the
 * JSON the store kept. The helpers chain together: startHome waits for the home page data, and
 * openHotDeal or openFromWomen taps through to a product row. productOn then launches the product
 * activity that was started and waits for its fragment to load, and cartFrom follows an add on to
 * the cart. Each test taps controls by their visible text, then reads the store's carts or
 * wishlists to see what the app actually sent.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.FragmentPagerAdapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.account.ProductFragment;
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

import store.StoreServer;

/**
 * J4: the product page opened from the home page's hot deals: add to cart (on to the cart), buy
 * now (stays with a confirmation), the wishlist toggle, and the options a product asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductTest {

    /**
     * Started in startStore and stopped in stopStore, so every test begins with the store's
     * initial data and sees only its own changes.
     */
    private StoreServer store;
    private Context app;

    @Before
    public void startStore() throws Exception {
        // AppRunner.startStore also returns the server whose data() the tests read back to check
        // what the app sent.
        store = AppRunner.startStore();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopStore() {
        store.stop();
    }

    /** Launcher -> home -> a tap on the hot deal -> its product page, loaded. */
    private ProductFragment openHotDeal(String name) {
        // Every path starts from a home screen whose page data has arrived, because the hot-deal
        // rows exist only after that load.
        HomeActivity home = startHome();
        AppRunner.tap(home.binding.hotDealsRecycler, name);
        ProductFragment product = productOn(home);
        // Fails early if the tap opened a different product than the one named, so later asserts
        // never run against the wrong page.
        assertEquals(name, product.productData.getName());
        return product;
    }

    /** Launcher -> splash -> home, with the store's page. */
    private HomeActivity startHome() {
        HomeActivity home = AppRunner.startApp().get();
        // A response code of 0 is taken to mean no answer yet, so the wait ends only once the
        // store has replied, whether with success or an error.
        AppRunner.waitFor(() -> home.homePageData != null && home.homePageData.getResponseCode() != 0);
        return home;
    }

    /** The product page that from opened, loaded. */
    private static ProductFragment productOn(Activity from) {
        // awaitStarted yields the intent the previous screen fired and launch creates that
        // activity; the cast fails if anything other than a product page was started.
        NewProductActivity page = (NewProductActivity) AppRunner.<Activity>launch(AppRunner.awaitStarted(from)).get();
        // The fragment is looked up through the pager's adapter at the current item, since the
        // activity can hold several product pages side by side.
        ProductFragment product = (ProductFragment) ((FragmentPagerAdapter) page.binding.viewPager.getAdapter()).getItem(page.binding.viewPager.getCurrentItem());
        // Both conditions are needed: productData arrives with the response, while the scroll view
        // becomes visible only after the page has been filled from it.
        AppRunner.waitFor(() -> product.productData != null && product.binding.scrollView.getVisibility() == View.VISIBLE);
        return product;
    }

    /** Launcher -> home -> Women -> the entry (a sub-category or all of Women) -> the product in its list. */
    private ProductFragment openFromWomen(String entry, String name) {
        HomeActivity home = startHome();
        AppRunner.tap(home.binding.categoryRecycler, "Women");
        // The categories screen is not referenced by type, so its entry is found by text anywhere
        // under the content view.
        Activity categories = AppRunner.<Activity>launch(AppRunner.awaitStarted(home)).get();
        AppRunner.tap(categories.findViewById(android.R.id.content), entry);
        CatalogProductActivity catalog = (CatalogProductActivity) AppRunner.<Activity>launch(AppRunner.awaitStarted(categories)).get();
        // Unlike home, catalogData is not null-checked here, so it must exist as soon as the
        // activity is created.
        AppRunner.waitFor(() -> catalog.catalogData.getResponseCode() != 0);
        // Gives the list a fixed 480 by 4000 pixel size and lays it out, so its rows are created
        // and a product further down can be found by its text.
        catalog.binding.productsRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        catalog.binding.productsRecyclerView.layout(0, 0, 480, 4000);
        AppRunner.tap(catalog.binding.productsRecyclerView, name);
        ProductFragment product = productOn(catalog);
        assertEquals(name, product.productData.getName());
        return product;
    }

    /** The cart the product page opened after an add, with its rows loaded. */
    private static CartActivity cartFrom(Activity page, int rows) {
        CartActivity cart = (CartActivity) AppRunner.<Activity>launch(AppRunner.awaitStarted(page)).get();
        // Waits for exactly rows children, so a cart still showing an earlier, shorter list keeps
        // the wait going.
        AppRunner.waitFor(() -> cart.getBinding().cartItemsRecyclerView.getChildCount() == rows);
        return cart;
    }

    /** The store's cart rows of a guest's quote or a customer, each {productId, qty, params}. */
    private JsonArray storeCartItems() {
        // Only the first cart is read; a guest's quote and a logged-in customer each yield a
        // single cart in these tests.
        JsonArray carts = store.data().getAsJsonArray("carts");
        // An empty array instead of an exception when nothing was added yet, so the refusal tests
        // can assert a size of 0.
        return carts.size() == 0 ? new JsonArray() : carts.get(0).getAsJsonObject().getAsJsonArray("items");
    }

    private static View root(ProductFragment product) {
        return product.binding.getRoot();
    }

    @Test
    public void addToCartPutsTheChosenQuantityInTheStoreCartAndOpensTheCart() {
        ProductFragment product = openHotDeal("Ceramic Vase");
        List<String> page = AppRunner.texts(root(product));
        // The page text is passed as the failure message, so a mismatch shows everything that was
        // on screen.
        assertTrue(page.toString(), page.contains("$24.00") && page.contains("In stock") && page.contains("A glazed ceramic vase."));

        // The quantity starts at 1, so one plus tap makes it 2, as the next line checks.
        AppRunner.tap(root(product), product.getString(R.string.catalog_plus));
        assertTrue(AppRunner.texts(root(product)).contains("2"));
        AppRunner.tap(root(product), product.getString(R.string.catalog_add_to_cart));
        // Adding to the cart leaves the product page by starting the cart; that intent is what is
        // checked next.
        Intent cart = AppRunner.awaitStarted(product.getActivity());

        assertEquals(CartActivity.class.getName(), cart.getComponent().getClassName());
        JsonObject item = storeCartItems().get(0).getAsJsonObject();
        assertEquals(31, item.get("productId").getAsInt());
        assertEquals(2, item.get("qty").getAsInt());
        // The locally kept cart count follows the quantity added (2), not the number of distinct
        // products.
        assertEquals(2, PreferenceHelper.getCartCount(app, 0));
        // A guest add has to create a quote, whose id is stored in preferences for later cart
        // calls.
        assertTrue(PreferenceHelper.getQuoteId(app) != 0);
        CartActivity cartScreen = (CartActivity) AppRunner.<Activity>launch(cart).get();
        // Launching the started cart proves it loads the row the store now holds.
        AppRunner.waitFor(() -> AppRunner.texts(cartScreen.getBinding().getRoot()).contains("Ceramic Vase"));
    }

    @Test
    public void moreThanTheStockIsRefusedWithTheStoresMessage() {
        ProductFragment product = openHotDeal("Ceramic Vase");
        // Eight plus taps from the starting quantity of 1 ask for 9, which is more than the store
        // will allow.
        for (int qty = 1; qty < 9; qty++) {
            AppRunner.tap(root(product), product.getString(R.string.catalog_plus));
        }
        AppRunner.tap(root(product), product.getString(R.string.catalog_add_to_cart));
        AppRunner.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppRunner.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("The requested quantity of Ceramic Vase is not available."));
        // The refusal must leave the store cart empty and must not start the cart screen.
        assertEquals(0, storeCartItems().size());
        assertNull(AppRunner.nextStarted());
    }

    @Test
    public void buyNowAddsToTheCartAndStaysOnThePageWithAConfirmation() {
        ProductFragment product = openHotDeal("Linen Shirt");
        AppRunner.tap(root(product), product.getString(R.string.catalog_buy_now));
        // The store write and the confirmation dialog can finish in either order, so one wait
        // covers both.
        AppRunner.waitFor(() -> storeCartItems().size() == 1 && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppRunner.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Linen Shirt has been added to your cart."));

        assertEquals(21, storeCartItems().get(0).getAsJsonObject().get("productId").getAsInt());
        // No activity is started: unlike add to cart, buy now stays on the product page.
        assertNull(AppRunner.nextStarted());
        assertEquals(1, PreferenceHelper.getCartCount(app, 0));
    }

    @Test
    public void theWishlistToggleAddsAndThenRemovesTheProductForACustomer() {
        // The wishlist needs a logged-in customer; a guest is sent to log in instead, as the next
        // test shows.
        AppRunner.logIn("test@demo.example", "YOUR_DEMO_PASSWORD");
        ProductFragment product = openHotDeal("Ceramic Vase");
        AppRunner.tap(root(product), product.getString(R.string.catalog_add_to_wishlist));
        // The fragment flips productData's wishlist flag once the store has answered, which marks
        // the request as done.
        AppRunner.waitFor(() -> product.productData.getIsInWishlist());

        // The store keys wishlists by customer id as a string; this login's list is under "1".
        JsonArray wishlist = store.data().getAsJsonObject("wishlists").getAsJsonArray("1");
        assertEquals(1, wishlist.size());
        assertEquals(31, wishlist.get(0).getAsJsonObject().get("productId").getAsInt());
        assertTrue(AppRunner.texts(root(product)).contains(product.getString(R.string.catalog_in_wishlist)));
        // The add left a dialog open; it is closed before the second tap on the same button.
        ShadowDialog.getLatestDialog().dismiss();

        // The button's label has changed to the in-wishlist text, so the same button is now found
        // by that text.
        AppRunner.tap(root(product), product.getString(R.string.catalog_in_wishlist));
        AppRunner.waitFor(() -> !product.productData.getIsInWishlist());
        assertEquals(0, store.data().getAsJsonObject("wishlists").getAsJsonArray("1").size());
        assertTrue(AppRunner.texts(root(product)).contains(product.getString(R.string.catalog_add_to_wishlist)));
    }

    @Test
    public void aGuestsWishlistTapAsksToLogInAndSendsNothing() {
        ProductFragment product = openHotDeal("Ceramic Vase");
        AppRunner.tap(root(product), product.getString(R.string.catalog_add_to_wishlist));
        // Checked right after the tap with no wait, because the guest check happens locally and no
        // request is sent.
        assertEquals(product.getString(R.string.login_first), ShadowToast.getTextOfLatestToast());
        // Passes whether the store never created a wishlists object or holds an empty one.
        assertFalse(store.data().has("wishlists") && store.data().getAsJsonObject("wishlists").size() > 0);
    }

    @Test
    public void aRequiredSizeMustBeChosenAndTheChosenOptionsGoToTheCartWithTheirPrices() {
        ProductFragment product = openHotDeal("Red Summer Dress");
        // The configurable size spinner sits in the view tagged "config0", the first configurable
        // attribute's row.
        Spinner size = product.binding.typeOptionsContainer.findViewWithTag("config0").findViewById(ViewIds.spinner_configurable_item);
        AppRunner.tap(root(product), product.getString(R.string.catalog_add_to_cart));
        // The error is set on the spinner's selected view, so the message is read from that
        // TextView, built as field_ + " Size " + _is_not_complete_.
        assertEquals(product.getString(R.string.field_) + " Size " + product.getString(R.string._is_not_complete_),
                String.valueOf(((android.widget.TextView) size.getSelectedView()).getError()));
        assertEquals(0, storeCartItems().size());
        assertNull(AppRunner.nextStarted());

        // Choosing a size reprices the page to $54.90; the text option then adds $2.00, giving
        // $56.90.
        size.setSelection(3);
        AppRunner.waitFor(() -> "$54.90".contentEquals(product.binding.priceText.getText()));
        ((android.widget.EditText) product.binding.customOptionsContainer.findViewWithTag(0)).setText("Happy birthday");
        AppRunner.waitFor(() -> "$56.90".contentEquals(product.binding.priceText.getText()));
        AppRunner.tap(root(product), product.getString(R.string.catalog_add_to_cart));
        AppRunner.awaitStarted(product.getActivity());

        // The store keeps the add request's params as a JSON string, so it is parsed again before
        // its keys are read.
        JsonObject params = JsonParser.parseString(storeCartItems().get(0).getAsJsonObject().get("params").getAsString()).getAsJsonObject();
        // The chosen size is sent under super_attribute, keyed by attribute id, with the chosen
        // value's id.
        assertEquals("53", params.getAsJsonObject("super_attribute").get("141").getAsString());
        assertEquals("Happy birthday", params.getAsJsonObject("options").get("1").getAsString());
    }

    @Test
    public void aRequiredDropDownLeftOnItsPlaceholderStopsTheAddWithAMessage() {
        ProductFragment product = openHotDeal("Red Summer Dress");
        // The related products lead on to the sandals, whose width must be chosen.
        AppRunner.tap(product.binding.relatedProductsRecyclerView, "Leather Sandals");
        // The related product opens a second product activity on top of the dress's activity, so
        // its fragment is looked up from there.
        ProductFragment sandals = productOn(product.getActivity());

        AppRunner.tap(root(sandals), sandals.getString(R.string.catalog_add_to_cart));
        Dialog error = ShadowDialog.getLatestDialog();
        // Here the missing option is reported in a dialog, not as a field error, and the failure
        // message lists the dialog's text.
        assertTrue(AppRunner.texts(error.getWindow().getDecorView()).toString(), AppRunner.texts(error.getWindow().getDecorView())
                .contains(sandals.getString(R.string.field_) + " Width " + sandals.getString(R.string._is_not_complete_)));
        assertEquals(0, storeCartItems().size());
        // The dialog is dismissed before the next add, so the second attempt is not judged against
        // it.
        error.dismiss();

        ((Spinner) sandals.binding.customOptionsContainer.findViewWithTag(0)).setSelection(2);
        AppRunner.tap(root(sandals), sandals.getString(R.string.catalog_add_to_cart));
        AppRunner.awaitStarted(sandals.getActivity());
        JsonObject params = JsonParser.parseString(storeCartItems().get(0).getAsJsonObject().get("params").getAsString()).getAsJsonObject();
        // A drop-down custom option is sent under options, keyed by option id, with the id of the
        // value chosen.
        assertEquals("22", params.getAsJsonObject("options").get("2").getAsString());
    }

    @Test
    public void aBundleGoesToTheCartWithItsDefaultDressAndWithoutTheOptionalSandals() {
        // The bundle is reached through the catalog, listed under the all-of-Women entry, whose
        // label starts with the "all" string.
        ProductFragment bundle = openFromWomen(app.getString(R.string.all) + " Women", "Summer Outfit Bundle");
        AppRunner.tap(root(bundle), bundle.getString(R.string.catalog_add_to_cart));
        AppRunner.awaitStarted(bundle.getActivity());
        JsonObject params = JsonParser.parseString(storeCartItems().get(0).getAsJsonObject().get("params").getAsString()).getAsJsonObject();
        // With nothing chosen on the page, the default selection of option 81 is sent together
        // with a quantity of 1.
        assertEquals("811", params.getAsJsonObject("bundle_option").get("81").getAsString());
        // The optional sandals option 82 goes out as an empty array, not left out.
        assertEquals(0, params.getAsJsonObject("bundle_option").getAsJsonArray("82").size());
        assertEquals("1", params.getAsJsonObject("bundle_option_qty").get("81").getAsString());
    }

    @Test
    public void theCartPricesTheChosenOptionsAndTheTierQuantityAsTheProductPagesDo() {
        ProductFragment dress = openHotDeal("Red Summer Dress");
        // The maxi dress is added first, from the related list, and leaves the dress page
        // underneath once the cart starts.
        AppRunner.tap(dress.binding.relatedProductsRecyclerView, "Blue Maxi Dress");
        ProductFragment maxi = productOn(dress.getActivity());
        AppRunner.tap(root(maxi), maxi.getString(R.string.catalog_plus));
        AppRunner.tap(root(maxi), maxi.getString(R.string.catalog_add_to_cart));
        AppRunner.awaitStarted(maxi.getActivity());

        ((Spinner) dress.binding.typeOptionsContainer.findViewWithTag("config0").findViewById(ViewIds.spinner_configurable_item)).setSelection(3);
        ((android.widget.EditText) dress.binding.customOptionsContainer.findViewWithTag(0)).setText("Happy birthday");
        AppRunner.waitFor(() -> "$56.90".contentEquals(dress.binding.priceText.getText()));
        AppRunner.tap(root(dress), dress.getString(R.string.catalog_add_to_cart));
        // Two rows are expected: the maxi dress and the dress with its options.
        CartActivity cart = cartFrom(dress.getActivity(), 2);

        assertTrue(AppRunner.texts(AppRunner.rowWithText(cart.getBinding().cartItemsRecyclerView, "Red Summer Dress")).contains("$56.90"));
        List<String> maxiRow = AppRunner.texts(AppRunner.rowWithText(cart.getBinding().cartItemsRecyclerView, "Blue Maxi Dress"));
        // Two maxi dresses are priced at $55.00 each in the cart, making a $110.00 row.
        assertTrue(maxiRow.toString(), maxiRow.contains("$55.00") && maxiRow.contains("$110.00"));
        // The cart total is the dress at $56.90 plus $110.00 for the maxi dresses, which makes
        // $166.90.
        assertTrue(AppRunner.texts(cart.getBinding().getRoot()).contains("$166.90"));
    }

    @Test
    public void aGroupedProductPutsEachChosenProductInTheCartWithItsQuantity() {
        ProductFragment group = openFromWomen("Dresses", "Dress Collection");
        // The second child product's row, tag 1, gets one plus, making its quantity 2; the first
        // row stays at 1.
        group.binding.typeOptionsContainer.findViewWithTag(1).findViewById(ViewIds.increment_qty_iv).performClick();
        AppRunner.tap(root(group), group.getString(R.string.catalog_add_to_cart));
        CartActivity cart = cartFrom(group.getActivity(), 2);

        JsonArray items = storeCartItems();
        // A grouped product is sent as one cart item per chosen child, in row order, each with its
        // own quantity.
        assertEquals(2, items.size());
        assertEquals(11, items.get(0).getAsJsonObject().get("productId").getAsInt());
        assertEquals(1, items.get(0).getAsJsonObject().get("qty").getAsInt());
        assertEquals(12, items.get(1).getAsJsonObject().get("productId").getAsInt());
        assertEquals(2, items.get(1).getAsJsonObject().get("qty").getAsInt());
        assertTrue(AppRunner.texts(cart.getBinding().getRoot()).contains("$159.90"));
    }
}
