/*
 * Tests browsing the catalog against a local store: from home's category drawer through
 * sub-categories into product lists, and from a toolbar search. openFromWomen walks home, the
 * Women sub-category screen and a chosen row, launching each started intent by hand. showList and
 * awaitNewList wait for a catalog reply and lay the list out so its rows exist as views. Sort and
 * filter tests keep the old catalogData object and wait for it to be replaced, because both reload
 * the list. Names are read from catalogData, while texts are read from the laid-out views.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.model.catalog.ProductData;
import com.lorvilia.mobikulmp.activity.CatalogProductExtendedActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import store.StoreServer;

/**
 * J3: from the home drawer to a category's sub-categories and its product list; the list's sort,
 * filter, list/grid switch and paging; a search from the toolbar; a row's add to cart and its tap
 * that opens the product page.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogTest {

    /**
     * Started before and stopped after every test.
     */
    private StoreServer store;

    @Before
    public void startStore() throws Exception {
        store = AppRunner.startStore();
    }

    @After
    public void stopStore() {
        store.stop();
    }

    private HomeActivity startApp() {
        HomeActivity home = AppRunner.startApp().get();
        // Home's request must be answered before its drawer rows can be tapped.
        AppRunner.waitFor(() -> home.homePageData != null && home.homePageData.getResponseCode() != 0);
        return home;
    }

    /** Home drawer -> Women (has sub-categories) -> its sub-category list -> the given row's products. */
    private CatalogProductActivity openFromWomen(String row) {
        HomeActivity home = startApp();
        // Women has sub-categories, so tapping it starts SubCategoryActivity rather than a product
        // list.
        AppRunner.tap(home.binding.categoryRecycler, "Women");
        Intent subCategories = AppRunner.awaitStarted(home);
        assertEquals(SubCategoryActivity.class.getName(), subCategories.getComponent().getClassName());
        Activity list = AppRunner.<Activity>launch(subCategories).get();
        AppRunner.tap(list.findViewById(android.R.id.content), row);
        // A row in the sub-category screen starts the product list, which showList launches and
        // waits for.
        return showList(AppRunner.awaitStarted(list));
    }

    private static CatalogProductActivity showList(Intent intent) {
        CatalogProductActivity catalog = (CatalogProductActivity) AppRunner.<Activity>launch(intent).get();
        // A nonzero response code means the catalog reply has been received.
        AppRunner.waitFor(() -> catalog.catalogData.getResponseCode() != 0);
        // Laid out so the list's rows are bound and their texts can be read.
        layOut(catalog.binding.productsRecyclerView);
        return catalog;
    }

    /** Waits for the list that replaces the one shown before (a new sort or filter). */
    private static void awaitNewList(CatalogProductActivity catalog, Object before) {
        // The check is by reference: a new sort or filter replaces catalogData with a new object,
        // so the old list's nonzero code cannot end the wait early.
        AppRunner.waitFor(() -> catalog.catalogData != before && catalog.catalogData.getResponseCode() != 0);
        layOut(catalog.binding.productsRecyclerView);
    }

    private static void layOut(RecyclerView list) {
        // A 480x4000 layout is tall enough to bind every row of these short lists at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
    }

    private static List<String> names(CatalogProductActivity catalog) {
        // Read from the loaded data rather than the views, so the names are in the order of the
        // reply.
        List<String> names = new ArrayList<>();
        for (ProductData product : catalog.catalogData.getCatalogProductCollection()) {
            names.add(product.getName());
        }
        return names;
    }

    @Test
    public void drawerCategoryOpensItsSubCategoriesAndTheChosenOnesProducts() {
        CatalogProductActivity catalog = openFromWomen("Dresses");

        // The app opens its own subclass of the catalog screen, CatalogProductExtendedActivity.
        assertEquals(CatalogProductExtendedActivity.class, catalog.getClass());
        assertEquals("Dresses", catalog.getSupportActionBar().getTitle().toString());
        List<String> shown = AppRunner.texts(catalog.binding.productsRecyclerView);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Red Summer Dress", "Blue Maxi Dress", "Dress Collection")));
        assertFalse(shown.toString(), shown.contains("Leather Sandals"));
        // x_products formatted with 3 gives the count line the screen shows.
        assertTrue(AppRunner.texts(catalog.binding.getRoot()).contains(catalog.getString(R.string.x_products, 3)));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        // The "All Women" row is the all string followed by " Women", and lists every Women
        // product.
        CatalogProductActivity catalog = openFromWomen(RuntimeEnvironment.getApplication().getString(R.string.all) + " Women");
        assertEquals("Women", catalog.getSupportActionBar().getTitle().toString());
        // The store reports 5 products but the first page carries 4, so one more page remains.
        assertEquals(5, catalog.catalogData.getTotalCount());
        assertEquals(Arrays.asList("Red Summer Dress", "Blue Maxi Dress", "Leather Sandals", "Summer Outfit Bundle"), names(catalog));

        // Scrolling to the last loaded row, position 3, makes the list ask for the next page, and
        // the collection grows to 5.
        catalog.binding.productsRecyclerView.scrollToPosition(3);
        AppRunner.waitFor(() -> catalog.catalogData.getCatalogProductCollection().size() == 5);
        // Laid out again so the newly appended fifth row gets bound.
        layOut(catalog.binding.productsRecyclerView);
        assertTrue(AppRunner.texts(catalog.binding.productsRecyclerView).contains("Dress Collection"));
    }

    @Test
    public void sortingByPriceHighToLowReordersTheList() {
        CatalogProductActivity catalog = openFromWomen("Dresses");
        // Kept to tell the sorted reply apart from the current list.
        Object before = catalog.catalogData;
        AppRunner.tap(catalog.binding.getRoot(), catalog.getString(R.string.catalog_sort));
        View dialog = catalog.getSupportFragmentManager().findFragmentByTag("SortByFragment").getView();
        // A sort option's label is the attribute name followed by the high-to-low suffix.
        AppRunner.tap(dialog, "Price " + catalog.getString(R.string.sort_by_suffix_h2l));

        awaitNewList(catalog, before);
        // The three dresses, now in descending price.
        assertEquals(Arrays.asList("Blue Maxi Dress", "Red Summer Dress", "Dress Collection"), names(catalog));
        // Choosing an option closes the sort dialog.
        assertNull(catalog.getSupportFragmentManager().findFragmentByTag("SortByFragment"));
    }

    @Test
    public void aFilterNarrowsTheListAndClearAllRestoresIt() {
        CatalogProductActivity catalog = openFromWomen("Dresses");
        Object before = catalog.catalogData;
        AppRunner.tap(catalog.binding.getRoot(), catalog.getString(R.string.catalog_filter));
        // Filter options show their match count, so "Blue (1)" leaves one dress.
        AppRunner.tap(catalog.binding.getRoot(), "Blue (1)");

        awaitNewList(catalog, before);
        assertEquals(Arrays.asList("Blue Maxi Dress"), names(catalog));
        // The count line follows the filtered list: 1 product.
        assertTrue(AppRunner.texts(catalog.binding.getRoot()).contains(catalog.getString(R.string.x_products, 1)));

        // The filter screen again: the applied filter shows, and clearing it brings every dress back.
        AppRunner.tap(catalog.binding.getRoot(), catalog.getString(R.string.catalog_filter));
        // The applied filter is listed as "Colour : Blue".
        assertTrue(AppRunner.texts(catalog.binding.getRoot()).contains("Colour : Blue"));
        before = catalog.catalogData;
        AppRunner.tap(catalog.binding.getRoot(), catalog.getString(R.string.catalog_clear_all));
        awaitNewList(catalog, before);
        assertEquals(3, names(catalog).size());
        // After clear all the filter screen is popped, leaving an empty back stack.
        assertEquals(0, catalog.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void theLayoutSwitchTurnsTheListIntoAGridAndBack() {
        CatalogProductActivity catalog = openFromWomen("Dresses");
        RecyclerView list = catalog.binding.productsRecyclerView;
        View switchView = null;
        // The switch button is found among the bottom bar's views by its content description.
        for (View view : AppRunner.views(catalog.binding.bottomBar)) {
            if (catalog.getString(R.string.catalog_switch_layout).contentEquals(String.valueOf(view.getContentDescription()))) {
                switchView = view;
            }
        }
        switchView.performClick();
        layOut(list);
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        // Item view type 2 marks a grid row, and type 1 marks a list row.
        assertEquals(2, list.getAdapter().getItemViewType(0));
        // The rows are bound again in the grid, so the product names still show.
        assertTrue(AppRunner.texts(list).contains("Blue Maxi Dress"));

        switchView.performClick();
        layOut(list);
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(1, list.getAdapter().getItemViewType(0));
    }

    @Test
    public void aToolbarSearchListsTheMatchesAndSaysSoWhenThereAreNone() {
        Context context = RuntimeEnvironment.getApplication();
        // The application names the catalog activity class, so the intent targets the same class
        // the app itself searches with.
        Class<?> catalogClass = ((MobikulApplication) context).getCatalogActivityClass();
        // What the toolbar's SearchView sends to the searchable catalog activity.
        Intent search = new Intent(Intent.ACTION_SEARCH).setClass(context, catalogClass).putExtra(SearchManager.QUERY, "dress");
        CatalogProductActivity catalog = showList(search);
        assertEquals("dress", catalog.getSupportActionBar().getTitle().toString());
        assertTrue(names(catalog).toString(), names(catalog).containsAll(Arrays.asList("Red Summer Dress", "Blue Maxi Dress", "Dress Collection")));
        assertFalse(names(catalog).contains("Linen Shirt"));

        // "umbrella" matches nothing, so the total is 0 and the no-products text is shown.
        CatalogProductActivity none = showList(new Intent(Intent.ACTION_SEARCH).setClass(context, catalogClass).putExtra(SearchManager.QUERY, "umbrella"));
        assertEquals(0, none.catalogData.getTotalCount());
        assertTrue(AppRunner.texts(none.binding.getRoot()).contains(none.getString(R.string.catalog_no_products)));
    }

    @Test
    public void aRowsAddToCartPutsTheProductInTheCartAndItsTapOpensTheProductPage() {
        CatalogProductActivity catalog = openFromWomen("Dresses");
        RecyclerView list = catalog.binding.productsRecyclerView;
        // Position 1 is Blue Maxi Dress, product 12.
        View secondRow = list.findViewHolderForAdapterPosition(1).itemView;
        AppRunner.tap(secondRow, catalog.getString(R.string.catalog_add_to_cart));
        // The cart count is kept in the customerPreference file under cartCount, and reaches 1
        // once the store has answered.
        AppRunner.waitFor(() -> catalog.getSharedPreferences("customerPreference", Context.MODE_PRIVATE).getInt("cartCount", 0) == 1);

        // The first cart in the store now holds product 12 as its first item.
        JsonObject cart = store.data().getAsJsonArray("carts").get(0).getAsJsonObject();
        JsonElement item = cart.getAsJsonArray("items").get(0);
        assertEquals(12, item.getAsJsonObject().get("productId").getAsInt());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(AppRunner.texts(dialog.getWindow().getDecorView()).contains("Blue Maxi Dress has been added to your cart."));

        // The added-to-cart dialog is dismissed, and then the same row's name is tapped.
        dialog.dismiss();
        AppRunner.tap(secondRow, "Blue Maxi Dress");
        Intent product = AppRunner.awaitStarted(catalog);
        assertEquals(NewProductActivity.class.getName(), product.getComponent().getClassName());
        // selectedProductnumber is the tapped row's position, and productPageDataList carries the
        // whole list, so entry 1 is product 12.
        assertEquals(1, product.getIntExtra("selectedProductnumber", -1));
        ArrayList<ProductData> pages = product.getParcelableArrayListExtra("productPageDataList");
        assertEquals(12, pages.get(1).getId());
    }

    @Test
    public void aCustomersWishlistTapOnARowAddsTheProductAndASecondTapRemovesIt() {
        // Wishlist taps need a signed-in customer.
        AppRunner.logIn("test@demo.example", "YOUR_DEMO_PASSWORD");
        CatalogProductActivity catalog = openFromWomen("Dresses");
        RecyclerView list = catalog.binding.productsRecyclerView;
        AppRunner.tap(list.findViewHolderForAdapterPosition(0).itemView, catalog.getString(R.string.catalog_add_to_wishlist));
        // The wait ends once the first product is marked as in the wishlist in the loaded data.
        AppRunner.waitFor(() -> catalog.catalogData.getCatalogProductCollection().get(0).isInWishlist());
        // Laid out again so the row rebinds and shows its in-wishlist label.
        layOut(list);

        com.google.gson.JsonArray wishlist = store.data().getAsJsonObject("wishlists").getAsJsonArray("1");
        assertEquals(1, wishlist.size());
        // The customer's wishlist now holds product 11, the first row.
        assertEquals(11, wishlist.get(0).getAsJsonObject().get("productId").getAsInt());
        assertTrue(AppRunner.texts(list.findViewHolderForAdapterPosition(0).itemView).contains(catalog.getString(R.string.catalog_in_wishlist)));
        // The dialog shown after adding is dismissed before the second tap.
        ShadowDialog.getLatestDialog().dismiss();

        // Tapping the in-wishlist label again removes the product from the customer's wishlist.
        AppRunner.tap(list.findViewHolderForAdapterPosition(0).itemView, catalog.getString(R.string.catalog_in_wishlist));
        AppRunner.waitFor(() -> !catalog.catalogData.getCatalogProductCollection().get(0).isInWishlist());
        assertEquals(0, store.data().getAsJsonObject("wishlists").getAsJsonArray("1").size());
        // Removal is confirmed by a toast rather than a dialog.
        assertEquals("The product has been removed from your wishlist.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
