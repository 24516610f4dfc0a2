/*
 * Opens the home screen against a fresh local store, opens the start drawer and taps a CMS link in
 * it. The test then launches the started page activity itself and checks the title it shows and
 * the HTML loaded into its web view.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.lorvilia.mobikul.AppRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import store.StoreServer;

/** J24, CMS pages: a link of the start drawer opens the store's page. */
@RunWith(RobolectricTestRunner.class)
public class CmsPageTest {

    private StoreServer store;

    @Before
    public void startStore() throws Exception {
        store = AppRunner.startStore();
    }

    @After
    public void stopStore() {
        store.stop();
    }

    @Test
    public void aDrawerLinkOpensThePageWithItsTitleAndText() {
        HomeActivity home = AppRunner.startApp().get();
        // A non-zero response code shows the home data has answered, and the drawer's CMS links
        // come from that data.
        AppRunner.waitFor(() -> home.homePageData != null && home.homePageData.getResponseCode() != 0);
        home.binding.drawerLayout.openDrawer(Gravity.START);
        View links = home.binding.cmsRecycler;
        // The recycler is measured and laid out by hand so that its rows exist; without that pass
        // no link text would be found.
        links.measure(0, 0);
        links.layout(0, 0, 1000, 2000);
        assertTrue(AppRunner.texts(links).contains("About Us"));

        AppRunner.tap(links, "Customer Service");
        Intent open = AppRunner.awaitStarted(home);
        // The link passes the page's identifier, 2, not its title.
        assertEquals(2, open.getIntExtra("identifier", 0));
        // Tapping a link also closes the drawer.
        assertFalse(home.binding.drawerLayout.isDrawerOpen(Gravity.START));
        CMSPageDetailsActivity page = (CMSPageDetailsActivity) AppRunner.<Activity>launch(open).get();
        // The page counts as shown once the web view has received data through
        // loadDataWithBaseURL.
        AppRunner.waitFor(() -> shadowOf(page.binding.webView).getLastLoadDataWithBaseURL() != null);

        assertEquals("Customer Service", page.getSupportActionBar().getTitle().toString());
        assertTrue(shadowOf(page.binding.webView).getLastLoadDataWithBaseURL().data.contains("Write to us at service@shop.example"));
        // The loading dialog must be gone once the page is shown.
        assertFalse(page.mSweetAlertDialog.isShowing());
    }
}
