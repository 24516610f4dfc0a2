/*
 * Signs in the demo customer, opens the dashboard from the drawer, then sets a new profile picture
 * from the gallery and a new banner from the camera. The Gallery provider answers every query with
 * one row naming a small JPEG the test wrote, while the camera test writes its JPEG to the output
 * file named in the capture intent. Each test then waits until the store holds a new image URL and
 * the app's preferences hold the same one.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.google.android.material.tabs.TabLayout;
import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.helper.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import store.StoreServer;

/** J17, the customer dashboard from the drawer: the customer and the tabs, and a new profile picture and banner sent to the store. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomerDashboardTest {

    private StoreServer store;
    private Application app;

    /** The device's gallery: one picture, whose file the media DATA column names. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; the test must set it before any
         * query, since query reads it without a null check.
         */
        static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Only the DATA column is offered, so the activity can only get the picture through
            // the file path it holds.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{picture.getAbsolutePath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri is reported as a JPEG.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Before
    public void startStore() throws Exception {
        store = AppRunner.startStore();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopStore() {
        store.stop();
    }

    /** Signed in as the demo customer; launcher -> splash -> home -> drawer "Dashboard". */
    private CustomerDashboardActivity openDashboard() {
        // Logged in before the app starts, so home opens with the customer's drawer.
        AppRunner.logIn("test@demo.example", "YOUR_DEMO_PASSWORD");
        HomeActivity home = AppRunner.startApp().get();
        LoginTest.customerDrawer(home);
        AppRunner.tap(home.binding.customerNavRecycler, app.getString(R.string.dashboard));
        return (CustomerDashboardActivity) AppRunner.<Activity>launch(AppRunner.awaitStarted(home)).get();
    }

    private static void writePicture(File file) throws IOException {
        // A 40 by 30 bitmap of one colour, saved as a JPEG at quality 90, is a real image the app
        // can decode and upload.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 80, 40));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private String storedCustomer(String field) {
        // The first customer in the store data is the one whose images the tests check.
        return store.data().getAsJsonArray("customers").get(0).getAsJsonObject().get(field).getAsString();
    }

    @Test
    public void aPictureFromTheGalleryBecomesTheProfilePicture() throws Exception {
        Gallery.picture = File.createTempFile("gallery", ".jpg");
        writePicture(Gallery.picture);
        Robolectric.setupContentProvider(Gallery.class, "media");
        // The storage permission is granted beforehand, so the picker starts without asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        CustomerDashboardActivity screen = openDashboard();
        assertTrue(AppRunner.texts(screen.binding.getRoot()).contains("Demo Customer"));
        TabLayout tabs = screen.binding.tabLayout;
        // Three tabs are shown, the third being the reviews tab.
        assertEquals(3, tabs.getTabCount());
        assertEquals(app.getString(R.string.dashboard_tab_title_my_reviews), tabs.getTabAt(2).getText().toString());

        AppRunner.tap(screen.binding.getRoot(), app.getString(R.string.edit_photo));
        // Item 0 of the chooser is the gallery; the banner test picks item 1 for the camera.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent picker = AppRunner.awaitStarted(screen);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // Waits until the store holds a non-empty profile image and the app has saved that same
        // URL in its preferences.
        AppRunner.waitFor(() -> !storedCustomer("profileImage").isEmpty()
                && storedCustomer("profileImage").equals(PreferenceHelper.getCustomerProfileImage(app, "")));

        // The new picture lives under the store's profile media path, and its name begins with 1-.
        assertTrue(storedCustomer("profileImage"), storedCustomer("profileImage").startsWith(store.baseUrl() + "media/customer/profile/1-"));
    }

    @Test
    public void aPhotoTakenWithTheCameraBecomesTheBanner() throws Exception {
        // The public DCIM folder is made first so a photo file can be created under it.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).mkdirs();
        CustomerDashboardActivity screen = openDashboard();
        AppRunner.tap(screen.binding.getRoot(), app.getString(R.string.edit_banner));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);

        // The customer allows the camera when asked.
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        // Answers the permission request as granted with two results, one for each permission the
        // test expects was asked.
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent camera = AppRunner.awaitStarted(screen);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The activity chose where the photo goes; the test writes a JPEG there as a camera would,
        // then returns RESULT_OK with no data because the photo lives in that file.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writePicture(new File(output.getPath()));
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        AppRunner.waitFor(() -> !storedCustomer("bannerImage").isEmpty()
                && storedCustomer("bannerImage").equals(PreferenceHelper.getCustomerBannerImage(app, "")));

        // The banner is stored under the banner media path, with a name that begins with 1-.
        assertTrue(storedCustomer("bannerImage"), storedCustomer("bannerImage").startsWith(store.baseUrl() + "media/customer/banner/1-"));
        AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
        // After the upload no dialog may still be showing.
        assertTrue(last == null || !last.isShowing());
    }
}
