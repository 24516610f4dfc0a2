/*
 * Tests the cart screen against a local store whose carts the tests seed and then read back.
 * Either signedIn or a stored quote id decides whether the cart belongs to a customer or to a
 * guest. cartInStore seeds items as productId and quantity pairs and returns the stored cart
 * object, and the tests read that same object after an action to see what the store now holds.
 * openCart launches the screen and waits both for its list or empty view and for any outstanding
 * replies. Actions go through rows found by product name and through the latest SweetAlert dialog.
 * Their effects are checked in the store data, in the screen started next, and in the cart count
 * kept by PreferenceHelper.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;


import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.account.EmptyFragment;
import com.lorvilia.mobikul.helper.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;
import store.StoreServer;

/** J5, the cart: its rows from the store, remove with confirm, move to wishlist, empty, and the way on to checkout. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    /**
     * Started fresh before each test and stopped after it, so seeded carts never carry over
     * between tests.
     */
    private StoreServer store;
    /**
     * The application context, used for building intents and for setting the guest's quote id.
     */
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

    /**
     * Collects each item's productId in the order of the cart's items array; an empty array gives
     * an empty list.
     */
    private static List<Integer> productIds(JsonObject cart) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement item : cart.getAsJsonArray("items")) {
            ids.add(item.getAsJsonObject().get("productId").getAsInt());
        }
        return ids;
    }

    private CartActivity openCart() {
        // The cart is launched directly, and the wait below decides when it is ready.
        CartActivity cart = (CartActivity) AppRunner.<Activity>launch(new Intent(app, CartActivity.class)).get();
        // Ready when the list has an adapter or the EmptyFragment is shown, whichever the store's
        // reply leads to.
        AppRunner.waitFor(() -> cart.getBinding().cartItemsRecyclerView.getAdapter() != null || cart.getSupportFragmentManager().findFragmentByTag(EmptyFragment.class.getSimpleName()) != null);
        // CartActivity asks for the cart in onCreate and again in onResume: a late second reply
        // would otherwise land after the test's own action (e.g. reset the emptied cart's badge).
        AppRunner.waitForReplies();
        return cart;
    }

    /** The row of the cart list that shows this product name. */
    private static View row(CartActivity cart, String productName) {
        // rowWithText returns the list row whose texts include the product name.
        return AppRunner.rowWithText(cart.getBinding().cartItemsRecyclerView, productName);
    }

    private static SweetAlertDialog latestSweetAlert() {
        // The cart's confirm prompts and result messages are SweetAlertDialogs; any other latest
        // dialog would fail this cast.
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String contentText(SweetAlertDialog dialog) {
        // The content texts are joined into one string, so callers can check for a substring of
        // the message.
        return AppRunner.texts(dialog.findViewById(ViewIds.content_text)).toString();
    }

    @Test
    public void toolbarCartShowsTheCustomersCartFromTheStore() {
        AppRunner.signedIn(1, "Demo Customer", "test@demo.example");
        // Product 11 twice and product 31 once: the rows below show 2 × $49.90 = $99.80 and
        // $24.00, and the count is 2 + 1 = 3.
        AppRunner.cartInStore(store, 1, 1, new int[]{11, 2}, new int[]{31, 1});
        ActivityController<HomeActivity> homeScreen = AppRunner.startApp();
        HomeActivity home = homeScreen.get();

        // clickMenuItem sends the toolbar's cart item straight to home, as a tap on it would.
        shadowOf(home).clickMenuItem(ViewIds.menu_item_cart);
        Intent started = AppRunner.awaitStarted(home);
        assertEquals(CartActivity.class.getName(), started.getComponent().getClassName());
        // As a device does: home pauses, the cart is created and resumed, and home stops before
        // the cart's request is answered; that stop leaves the cart's request alone.
        homeScreen.pause();
        // The cart is built from the started intent step by step rather than through launch, so
        // home's pause and stop can be placed around it.
        ActivityController<CartActivity> cartScreen = Robolectric.buildActivity(CartActivity.class, started)
                .create().start().postCreate(null).resume();
        homeScreen.stop();
        CartActivity cart = cartScreen.visible().get();
        // Two rows bound means the cart reply has arrived and been shown.
        AppRunner.waitFor(() -> cart.getBinding().cartItemsRecyclerView.getChildCount() == 2);
        AppRunner.waitForReplies();
        // The failed-request text must not appear anywhere in the cart's window.
        assertFalse(AppRunner.texts(cart.getWindow().getDecorView()).contains(cart.getString(R.string.error_request_failed)));

        List<String> rowTexts = AppRunner.texts(row(cart, "Red Summer Dress"));
        // The dress row shows its unit price, its quantity of 2 and its line total of $99.80.
        assertTrue(rowTexts.toString(), rowTexts.contains("$49.90") && rowTexts.contains("2") && rowTexts.contains("$99.80"));
        assertTrue(AppRunner.texts(row(cart, "Ceramic Vase")).contains("$24.00"));
        List<String> page = AppRunner.texts(cart.getBinding().getRoot());
        // The page total is $99.80 + $24.00 = $123.80.
        assertTrue(page.toString(), page.contains("$123.80"));
        // getCartCount's second argument is only the fallback, so the stored count must be 3.
        assertEquals(3, PreferenceHelper.getCartCount(cart, 0));
    }

    @Test
    public void removeAsksFirstAndThenTakesTheItemOutOfTheStoreCart() {
        AppRunner.signedIn(1, "Demo Customer", "test@demo.example");
        JsonObject stored = AppRunner.cartInStore(store, 1, 1, new int[]{11, 1}, new int[]{31, 1});
        CartActivity cart = openCart();

        // The remove button only opens a confirm prompt.
        AppRunner.viewWithText(row(cart, "Ceramic Vase"), cart.getString(R.string.cart_remove_item)).performClick();
        SweetAlertDialog prompt = latestSweetAlert();
        assertTrue(prompt.isShowing());
        // While the prompt is open the store still holds both items, so nothing is removed before
        // confirming.
        assertEquals(2, stored.getAsJsonArray("items").size());
        prompt.findViewById(ViewIds.confirm_button).performClick();

        // After a removal the cart starts a fresh CartActivity to show the changed cart.
        Intent restarted = AppRunner.awaitStarted(cart);
        assertEquals(CartActivity.class.getName(), restarted.getComponent().getClassName());
        // Only product 11 remains, and the stored count drops to its quantity of 1.
        assertEquals(Collections.singletonList(11), productIds(stored));
        assertTrue(contentText(latestSweetAlert()).contains(cart.getString(R.string.has_been_removed_from_cart)));
        assertEquals(1, PreferenceHelper.getCartCount(cart, 0));
    }

    @Test
    public void removingAnItemTheStoreNoLongerHasShowsTheStoresMessage() {
        AppRunner.signedIn(1, "Demo Customer", "test@demo.example");
        JsonObject stored = AppRunner.cartInStore(store, 1, 1, new int[]{11, 1});
        CartActivity cart = openCart();
        // The item is taken out of the store data after the screen has shown it, so the row is
        // stale and the store's reply to the remove reports the item as missing.
        stored.getAsJsonArray("items").remove(0);

        AppRunner.viewWithText(row(cart, "Red Summer Dress"), cart.getString(R.string.cart_remove_item)).performClick();
        latestSweetAlert().findViewById(ViewIds.confirm_button).performClick();

        // The message shown is the store's own reply text.
        AppRunner.waitFor(() -> contentText(latestSweetAlert()).contains("This item is not in your cart."));
        // When the store refuses, the cart does not restart itself.
        assertEquals(null, shadowOf(cart).getNextStartedActivity());
    }

    @Test
    public void moveToWishlistMovesTheItemIntoTheCustomersWishlist() {
        AppRunner.signedIn(1, "Demo Customer", "test@demo.example");
        // Product 11 once and product 13, the sandals, twice.
        JsonObject stored = AppRunner.cartInStore(store, 1, 1, new int[]{11, 1}, new int[]{13, 2});
        CartActivity cart = openCart();

        // Moving to the wishlist needs no confirm prompt, unlike remove.
        AppRunner.viewWithText(row(cart, "Leather Sandals"), cart.getString(R.string.move_to_wishlist)).performClick();

        Intent restarted = AppRunner.awaitStarted(cart);
        assertEquals(CartActivity.class.getName(), restarted.getComponent().getClassName());
        assertEquals(Collections.singletonList(11), productIds(stored));
        // Wishlists are keyed by the customer id as a string, and the moved product is appended as
        // the last entry.
        JsonArray wishlist = store.data().getAsJsonObject("wishlists").getAsJsonArray("1");
        assertEquals(13, wishlist.get(wishlist.size() - 1).getAsJsonObject().get("productId").getAsInt());
        assertTrue(contentText(latestSweetAlert()).contains(cart.getString(R.string.has_been_moved_to_your_wishlist)));
    }

    @Test
    public void aGuestIsAskedToLogInInsteadOfMovingToTheWishlist() {
        // A guest: nobody is signed in, and the cart is found through quote id 7 both here and in
        // the store.
        PreferenceHelper.setQuoteId(app, 7);
        JsonObject stored = AppRunner.cartInStore(store, 0, 7, new int[]{11, 1});
        CartActivity cart = openCart();

        AppRunner.viewWithText(row(cart, "Red Summer Dress"), cart.getString(R.string.move_to_wishlist)).performClick();

        // A guest only gets a toast, and the store cart keeps its item.
        assertEquals(cart.getString(R.string.login_first), ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList(11), productIds(stored));
    }

    @Test
    public void emptyCartAsksFirstAndThenEmptiesTheStoreCart() {
        AppRunner.signedIn(1, "Demo Customer", "test@demo.example");
        // Quantities 1 and 3, so the emptied count below drops from 4 to 0.
        JsonObject stored = AppRunner.cartInStore(store, 1, 1, new int[]{11, 1}, new int[]{31, 3});
        CartActivity cart = openCart();

        AppRunner.viewWithText(cart.getBinding().getRoot(), cart.getString(R.string.cart_empty_cart_btn)).performClick();
        // Still two items while the prompt is open.
        assertEquals(2, stored.getAsJsonArray("items").size());
        latestSweetAlert().findViewById(ViewIds.confirm_button).performClick();

        Intent restarted = AppRunner.awaitStarted(cart);
        assertEquals(CartActivity.class.getName(), restarted.getComponent().getClassName());
        assertEquals(0, stored.getAsJsonArray("items").size());
        // The fallback of -1 proves that a count of 0 was actually stored.
        assertEquals(0, PreferenceHelper.getCartCount(cart, -1));
        // Reopening reads the now empty store cart, so the EmptyFragment and its empty-bag text
        // replace the list.
        CartActivity reopened = openCart();
        assertNotNull(reopened.getSupportFragmentManager().findFragmentByTag(EmptyFragment.class.getSimpleName()));
        assertTrue(AppRunner.texts(reopened.getWindow().getDecorView()).contains(reopened.getString(R.string.empty_bag)));
    }

    @Test
    public void aCustomerProceedsStraightToCheckout() {
        AppRunner.signedIn(1, "Demo Customer", "test@demo.example");
        // A cart holding only product 41 leads to checkout with isVirtual true, while the guest
        // test's cart of product 11 goes on with false.
        AppRunner.cartInStore(store, 1, 1, new int[]{41, 1});
        CartActivity cart = openCart();

        AppRunner.viewWithText(cart.getBinding().getRoot(), cart.getString(R.string.proceed_to_checkout)).performClick();

        // A signed-in customer goes straight to checkout, with no sheet in between.
        Intent checkout = shadowOf(cart).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), checkout.getComponent().getClassName());
        assertTrue(checkout.getBooleanExtra("isVirtual", false));
    }

    @Test
    public void aGuestChoosesSignInOrGuestCheckoutAndSignInLeadsOnToCheckout() {
        PreferenceHelper.setQuoteId(app, 7);
        AppRunner.cartInStore(store, 0, 7, new int[]{11, 1});
        CartActivity cart = openCart();

        AppRunner.viewWithText(cart.getBinding().getRoot(), cart.getString(R.string.proceed_to_checkout)).performClick();
        // The main looper is idled so the posted bottom sheet is showing before it is read as the
        // latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        AppRunner.viewWithText(sheet.getWindow().getDecorView(), cart.getString(R.string.cart_bottom_sheet_btn_login)).performClick();

        Intent login = shadowOf(cart).getNextStartedActivity();
        assertEquals(LoginAndSignUpActivity.class.getName(), login.getComponent().getClassName());
        // The login screen opens on page 0.
        assertEquals(0, login.getIntExtra("selectPage", -1));
        // Feeding back RESULT_OK, as when login finishes, makes the cart start checkout at once.
        shadowOf(cart).receiveResult(login, Activity.RESULT_OK, new Intent());
        Intent checkout = shadowOf(cart).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), checkout.getComponent().getClassName());
        assertFalse(checkout.getBooleanExtra("isVirtual", true));

        // A second round goes through the same sheet and takes guest checkout instead, which also
        // leads to checkout.
        AppRunner.viewWithText(cart.getBinding().getRoot(), cart.getString(R.string.proceed_to_checkout)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BottomSheetDialog again = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        AppRunner.viewWithText(again.getWindow().getDecorView(), cart.getString(R.string.cart_bottom_sheet_btn_checkout_as_guest)).performClick();
        assertEquals(CheckoutActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
    }
}
