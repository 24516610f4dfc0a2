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

    /** Launcher -> home -> a tap on the hot deal -> its product page, loaded. */
    private ProductFragment openHotDeal(String name) {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = AppRunner.launch(launcher).get();
        HomeActivity home = (HomeActivity) AppRunner.<Activity>launch(AppRunner.awaitStarted(splash)).get();
        AppRunner.waitFor(() -> home.homePageData != null && home.homePageData.getResponseCode() != 0);
        AppRunner.tap(home.binding.hotDealsRecycler, name);
        NewProductActivity page = (NewProductActivity) AppRunner.<Activity>launch(AppRunner.awaitStarted(home)).get();
        ProductFragment product = (ProductFragment) ((FragmentPagerAdapter) page.binding.viewPager.getAdapter()).getItem(page.binding.viewPager.getCurrentItem());
        AppRunner.waitFor(() -> product.productData != null && product.binding.scrollView.getVisibility() == View.VISIBLE);
        assertEquals(name, product.productData.getName());
        return product;
    }

    /** The store's cart rows of a guest's quote or a customer, each {productId, qty, params}. */
    private JsonArray storeCartItems() {
        JsonArray carts = store.data().getAsJsonArray("carts");
        return carts.size() == 0 ? new JsonArray() : carts.get(0).getAsJsonObject().getAsJsonArray("items");
    }

    private static View root(ProductFragment product) {
        return product.binding.getRoot();
    }

    @Test
    public void addToCartPutsTheChosenQuantityInTheStoreCartAndOpensTheCart() {
        ProductFragment product = openHotDeal("Ceramic Vase");
        List<String> page = AppRunner.texts(root(product));
        assertTrue(page.toString(), page.contains("$24.00") && page.contains("In stock") && page.contains("A glazed ceramic vase."));

        AppRunner.tap(root(product), product.getString(R.string.catalog_plus));
        assertTrue(AppRunner.texts(root(product)).contains("2"));
        AppRunner.tap(root(product), product.getString(R.string.catalog_add_to_cart));
        Intent cart = AppRunner.awaitStarted(product.getActivity());

        assertEquals(CartActivity.class.getName(), cart.getComponent().getClassName());
        JsonObject item = storeCartItems().get(0).getAsJsonObject();
        assertEquals(31, item.get("productId").getAsInt());
        assertEquals(2, item.get("qty").getAsInt());
        assertEquals(2, PreferenceHelper.getCartCount(app, 0));
        assertTrue(PreferenceHelper.getQuoteId(app) != 0);
        CartActivity cartScreen = (CartActivity) AppRunner.<Activity>launch(cart).get();
        AppRunner.waitFor(() -> AppRunner.texts(cartScreen.getBinding().getRoot()).contains("Ceramic Vase"));
    }

    @Test
    public void moreThanTheStockIsRefusedWithTheStoresMessage() {
        ProductFragment product = openHotDeal("Ceramic Vase");
        for (int qty = 1; qty < 9; qty++) {
            AppRunner.tap(root(product), product.getString(R.string.catalog_plus));
        }
        AppRunner.tap(root(product), product.getString(R.string.catalog_add_to_cart));
        AppRunner.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppRunner.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("The requested quantity of Ceramic Vase is not available."));
        assertEquals(0, storeCartItems().size());
        assertNull(AppRunner.nextStarted());
    }

    @Test
    public void buyNowAddsToTheCartAndStaysOnThePageWithAConfirmation() {
        ProductFragment product = openHotDeal("Linen Shirt");
        AppRunner.tap(root(product), product.getString(R.string.catalog_buy_now));
        AppRunner.waitFor(() -> storeCartItems().size() == 1 && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppRunner.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Linen Shirt has been added to your cart."));

        assertEquals(21, storeCartItems().get(0).getAsJsonObject().get("productId").getAsInt());
        assertNull(AppRunner.nextStarted());
        assertEquals(1, PreferenceHelper.getCartCount(app, 0));
    }

    @Test
    public void theWishlistToggleAddsAndThenRemovesTheProductForACustomer() {
        AppRunner.logIn("test@demo.example", "YOUR_DEMO_PASSWORD");
        ProductFragment product = openHotDeal("Ceramic Vase");
        AppRunner.tap(root(product), product.getString(R.string.catalog_add_to_wishlist));
        AppRunner.waitFor(() -> product.productData.getIsInWishlist());

        JsonArray wishlist = store.data().getAsJsonObject("wishlists").getAsJsonArray("1");
        assertEquals(1, wishlist.size());
        assertEquals(31, wishlist.get(0).getAsJsonObject().get("productId").getAsInt());
        assertTrue(AppRunner.texts(root(product)).contains(product.getString(R.string.catalog_in_wishlist)));
        ShadowDialog.getLatestDialog().dismiss();

        AppRunner.tap(root(product), product.getString(R.string.catalog_in_wishlist));
        AppRunner.waitFor(() -> !product.productData.getIsInWishlist());
        assertEquals(0, store.data().getAsJsonObject("wishlists").getAsJsonArray("1").size());
        assertTrue(AppRunner.texts(root(product)).contains(product.getString(R.string.catalog_add_to_wishlist)));
    }

    @Test
    public void aGuestsWishlistTapAsksToLogInAndSendsNothing() {
        ProductFragment product = openHotDeal("Ceramic Vase");
        AppRunner.tap(root(product), product.getString(R.string.catalog_add_to_wishlist));
        assertEquals(product.getString(R.string.login_first), ShadowToast.getTextOfLatestToast());
        assertFalse(store.data().has("wishlists") && store.data().getAsJsonObject("wishlists").size() > 0);
    }

    @Test
    public void aRequiredSizeMustBeChosenAndTheChosenOptionsGoToTheCartWithTheirPrices() {
        ProductFragment product = openHotDeal("Red Summer Dress");
        Spinner size = product.binding.typeOptionsContainer.findViewWithTag("config0").findViewById(ViewIds.spinner_configurable_item);
        AppRunner.tap(root(product), product.getString(R.string.catalog_add_to_cart));
        assertEquals(product.getString(R.string.field_) + " Size " + product.getString(R.string._is_not_complete_),
                String.valueOf(((android.widget.TextView) size.getSelectedView()).getError()));
        assertEquals(0, storeCartItems().size());
        assertNull(AppRunner.nextStarted());

        size.setSelection(3);
        AppRunner.waitFor(() -> "$54.90".contentEquals(product.binding.priceText.getText()));
        ((android.widget.EditText) product.binding.customOptionsContainer.findViewWithTag(0)).setText("Happy birthday");
        AppRunner.waitFor(() -> "$56.90".contentEquals(product.binding.priceText.getText()));
        AppRunner.tap(root(product), product.getString(R.string.catalog_add_to_cart));
        AppRunner.awaitStarted(product.getActivity());

        JsonObject params = JsonParser.parseString(storeCartItems().get(0).getAsJsonObject().get("params").getAsString()).getAsJsonObject();
        assertEquals("53", params.getAsJsonObject("super_attribute").get("141").getAsString());
        assertEquals("Happy birthday", params.getAsJsonObject("options").get("1").getAsString());
    }

    @Test
    public void aRequiredDropDownLeftOnItsPlaceholderStopsTheAddWithAMessage() {
        ProductFragment product = openHotDeal("Red Summer Dress");
        // The related products lead on to the sandals, whose width must be chosen.
        AppRunner.tap(product.binding.relatedProductsRecyclerView, "Leather Sandals");
        NewProductActivity page = (NewProductActivity) AppRunner.<Activity>launch(AppRunner.awaitStarted(product.getActivity())).get();
        ProductFragment sandals = (ProductFragment) ((FragmentPagerAdapter) page.binding.viewPager.getAdapter()).getItem(page.binding.viewPager.getCurrentItem());
        AppRunner.waitFor(() -> sandals.productData != null && sandals.binding.scrollView.getVisibility() == View.VISIBLE);

        AppRunner.tap(root(sandals), sandals.getString(R.string.catalog_add_to_cart));
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(AppRunner.texts(error.getWindow().getDecorView()).toString(), AppRunner.texts(error.getWindow().getDecorView())
                .contains(sandals.getString(R.string.field_) + " Width " + sandals.getString(R.string._is_not_complete_)));
        assertEquals(0, storeCartItems().size());
        error.dismiss();

        ((Spinner) sandals.binding.customOptionsContainer.findViewWithTag(0)).setSelection(2);
        AppRunner.tap(root(sandals), sandals.getString(R.string.catalog_add_to_cart));
        AppRunner.awaitStarted(page);
        JsonObject params = JsonParser.parseString(storeCartItems().get(0).getAsJsonObject().get("params").getAsString()).getAsJsonObject();
        assertEquals("22", params.getAsJsonObject("options").get("2").getAsString());
    }

    @Test
    public void aBundleGoesToTheCartWithItsDefaultDressAndWithoutTheOptionalSandals() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = AppRunner.launch(launcher).get();
        HomeActivity home = (HomeActivity) AppRunner.<Activity>launch(AppRunner.awaitStarted(splash)).get();
        AppRunner.waitFor(() -> home.homePageData != null && home.homePageData.getResponseCode() != 0);
        AppRunner.tap(home.binding.categoryRecycler, "Women");
        Activity women = AppRunner.<Activity>launch(AppRunner.awaitStarted(home)).get();
        AppRunner.tap(women.findViewById(android.R.id.content), app.getString(R.string.all) + " Women");
        CatalogProductActivity catalog = (CatalogProductActivity) AppRunner.<Activity>launch(AppRunner.awaitStarted(women)).get();
        AppRunner.waitFor(() -> catalog.catalogData.getResponseCode() != 0);
        catalog.binding.productsRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        catalog.binding.productsRecyclerView.layout(0, 0, 480, 4000);
        AppRunner.tap(catalog.binding.productsRecyclerView, "Summer Outfit Bundle");
        NewProductActivity page = (NewProductActivity) AppRunner.<Activity>launch(AppRunner.awaitStarted(catalog)).get();
        ProductFragment bundle = (ProductFragment) ((FragmentPagerAdapter) page.binding.viewPager.getAdapter()).getItem(page.binding.viewPager.getCurrentItem());
        AppRunner.waitFor(() -> bundle.productData != null && bundle.binding.scrollView.getVisibility() == View.VISIBLE);
        assertEquals("Summer Outfit Bundle", bundle.productData.getName());

        AppRunner.tap(root(bundle), bundle.getString(R.string.catalog_add_to_cart));
        AppRunner.awaitStarted(page);
        JsonObject params = JsonParser.parseString(storeCartItems().get(0).getAsJsonObject().get("params").getAsString()).getAsJsonObject();
        assertEquals("811", params.getAsJsonObject("bundle_option").get("81").getAsString());
        assertEquals(0, params.getAsJsonObject("bundle_option").getAsJsonArray("82").size());
        assertEquals("1", params.getAsJsonObject("bundle_option_qty").get("81").getAsString());
    }
}
