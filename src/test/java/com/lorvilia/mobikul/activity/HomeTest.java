package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikulmp.activity.HomeExtendedActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import store.StoreServer;

/** The app's start: launcher, splash, home; the store switch; a start without the store. */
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
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = AppRunner.launch(launcher).get();
        Intent home = AppRunner.awaitStarted(splash);
        HomeActivity activity = (HomeActivity) AppRunner.<Activity>launch(home).get();
        return activity;
    }

    @Test
    public void launcherOpensHomeWithTheStoreCategories() {
        HomeActivity home = startApp();
        assertEquals(HomeExtendedActivity.class, home.getClass());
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
        stores.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRunner.waitFor(() -> stores.getAdapter().getItemCount() == 3);
        stores.measure(0, 0);
        stores.layout(0, 0, 1000, 1000);
        clickText(stores, "Français");

        assertEquals(2, PreferenceHelper.getStoreId(home));
        assertEquals("fr", PreferenceHelper.getStoreCode(home));
        Activity splash = AppRunner.launch(AppRunner.awaitStarted(home)).get();
        assertEquals(SplashScreenActivity.class, splash.getClass());
        HomeActivity french = (HomeActivity) AppRunner.<Activity>launch(AppRunner.awaitStarted(splash)).get();
        AppRunner.waitFor(() -> french.homePageData != null && french.homePageData.getStoreId() == 2);
        assertTrue(AppRunner.texts(french.binding.categoryRecycler).contains("Femmes"));
    }

    @Test
    public void withoutTheStoreHomeShowsBundledDataAndSaysTheServerIsDown() {
        store.stop();
        RetrofitClient.setBaseUrl("http://127.0.0.1:1/");
        HomeActivity home = startApp();
        AppRunner.waitFor(() -> home.mSweetAlertDialog != null && home.mSweetAlertDialog.isShowing());
        assertTrue(AppRunner.texts(home.binding.categoryRecycler).contains("Women"));
        TextView content = home.mSweetAlertDialog.findViewById(cn.pedant.SweetAlert.R.id.content_text);
        assertEquals(home.getString(com.lorvilia.mobikul.R.string.server_down_error), content.getText().toString());
    }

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
