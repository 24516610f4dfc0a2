/*
 * Checks the screen of the store's popular search terms, opened from the home screen's search
 * list, against a StoreServer started before each test and stopped after it. openSearchTerms waits
 * for the home data, taps the entry, launches the screen and waits for its loading dialog to
 * close. Tapping a term must fire a search intent that the catalog screen runs against the store.
 * Clearing the store's terms before opening shows the empty-state message instead.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.model.catalog.ProductData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import store.StoreServer;

/** J20: the store's popular search terms from the start drawer; a tapped term searches the catalog. */
@RunWith(RobolectricTestRunner.class)
public class SearchTermsTest {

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

    /** Launcher -> home -> the start drawer's "Search terms" -> the loaded search terms screen. */
    private SearchTermsActivity openSearchTerms() {
        HomeActivity home = AppRunner.startApp().get();
        AppRunner.waitFor(() -> home.homePageData != null && home.homePageData.getResponseCode() != 0);
        // The home data must have arrived first, since the search entry is in a list that is
        // filled from it.
        AppRunner.tap(home.binding.searchRecycler, home.getString(R.string.search_terms));
        SearchTermsActivity terms = (SearchTermsActivity) AppRunner.<Activity>launch(AppRunner.awaitStarted(home)).get();
        // The loading dialog closes once the terms request has finished, whether it succeeded or
        // not.
        AppRunner.waitFor(() -> !terms.mSweetAlertDialog.isShowing());
        return terms;
    }

    @Test
    public void theStoresTermsAreListedMostPopularFirstAndATapSearchesForIt() {
        SearchTermsActivity terms = openSearchTerms();
        List<String> shown = AppRunner.texts(terms.binding.searchTermsRecyclerView);
        // The order is the store's popularity order; the list must show it unchanged.
        assertEquals(Arrays.asList("dress", "sandals", "linen shirt", "vase"), shown);

        AppRunner.tap(terms.binding.searchTermsRecyclerView, "sandals");
        Intent search = AppRunner.awaitStarted(terms);
        // A tapped term is sent as a standard ACTION_SEARCH intent, with the term as the
        // SearchManager.QUERY extra.
        assertEquals(Intent.ACTION_SEARCH, search.getAction());
        assertEquals("sandals", search.getStringExtra(SearchManager.QUERY));
        CatalogProductActivity results = (CatalogProductActivity) AppRunner.<Activity>launch(search).get();
        AppRunner.waitFor(() -> results.catalogData.getResponseCode() != 0);
        List<String> names = new ArrayList<>();
        // The names are read from the loaded response, not from the views, so rows that are not
        // laid out still count.
        for (ProductData product : results.catalogData.getCatalogProductCollection()) {
            names.add(product.getName());
        }
        assertTrue(names.toString(), names.contains("Leather Sandals"));
        assertFalse(names.toString(), names.contains("Red Summer Dress"));
        assertEquals("sandals", results.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void withoutTermsTheScreenSaysSo() {
        // Replaces the store's terms with an empty array; it has to happen before the screen
        // opens, because the terms are fetched on open.
        store.data().add("searchTerms", new JsonArray());
        SearchTermsActivity terms = openSearchTerms();
        assertTrue(AppRunner.texts(terms.binding.getRoot()).contains(terms.getString(R.string.there_are_no_search_terms_available_)));
    }
}
