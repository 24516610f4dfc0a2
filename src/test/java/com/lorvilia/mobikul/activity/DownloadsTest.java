package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;


import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.account.EmptyFragment;
import com.lorvilia.mobikul.helper.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.util.List;

import store.StoreServer;

/** J25, the customer's downloadable products from the drawer, and a download once storage may be written. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    private StoreServer store;
    private Application app;

    @Before
    public void startStore() throws Exception {
        store = AppRunner.startStore();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopStore() {
        store.stop();
    }

    @Test
    public void theDrawerListsTheBoughtLinksAndTheDownloadStartsOnceStorageIsAllowed() {
        // Signs in by writing the customer into preferences directly, so no sign-in screen runs.
        AppRunner.signedIn(1, "Demo Customer", "test@demo.example");
        HomeActivity home = AppRunner.startApp().get();
        LoginTest.customerDrawer(home);
        // performClick on the drawer row only records the next activity; awaitStarted returns that
        // intent so its target class can be checked.
        AppRunner.rowWithText(home.binding.customerNavRecycler, home.getString(R.string.my_downloadable_products)).performClick();
        Intent started = AppRunner.awaitStarted(home);
        assertEquals(MyDownloadableProductsActivity.class.getName(), started.getComponent().getClassName());

        MyDownloadableProductsActivity downloads = (MyDownloadableProductsActivity) AppRunner.<Activity>launch(started).get();
        // The page is read only after the loading dialog closes, by which point the store's answer
        // has been shown.
        AppRunner.waitFor(() -> !downloads.mSweetAlertDialog.isShowing());
        List<String> page = AppRunner.texts(downloads.getWindow().getDecorView());
        assertTrue(page.toString(), page.contains("Pottery Basics E-Book - PDF edition") && page.contains("Available"));

        AppRunner.viewWithText(downloads.getWindow().getDecorView(), downloads.getString(R.string.download_item)).performClick();
        // The first tap must only request the permission: Robolectric records the request, and the
        // manager's count stays at zero until the request is answered.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(downloads).getLastRequestedPermission().requestedPermissions[0]);
        // 2001 is the request code the screen used; the callback below repeats the same value.
        assertEquals(2001, shadowOf(downloads).getLastRequestedPermission().requestCode);
        ShadowDownloadManager manager = shadowOf((DownloadManager) downloads.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(0, manager.getRequestCount());

        // Both the app-wide grant and the result array report the permission as granted, so the
        // screen sees it whichever one it consults.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        downloads.onRequestPermissionsResult(2001, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, manager.getRequestCount());
        DownloadManager.Request request = manager.getRequest(0);
        assertNotNull(request);
        // The download address is the store's base URL plus the link's media path, so it follows
        // whatever base URL this run's server has.
        assertEquals(store.baseUrl() + "media/downloadable/41-71", shadowOf(request).getUri().toString());
        // The request's title equals the last segment of that path.
        assertEquals("41-71", shadowOf(request).getTitle().toString());
    }

    @Test
    public void aCustomerWithoutDownloadsSeesTheEmptyPage() {
        AppRunner.signedIn(3, "Ada Admin", "admin@demo.example");
        // An explicit intent opens the screen directly; the drawer is not needed for the empty
        // case.
        MyDownloadableProductsActivity downloads = (MyDownloadableProductsActivity) AppRunner.<Activity>launch(new Intent(app, MyDownloadableProductsActivity.class)).get();
        // The empty page is found by its tag, which is EmptyFragment's simple class name.
        AppRunner.waitFor(() -> downloads.getSupportFragmentManager().findFragmentByTag(EmptyFragment.class.getSimpleName()) != null);

        List<String> page = AppRunner.texts(downloads.getWindow().getDecorView());
        assertTrue(page.toString(), page.contains(downloads.getString(R.string.empty_downloadable_product)));
    }
}
