/*
 * Drives the advanced search form end to end against a local store server that is started before
 * each test and stopped after it. openForm walks from the launched home screen through the
 * drawer's search list into the form, and waits until the form's field data has arrived, so each
 * test begins with a built form. One test fills a product name and an upper price, submits, and
 * follows the started intent into the catalog list to check which products came back. The other
 * fills only a lower price and checks that a dialog refuses the search and that no screen is
 * started.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.model.catalog.ProductData;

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

/** J21: the advanced search form from the start drawer, its fields from the store, and its results. */
@RunWith(RobolectricTestRunner.class)
public class AdvanceSearchTest {

    /**
     * Set in startStore before each test and stopped in stopStore, so no server outlives the test
     * that started it.
     */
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

    /** Launcher -> home -> the start drawer's "Advanced search" -> the form, built from the store's fields. */
    private AdvanceSearchActivity openForm() {
        HomeActivity home = AppRunner.startApp().get();
        // A nonzero response code means home's own request has been answered; the drawer tap below
        // waits for that reply.
        AppRunner.waitFor(() -> home.homePageData != null && home.homePageData.getResponseCode() != 0);
        AppRunner.tap(home.binding.searchRecycler, home.getString(R.string.advance_search));
        // Under Robolectric a started activity is only recorded, so the intent home started is
        // taken from awaitStarted and launched here by hand.
        AdvanceSearchActivity form = (AdvanceSearchActivity) AppRunner.<Activity>launch(AppRunner.awaitStarted(home)).get();
        // The tests look fields up by tag, so they need the store's field data to be in place
        // first.
        AppRunner.waitFor(() -> form.formData != null);
        return form;
    }

    @Test
    public void aNameAndAPriceCapFindTheMatchingProducts() {
        AdvanceSearchActivity form = openForm();
        List<String> fields = AppRunner.texts(form.binding.fieldsContainer);
        // The labels and the category options (Women, Dresses, Home & Decor) come from the store's
        // field list, so this checks that the form was built from that reply.
        assertTrue(fields.toString(), fields.containsAll(Arrays.asList("Product Name", "Price", "Category", "Women", "Dresses", "Home & Decor")));

        ((EditText) form.binding.fieldsContainer.findViewWithTag("inputType/0")).setText("dress");
        ((EditText) form.binding.fieldsContainer.findViewWithTag("inputType/1").findViewWithTag("priceTo")).setText("55");
        // Fields are found by their position tags, and the price field through its nested priceTo
        // input: "dress" in the first field and 55 as the upper price, then the search button is
        // tapped.
        AppRunner.tap(form.binding.getRoot(), form.getString(R.string.advance_search_button));

        Intent results = AppRunner.awaitStarted(form);
        // The form hands its query to the results screen as the advanceSearchQueryJSON extra.
        assertTrue(results.hasExtra("advanceSearchQueryJSON"));
        CatalogProductActivity list = (CatalogProductActivity) AppRunner.<Activity>launch(results).get();
        // A nonzero response code marks the catalog reply as answered, so the collection read
        // below is the search result.
        AppRunner.waitFor(() -> list.catalogData.getResponseCode() != 0);
        List<String> names = new ArrayList<>();
        for (ProductData product : list.catalogData.getCatalogProductCollection()) {
            names.add(product.getName());
        }
        // Blue Maxi Dress also matches "dress" but is not expected under the 55 cap, and the order
        // is the one the reply gives.
        assertEquals(Arrays.asList("Red Summer Dress", "Dress Collection"), names);
        assertEquals(list.getString(R.string.catalog_search_results), list.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void anEmptyFormSearchesNothingAndSaysSo() {
        AdvanceSearchActivity form = openForm();
        ((EditText) form.binding.fieldsContainer.findViewWithTag("inputType/1").findViewWithTag("priceFrom")).setText("10");
        // Only a lower price is set, and the form counts that as no search option at all.
        AppRunner.tap(form.binding.getRoot(), form.getString(R.string.advance_search_button));

        // getLatestDialog returns the last dialog Robolectric saw created, here the form's
        // refusal.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(AppRunner.texts(dialog.getWindow().getDecorView()).contains(form.getString(R.string.select_atleast_one_search_option)));
        // A null next intent proves that the refused search started no results screen.
        assertNull(AppRunner.nextStarted());
    }
}
