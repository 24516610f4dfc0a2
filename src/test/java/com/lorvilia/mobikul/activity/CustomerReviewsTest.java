/*
 * Drives the customer dashboard's reviews tab against a local store server that is started before
 * each test and stopped after it. openMyReviews signs in and goes from home through the end drawer
 * to the dashboard. It switches tab and waits until the loading dialog is gone and the fragment's
 * view is shown. It keeps the dashboard in a field so a test can later collect the activity the
 * dashboard starts. One test follows a listed entry into its detail screen; the other checks the
 * empty message for an account that has none.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.account.CustomerReviewsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import store.StoreServer;

/** J19, my reviews: the dashboard's reviews tab lists the customer's own reviews and opens one; a customer without reviews is told so. */
@RunWith(RobolectricTestRunner.class)
public class CustomerReviewsTest {

    private StoreServer store;
    private Application app;
    private CustomerDashboardActivity dashboard;

    @Before
    public void startStore() throws Exception {
        store = AppRunner.startStore();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopStore() {
        store.stop();
    }

    /** Signed in; launcher -> splash -> home -> drawer "Dashboard" -> the "Reviews" tab, with the list answered. */
    private View openMyReviews(String email, String password) {
        AppRunner.logIn(email, password);
        HomeActivity home = AppRunner.startApp().get();
        LoginTest.customerDrawer(home);
        AppRunner.tap(home.binding.customerNavRecycler, app.getString(R.string.dashboard));
        // The drawer tap only records an intent: awaitStarted collects it and launch builds the
        // dashboard from it, because Robolectric starts no activity by itself.
        dashboard = (CustomerDashboardActivity) AppRunner.<Activity>launch(AppRunner.awaitStarted(home)).get();
        AppRunner.tap(dashboard.binding.tabLayout, app.getString(R.string.dashboard_tab_title_my_reviews));
        // The tab's fragment is found by type among the dashboard's fragments; if none is a
        // CustomerReviewsFragment, the loop ends and the helper fails with an AssertionError.
        for (androidx.fragment.app.Fragment fragment : dashboard.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CustomerReviewsFragment) {
                // Waiting for both conditions stops callers from reading the list before the
                // store's answer has been shown.
                AppRunner.waitFor(() -> !dashboard.mSweetAlertDialog.isShowing() && fragment.getView().isShown());
                return fragment.getView();
            }
        }
        throw new AssertionError("no reviews tab");
    }

    @Test
    public void theCustomersReviewIsListedAndOpensWithItsRatings() {
        View tab = openMyReviews("test@demo.example", "YOUR_DEMO_PASSWORD");
        AppRunner.waitFor(() -> AppRunner.texts(tab).contains("Lovely dress"));
        // The list must be limited to this customer, so this other title has to be absent.
        assertFalse(AppRunner.texts(tab).contains("Nice colour"));

        AppRunner.tap(tab, "Lovely dress");
        Intent open = AppRunner.awaitStarted(dashboard);
        // The row's intent carries the entry's id as an int extra; 0 is the default, so a missing
        // extra fails just as a wrong id does.
        assertEquals(1, open.getIntExtra("reviewId", 0));
        ReviewActivity review = (ReviewActivity) AppRunner.<Activity>launch(open).get();
        AppRunner.waitFor(() -> AppRunner.texts(review.binding.getRoot()).contains("Fits well and the fabric is soft."));
        List<String> page = AppRunner.texts(review.binding.getRoot());
        assertTrue(page.toString(), page.contains("Lovely dress"));
        // This entry is expected to show exactly two rating rows.
        assertEquals(2, review.binding.ratingRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aCustomerWithoutReviewsIsToldSo() {
        View tab = openMyReviews("seller@demo.example", "seller123");
        AppRunner.waitFor(() -> AppRunner.texts(tab).contains(app.getString(R.string.you_have_not_reviewed_any_products_yet)));
    }
}
