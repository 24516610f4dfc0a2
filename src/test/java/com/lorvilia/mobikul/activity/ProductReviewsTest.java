/*
 * Tests product reviews on the product page against a local store. openDress goes from home
 * through the hot deals list to the dress's product page and keeps the intent, so showProduct can
 * open the same page again with fresh data. openForm taps the write review text, finds the
 * ReviewFormFragment by tag and lays out its ratings list so every RatingBar exists. rate then
 * fills the form by position and type by field hint. The results are read from toasts, screen
 * texts and the store's reviews array.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.account.ProductFragment;
import com.lorvilia.mobikul.account.ReviewFormFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import store.StoreServer;

/**
 * J19: a product's reviews read on its page, and a review written there by a customer, which the
 * product page then shows; the form's checks and the guest's refusal.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductReviewsTest {

    private StoreServer store;
    private Context app;
    /**
     * Set by openDress, and used again to reopen the same product page after a review is saved.
     */
    private Intent productIntent;

    @Before
    public void startStore() throws Exception {
        store = AppRunner.startStore();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopStore() {
        store.stop();
    }

    /** Launcher -> home -> the Red Summer Dress hot deal -> its product page, loaded. */
    private ProductFragment openDress() {
        HomeActivity home = AppRunner.startApp().get();
        // A response code of 0 means the home reply has not arrived, so the hot deals rows may not
        // exist yet.
        AppRunner.waitFor(() -> home.homePageData != null && home.homePageData.getResponseCode() != 0);
        AppRunner.tap(home.binding.hotDealsRecycler, "Red Summer Dress");
        productIntent = AppRunner.awaitStarted(home);
        return showProduct(productIntent);
    }

    private static ProductFragment showProduct(Intent intent) {
        NewProductActivity page = (NewProductActivity) AppRunner.<Activity>launch(intent).get();
        // The pager adapter gives the fragment at the current position, which is the one on
        // screen.
        ProductFragment product = (ProductFragment) ((FragmentPagerAdapter) page.binding.viewPager.getAdapter()).getItem(page.binding.viewPager.getCurrentItem());
        // Waiting for the scroll view to be visible means texts such as the reviews count are on
        // screen before they are tapped.
        AppRunner.waitFor(() -> product.productData != null && product.binding.scrollView.getVisibility() == View.VISIBLE);
        return product;
    }

    /** Taps "Write a review" and returns the form's view. */
    private static View openForm(ProductFragment product) {
        AppRunner.tap(product.binding.getRoot(), product.getString(R.string.catalog_write_review));
        // The form is looked up by its simple class name used as the tag. A missing form gives
        // null here, and the next line then throws.
        Fragment form = product.getActivity().getSupportFragmentManager().findFragmentByTag(ReviewFormFragment.class.getSimpleName());
        RecyclerView ratings = ((ReviewFormFragment) form).getBinding().ratingRecyclerView;
        // Exact 480 by 800 specs and a layout give the ratings recycler room to bind its rows;
        // without them, rate finds no RatingBars.
        ratings.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        ratings.layout(0, 0, 480, 800);
        return form.getView();
    }

    private static void rate(View form, int row, int stars) {
        // RatingBars are collected in view order, so row 0 is the first rating shown and row 1 the
        // next.
        List<View> bars = new java.util.ArrayList<>();
        for (View view : AppRunner.views(form)) {
            if (view instanceof RatingBar) {
                bars.add(view);
            }
        }
        ((RatingBar) bars.get(row)).setRating(stars);
    }

    private static void type(View form, String hint, String text) {
        for (View view : AppRunner.views(form)) {
            // Fields are matched by their TextInputLayout hint, and only the first match is
            // filled.
            if (view instanceof com.google.android.material.textfield.TextInputLayout && hint.contentEquals(((com.google.android.material.textfield.TextInputLayout) view).getHint())) {
                ((com.google.android.material.textfield.TextInputLayout) view).getEditText().setText(text);
                return;
            }
        }
        // An AssertionError makes a missing field fail the test like any other failed check.
        throw new AssertionError("no field " + hint);
    }

    private JsonArray reviews() {
        return store.data().getAsJsonArray("reviews");
    }

    @Test
    public void theReviewsShowOnThePageAndAWrittenReviewIsSavedAndShownNextTime() {
        AppRunner.logIn("test@demo.example", "YOUR_DEMO_PASSWORD");
        ProductFragment product = openDress();
        // The reviews count text is built from the resource with 2, the number of reviews held
        // before one is written. Tapping it opens the list over the page.
        AppRunner.tap(product.binding.getRoot(), product.getString(R.string.catalog_reviews_count, 2));
        View list = product.getActivity().findViewById(android.R.id.content);
        List<String> shown = AppRunner.texts(list);
        assertTrue(shown.toString(), shown.contains("Lovely dress") && shown.contains("Nice colour") && shown.contains("Fits well and the fabric is soft."));
        // Closing the review list at once makes the write review text reachable again on the page.
        product.getActivity().getSupportFragmentManager().popBackStackImmediate();

        View form = openForm(product);
        assertTrue(AppRunner.texts(form).contains("Quality") && AppRunner.texts(form).contains("Price"));
        rate(form, 0, 4);
        rate(form, 1, 5);
        type(form, product.getString(R.string.catalog_nickname), "Demo");
        type(form, product.getString(R.string.catalog_summary), "Great for the beach");
        type(form, product.getString(R.string.catalog_comment), "Light and it keeps its colour.");
        AppRunner.tap(form, product.getString(R.string.catalog_submit_review));
        // Waits both for a third stored review and for an empty back stack, which shows the form
        // was closed after the save.
        AppRunner.waitFor(() -> reviews().size() == 3 && product.getActivity().getSupportFragmentManager().getBackStackEntryCount() == 0);

        // Index 2 is the new review, added after the two that were already stored.
        JsonObject saved = reviews().get(2).getAsJsonObject();
        assertEquals(1, saved.get("customerId").getAsInt());
        assertEquals(11, saved.get("productId").getAsInt());
        // Each rating is stored under its rating id as a string, and the values are compared as
        // the strings the store saved.
        assertEquals("4", saved.getAsJsonObject("ratings").get("1").getAsString());
        assertEquals("10", saved.getAsJsonObject("ratings").get("2").getAsString());
        assertEquals("Thank you, your review of Red Summer Dress has been saved.", ShadowToast.getTextOfLatestToast());

        // A fresh page from the saved intent fetches the product again, so its count now reads 3.
        ProductFragment again = showProduct(productIntent);
        AppRunner.tap(again.binding.getRoot(), again.getString(R.string.catalog_reviews_count, 3));
        List<String> now = AppRunner.texts(again.getActivity().findViewById(android.R.id.content));
        assertTrue(now.toString(), now.contains("Great for the beach") && now.contains("Light and it keeps its colour."));
    }

    @Test
    public void aGuestIsAskedToLogInInsteadOfGettingTheForm() {
        ProductFragment product = openDress();
        AppRunner.tap(product.binding.getRoot(), product.getString(R.string.catalog_write_review));
        assertEquals(product.getString(R.string.please_login_to_write_reviews), ShadowToast.getTextOfLatestToast());
        // No form fragment was added, so the guest only gets the toast.
        assertNull(product.getActivity().getSupportFragmentManager().findFragmentByTag(ReviewFormFragment.class.getSimpleName()));
    }

    @Test
    public void anIncompleteFormIsNotSentAndSaysWhatIsMissing() {
        AppRunner.logIn("test@demo.example", "YOUR_DEMO_PASSWORD");
        ProductFragment product = openDress();
        View form = openForm(product);
        View screen = product.getActivity().getWindow().getDecorView();
        type(form, product.getString(R.string.catalog_nickname), "Demo");
        type(form, product.getString(R.string.catalog_summary), "Nice");
        type(form, product.getString(R.string.catalog_comment), "Nice dress.");
        rate(form, 0, 3);
        AppRunner.tap(form, product.getString(R.string.catalog_submit_review));
        // All text fields are filled and only one rating is set, so the ratings message is the one
        // shown.
        assertTrue(AppRunner.texts(screen).contains(product.getString(R.string.alert_please_select_one_of_each_rating)));
        // The message's time runs out before the next one can show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        rate(form, 1, 3);
        // Both ratings are now set but the summary is cleared, so the required-field message is
        // shown instead.
        type(form, product.getString(R.string.catalog_summary), "");
        AppRunner.tap(form, product.getString(R.string.catalog_submit_review));
        assertTrue(AppRunner.texts(screen).contains(product.getString(R.string.msg_fill_req_field)));
        // The count stays at the 2 reviews the store started with, so neither attempt reached the
        // store.
        assertEquals(2, reviews().size());
    }
}
