/*
 * Tests camera search from home's menu, through the choice dialog and the camera screen, and back
 * into a catalog search. choose opens the dialog from the menu and picks a detection kind. It then
 * checks that home started the camera screen for a result with request code 1042, waits for the
 * dialog to close, and launches that screen. detect types a scene, presses detect and lays out the
 * label list so its rows exist as views. The camera's result is handed to home by hand, and home's
 * search intent is then launched and its catalog reply checked.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.dialog.CameraSearchChoiceDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import store.StoreServer;

/**
 * J22: camera search. The choice dialog starts the camera screen for a result (request 1042); the
 * screen (a stand-in: the scene is typed) lists what it detects, and a tapped label goes back as
 * the search query, which home searches in the catalog. The dialog opens from the home menu's
 * camera item.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraSearchTest {

    /**
     * Started before and stopped after every test.
     */
    private StoreServer store;
    private Context app;
    /**
     * Set by choose and read again after it returns, to feed the camera's result back to home and
     * to collect home's search intent.
     */
    private HomeActivity home;

    @Before
    public void startStore() throws Exception {
        store = AppRunner.startStore();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopStore() {
        store.stop();
    }

    /** Home's camera item shows the choice dialog; the chosen detection's camera screen is started for a result. */
    private CameraSearchActivity choose(int choice) {
        home = AppRunner.startApp().get();
        // Picks the menu item by its id, as a toolbar tap would.
        AppRunner.pickMenuItem(home, R.id.action_camera);
        // The dialog fragment is tagged with its class's simple name, and waiting lets the
        // fragment transaction run before its view is read.
        AppRunner.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(CameraSearchChoiceDialogFragment.class.getSimpleName()) != null);
        View dialog = home.getSupportFragmentManager().findFragmentByTag(CameraSearchChoiceDialogFragment.class.getSimpleName()).getView();
        AppRunner.tap(dialog, home.getString(choice));

        // getNextStartedActivityForResult takes the recorded intent together with its request
        // code, so the asserts see exactly what home asked for.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(1042, started.requestCode);
        assertEquals(CameraSearchActivity.class.getName(), started.intent.getComponent().getClassName());
        // The choice dismisses the dialog, and waiting for the fragment to disappear keeps it out
        // of later lookups on home's fragment manager.
        AppRunner.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(CameraSearchChoiceDialogFragment.class.getSimpleName()) == null);
        // The recorded intent is launched by hand so the camera screen actually runs, keeping
        // selectedModel and its other extras.
        return (CameraSearchActivity) AppRunner.<Activity>launch(started.intent).get();
    }

    /**
     * Fills the scene text and taps detect, then measures and lays out the label list at 480x800,
     * because a RecyclerView binds row views only during layout and the labels are read from those
     * views.
     */
    private static void detect(CameraSearchActivity camera, String scene) {
        ((EditText) camera.findViewById(R.id.scene_text)).setText(scene);
        AppRunner.tap(camera.findViewById(android.R.id.content), camera.getString(R.string.catalog_camera_detect));
        camera.binding.labelList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        camera.binding.labelList.layout(0, 0, 480, 800);
    }

    @Test
    public void productDetectionsTappedLabelIsSearchedInTheCatalog() {
        CameraSearchActivity camera = choose(R.string.catalog_camera_product);
        assertEquals("Product Detection", camera.getIntent().getStringExtra("selectedModel"));
        // In product mode each line of the scene becomes one label, so two lines give the two
        // labels below.
        detect(camera, "Red Summer Dress\nCeramic Vase");
        assertEquals(Arrays.asList("Red Summer Dress", "Ceramic Vase"), AppRunner.texts(camera.binding.labelList));

        AppRunner.tap(camera.binding.labelList, "Ceramic Vase");
        // Tapping a label finishes the camera screen with RESULT_OK and puts the label in
        // SearchManager.QUERY.
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertEquals("Ceramic Vase", shadowOf(camera).getResultIntent().getStringExtra(SearchManager.QUERY));

        // Robolectric does not return a finished activity's result on its own, so it is passed to
        // home here, with the camera's intent standing for the original request.
        shadowOf(home).receiveResult(camera.getIntent(), shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        Intent search = AppRunner.awaitStarted(home);
        // Home turns the label into an ACTION_SEARCH intent, the same kind the toolbar search
        // sends.
        assertEquals(Intent.ACTION_SEARCH, search.getAction());
        CatalogProductActivity results = (CatalogProductActivity) AppRunner.<Activity>launch(search).get();
        AppRunner.waitFor(() -> results.catalogData.getResponseCode() != 0);
        // Only one product in the store matches "Ceramic Vase".
        assertEquals(1, results.catalogData.getCatalogProductCollection().size());
        assertEquals("Ceramic Vase", results.catalogData.getCatalogProductCollection().get(0).getName());
    }

    @Test
    public void textDetectionListsWordsAndSaysSoWhenItFindsNothing() {
        CameraSearchActivity camera = choose(R.string.catalog_camera_text);
        detect(camera, "linen shirt");
        // In text mode the scene is split into words, so "linen shirt" gives two labels.
        assertEquals(Arrays.asList("linen", "shirt"), AppRunner.texts(camera.binding.labelList));

        // A blank scene finds nothing: the nothing-found text shows and the adapter ends up with
        // no items, replacing the two labels from before.
        detect(camera, "   ");
        assertTrue(AppRunner.texts(camera.findViewById(android.R.id.content)).contains(camera.getString(R.string.catalog_camera_nothing_found)));
        assertEquals(0, camera.binding.labelList.getAdapter().getItemCount());
    }
}
