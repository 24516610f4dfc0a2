package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.account.SignInFragment;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikulmp.activity.HomeExtendedActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import store.StoreServer;

/** The app's start: launcher, splash, home; the store switch; a start without the store; a push tap; home's menu. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private StoreServer store;

    @Before
    public void startStore() throws Exception {
        store = AppRunner.startStore();
    }

    @After
    public void stopStore() {
        store.stop();
    }

    /** Launcher -> splash -> home, and the home waits for the store's page. */
    private HomeActivity startApp() {
        return AppRunner.startApp().get();
    }

    @Test
    public void launcherOpensHomeWithTheStoreCategories() {
        HomeActivity home = startApp();
        // The launcher resolves to HomeExtendedActivity, a subclass, so that class and not
        // HomeActivity itself is the running one.
        assertEquals(HomeExtendedActivity.class, home.getClass());
        // The response code stays 0 until the store's answer has been applied, so this condition
        // serves as the load-finished signal.
        AppRunner.waitFor(() -> home.homePageData != null && home.homePageData.getResponseCode() != 0);
        List<String> drawer = AppRunner.texts(home.binding.categoryRecycler);
        assertTrue(drawer.toString(), drawer.contains("Women") && drawer.contains("Dresses") && drawer.contains("Home & Decor"));
        List<String> page = AppRunner.texts(home.binding.getRoot());
        assertTrue(page.toString(), page.contains("Summer Dresses") && page.contains("Red Summer Dress") && page.contains("Marketplace"));
    }

    @Test
    public void pickingAStoreViewReloadsHomeInThatStore() {
        HomeActivity home = startApp();
        AppRunner.waitFor(() -> home.homePageData != null && home.homePageData.getResponseCode() != 0);
        RecyclerView stores = home.binding.storeRecycler;
        // Tapping the first row opens the store list; the wait then expects three entries in it.
        stores.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRunner.waitFor(() -> stores.getAdapter().getItemCount() == 3);
        // A RecyclerView creates no rows until it is measured and laid out; without these calls
        // the French row would not exist and clickText would fail.
        stores.measure(0, 0);
        stores.layout(0, 0, 1000, 1000);
        clickText(stores, "Français");

        // Picking the store saves id 2 and code "fr" right away, before home restarts through the
        // splash.
        assertEquals(2, PreferenceHelper.getStoreId(home));
        assertEquals("fr", PreferenceHelper.getStoreCode(home));
        Activity splash = AppRunner.launch(AppRunner.awaitStarted(home)).get();
        assertEquals(SplashScreenActivity.class, splash.getClass());
        HomeActivity french = (HomeActivity) AppRunner.<Activity>launch(AppRunner.awaitStarted(splash)).get();
        // Waits until home's data reports store 2, so the French category name is read from that
        // store's page and not from the earlier one.
        AppRunner.waitFor(() -> french.homePageData != null && french.homePageData.getStoreId() == 2);
        assertTrue(AppRunner.texts(french.binding.categoryRecycler).contains("Femmes"));
    }

    @Test
    public void withoutTheStoreHomeShowsBundledDataAndSaysTheServerIsDown() {
        store.stop();
        // Port 1 on loopback has nothing listening, so the connection is refused at once instead
        // of timing out.
        RetrofitClient.setBaseUrl("http://127.0.0.1:1/");
        HomeActivity home = startApp();
        AppRunner.waitFor(() -> home.mSweetAlertDialog != null && home.mSweetAlertDialog.isShowing());
        // Even though the call failed, the category list still shows entries, taken from data
        // bundled with the app.
        assertTrue(AppRunner.texts(home.binding.categoryRecycler).contains("Women"));
        TextView content = home.mSweetAlertDialog.findViewById(cn.pedant.SweetAlert.R.id.content_text);
        assertEquals(home.getString(com.lorvilia.mobikul.R.string.server_down_error), content.getText().toString());
    }

    @Test
    public void tryAgainAndATurnOfTheScreenBuildHomeAgainWithOneSignInHeader() {
        store.stop();
        RetrofitClient.setBaseUrl("http://127.0.0.1:1/");
        ActivityController<HomeActivity> home = AppRunner.startApp();
        HomeActivity first = home.get();
        AppRunner.waitFor(() -> first.mSweetAlertDialog != null && first.mSweetAlertDialog.isShowing());
        // The dialog's confirm button rebuilds home, which the controller then reports as a new
        // instance.
        first.mSweetAlertDialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        AppRunner.waitFor(() -> home.get() != first);
        // Switching to landscape and passing the new configuration recreates home a second time.
        RuntimeEnvironment.setQualifiers("+land");
        home.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        AppRunner.waitFor(() -> home.get().mSweetAlertDialog != null && home.get().mSweetAlertDialog.isShowing());

        HomeActivity shown = home.get();
        View categories = shown.binding.categoryRecycler;
        // Rows appear only after layout, as in the store-switch test.
        categories.measure(0, 0);
        categories.layout(0, 0, 1000, 2000);
        assertTrue(AppRunner.texts(categories).toString(), AppRunner.texts(categories).contains("Women"));
        // After two rebuilds exactly one SignInFragment may remain; a leftover fragment from
        // either rebuild would raise the count.
        assertEquals(1, shown.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SignInFragment).count());
        assertTrue(AppRunner.texts(shown.findViewById(ViewIds.navigation_header_container)).contains(shown.getString(R.string.sign_in_btn)));
    }

    /** A push tap opens the launcher with the message's data; home's first start kept the store view it names. */
    @Test
    public void aPushTapForAProductOfThisStoreViewOpensTheProduct() {
        HomeActivity home = startApp();
        AppRunner.waitFor(() -> home.homePageData != null && home.homePageData.getResponseCode() != 0);
        // The launch intent is given the extras a push message carries; every value is a String,
        // including the two-store list "1,2" and the product id.
        Intent push = home.getPackageManager().getLaunchIntentForPackage(home.getPackageName())
                .putExtra("message", "Back in stock").putExtra("notificationType", "product").putExtra("store_id", "1,2")
                .putExtra("id", "7").putExtra("productId", "11").putExtra("productName", "Red Summer Dress");
        // Launching the launcher with these extras must go straight on to the product screen;
        // awaitStarted returns what it started next.
        Intent product = AppRunner.awaitStarted(AppRunner.launch(push).get());
        assertEquals(NewProductActivity.class.getName(), product.getComponent().getClassName());
        // The product id was sent as the String "11" but is read here as an int, so the app
        // converts it on the way.
        assertEquals(11, product.getIntExtra("productId", 0));
    }

    @Test
    public void homesCustomerItemOpensTheEndDrawer() {
        HomeActivity home = startApp();
        AppRunner.pickMenuItem(home, R.id.menu_item_customer);
        // The drawer slides in frame by frame.
        AppRunner.waitFor(() -> {
            home.binding.drawerLayout.computeScroll();
            return home.binding.drawerLayout.isDrawerOpen(GravityCompat.END);
        });
    }

    /**
     * Clicks the first TextView under root whose text exactly equals the given string;
     * contentEquals also matches spanned text. It fails if no view shows that string.
     */
    private static void clickText(View root, String text) {
        for (View view : AppRunner.views(root)) {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no view shows " + text);
    }
}
