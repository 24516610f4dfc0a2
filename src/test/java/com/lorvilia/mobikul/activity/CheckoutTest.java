/*
 * Drives the checkout activity under Robolectric against a local store server that is started
 * fresh for each test and stopped afterwards. Each test walks the address, shipping, payment and
 * review steps by tapping their views, then checks both the screens and the store's JSON data.
 * openCheckout launches the activity the way the cart does, and step waits until a step fragment,
 * tagged by its simple class name, has a view. Some tests change the store's live cart or product
 * objects between steps, so the next request the app makes meets the changed data. The last test
 * launches the order placed screen on its own with an intent built by hand.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.account.CheckoutFragment;
import com.lorvilia.mobikul.account.OrderReviewFragment;
import com.lorvilia.mobikul.account.ShippingMethodFragment;
import com.lorvilia.mobikul.binding.FragmentCheckoutBinding;
import com.lorvilia.mobikul.fragment.PaymentMethodFragment;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import store.StoreServer;

/** J7 checkout (address, shipping, payment, review, place order) and J8 the order placed screen. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    /**
     * Started in startStore and stopped in stopStore, so each test gets its own server and none
     * stays running after it.
     */
    private StoreServer store;
    private Application app;

    @Before
    public void startStore() throws Exception {
        store = AppRunner.startStore();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopStore() {
        // Runs after every test, failing ones included, because JUnit always calls @After methods.
        store.stop();
    }

    /** Checkout as the cart opens it (CartController.startCheckout / CartActivity.onActivityResult). */
    private CheckoutActivity openCheckout(boolean isVirtual) {
        Intent intent = new Intent(app, CheckoutActivity.class);
        // The isVirtual extra decides whether the shipping step exists; the virtual-cart test
        // passes true and expects no shipping step and a hidden ship-to-different-address box.
        intent.putExtra("isVirtual", isVirtual);
        CheckoutActivity checkout = (CheckoutActivity) AppRunner.<Activity>launch(intent).get();
        // The billing spinner's adapter marks the address form as ready; returning before it is
        // set would let a test read or click a form that is not yet filled.
        AppRunner.waitFor(() -> addressForm(checkout).billingAddressSpinner.getAdapter() != null);
        return checkout;
    }

    /**
     * The cast and getBinding assume the CheckoutFragment is already added under its simple class
     * name, so call this only after openCheckout has returned.
     */
    private static FragmentCheckoutBinding addressForm(CheckoutActivity checkout) {
        return ((CheckoutFragment) checkout.getSupportFragmentManager().findFragmentByTag(CheckoutFragment.class.getSimpleName())).getBinding();
    }

    /** The view of the step fragment added under its simple class name, once it is there. */
    private static View step(CheckoutActivity checkout, Class<? extends Fragment> type) {
        // A one-element array lets the lambda hand back the view it found, since a lambda may only
        // capture effectively final locals.
        View[] view = new View[1];
        AppRunner.waitFor(() -> {
            Fragment fragment = checkout.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
            // The assignment inside the condition records the view only once the fragment exists,
            // and waitFor keeps polling while the fragment is missing or has no view yet.
            return fragment != null && (view[0] = fragment.getView()) != null;
        });
        // Also waits for pending replies, so texts the step fills from the store, such as the
        // carrier list, are there before the caller reads them.
        AppRunner.waitForReplies();
        return view[0];
    }

    /**
     * Unlike step this looks only once and does not wait; tests use it to assert that a step was
     * not reached.
     */
    private static boolean hasStep(CheckoutActivity checkout, Class<? extends Fragment> type) {
        return checkout.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()) != null;
    }

    /**
     * Reads every text under the window's decor view, so messages shown outside the step
     * fragments, like the required-field and no-method messages, are found too.
     */
    private static List<String> screen(Activity activity) {
        return AppRunner.texts(activity.getWindow().getDecorView());
    }

    @Test
    public void aCustomerChecksOutWithASavedAddressAndTheOrderIsPlaced() {
        AppRunner.signedIn(1, "Demo Customer", "test@demo.example");
        JsonObject cart = AppRunner.cartInStore(store, 1, 1, new int[]{11, 1}, new int[]{31, 2});
        // Counted before checkout so the end of the test can prove that exactly one order was
        // added.
        int ordersBefore = store.data().getAsJsonArray("orders").size();
        CheckoutActivity checkout = openCheckout(false);

        // Continues with the saved address that the form preselects; the review later shows that
        // address as one line.
        addressForm(checkout).continueBtn.performClick();
        View shipping = step(checkout, ShippingMethodFragment.class);
        List<String> carriers = AppRunner.texts(shipping);
        // Free Shipping must be missing for this cart, while the next tests' cart is offered it,
        // so the carrier list depends on the cart's contents.
        assertTrue(carriers.toString(), carriers.contains("Flat Rate") && carriers.contains("Express") && !carriers.contains("Free Shipping"));
        // Only the row group around the Flat Rate title is searched for Fixed, so a rate with the
        // same text under another carrier cannot be chosen by mistake.
        AppRunner.rowWithText((ViewGroup) AppRunner.viewWithText(shipping, "Flat Rate").getParent(), "Fixed").performClick();
        AppRunner.viewWithText(shipping, checkout.getString(R.string.checkout_btn_continue)).performClick();

        View payment = step(checkout, PaymentMethodFragment.class);
        ((RadioButton) AppRunner.viewWithText(payment, "Check / Money order")).setChecked(true);
        AppRunner.viewWithText(payment, checkout.getString(R.string.checkout_btn_continue)).performClick();

        View review = step(checkout, OrderReviewFragment.class);
        List<String> summary = AppRunner.texts(review);
        // A subtotal of 97.90 plus 5.00 flat shipping gives the 102.90 grand total, which the
        // stored order must also hold below.
        assertTrue(summary.toString(), summary.contains("Red Summer Dress") && summary.contains("Ceramic Vase")
                && summary.contains("Flat Rate - Fixed") && summary.contains("Check / Money order")
                && summary.contains("$97.90") && summary.contains("$5.00") && summary.contains("$102.90"));
        assertTrue(summary.toString(), summary.contains("Demo Customer, 221 Market Street Suite 4, San Francisco, California, 94105, US"));
        AppRunner.viewWithText(review, checkout.getString(R.string.checkout_order_review_place_order_btn)).performClick();

        // Placing the order must start the order placed screen and finish the checkout activity.
        Intent placed = AppRunner.awaitStarted(checkout);
        assertEquals(OrderPlacedActivity.class.getName(), placed.getComponent().getClassName());
        assertTrue(checkout.isFinishing());
        JsonArray orders = store.data().getAsJsonArray("orders");
        assertEquals(ordersBefore + 1, orders.size());
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        String incrementId = order.get("incrementId").getAsString();
        // The screen that follows receives the increment id the store gave the new order.
        assertEquals(incrementId, placed.getStringExtra("incrementId"));
        assertEquals(1, order.get("customerId").getAsInt());
        assertEquals(102.9, order.get("grandTotal").getAsDouble(), 0.001);
        assertEquals("Flat Rate - Fixed", order.get("shippingMethod").getAsString());
        // The store drops this cart object once the order exists, and the app's saved cart count
        // falls to 0.
        assertFalse(store.data().getAsJsonArray("carts").contains(cart));
        assertEquals(0, PreferenceHelper.getCartCount(checkout, -1));

        // Launches the very intent checkout started, so the screen reads the same incrementId
        // extra.
        OrderPlacedActivity done = (OrderPlacedActivity) AppRunner.<Activity>launch(placed).get();
        assertTrue(screen(done).toString(), screen(done).contains("Your order number is #" + incrementId));
    }

    @Test
    public void aGuestMustFillTheRequiredFieldsOfANewAddressBeforeGoingOn() {
        // A guest has only a quote id in preferences; the same 5 is given when the store cart is
        // made on the next line, so checkout finds that cart.
        PreferenceHelper.setQuoteId(app, 5);
        JsonObject cart = AppRunner.cartInStore(store, 0, 5, new int[]{13, 1});
        CheckoutActivity checkout = openCheckout(false);
        FragmentCheckoutBinding form = addressForm(checkout);
        // With no saved addresses the spinner holds a single entry, so the new-address form is
        // what gets sent.
        assertEquals(1, form.billingAddressSpinner.getCount());
        form.billingFirstName.setText("Gina");
        form.billingLastName.setText("Guest");
        form.billingEmail.setText("gina@guest.example");
        // Street lines live in a RecyclerView whose rows appear only after a layout pass, so the
        // test waits for the first row before filling its fields.
        AppRunner.waitFor(() -> form.billingStreetAddressRv.getChildCount() > 0);
        for (View line : AppRunner.views(form.billingStreetAddressRv.getChildAt(0))) {
            if (line instanceof EditText) {
                ((EditText) line).setText("1 Guest Lane");
            }
        }
        form.billingCity.setText("Austin");
        // The region is never set here, yet the stored address holds US and California, so both
        // come from country position 0 and the form's defaults.
        form.billingCountrySpinner.setSelection(0);
        form.billingPostCode.setText("73301");

        // The telephone is still empty: continue must show the required-field message, send no
        // billing address and add no shipping step.
        form.continueBtn.performClick();
        AppRunner.waitFor(() -> screen(checkout).contains(checkout.getString(R.string.msg_fill_req_field)));
        // cart is the store's live object, so a missing billingAddress proves nothing reached the
        // store.
        assertFalse(cart.has("billingAddress"));
        assertFalse(hasStep(checkout, ShippingMethodFragment.class));

        form.billingTelephone.setText("5125550100");
        form.continueBtn.performClick();
        // With the telephone filled the same continue now succeeds and the billing fields appear
        // on the store cart.
        View shipping = step(checkout, ShippingMethodFragment.class);
        assertTrue(AppRunner.texts(shipping).contains("Flat Rate"));
        JsonObject billing = cart.getAsJsonObject("billingAddress");
        assertEquals("Gina", billing.get("firstname").getAsString());
        assertEquals("gina@guest.example", billing.get("email").getAsString());
        assertEquals("US", billing.get("country_id").getAsString());
        assertEquals("California", billing.get("region").getAsString());
        assertEquals("1 Guest Lane", billing.getAsJsonArray("street").get(0).getAsString());
    }

    @Test
    public void shippingAndPaymentMethodsMustBeChosenBeforeTheReview() {
        AppRunner.signedIn(1, "Demo Customer", "test@demo.example");
        // Unlike the first test's cart, this one is offered Free Shipping.
        JsonObject cart = AppRunner.cartInStore(store, 1, 1, new int[]{12, 2});
        CheckoutActivity checkout = openCheckout(false);
        addressForm(checkout).continueBtn.performClick();

        View shipping = step(checkout, ShippingMethodFragment.class);
        assertTrue(AppRunner.texts(shipping).contains("Free Shipping"));
        // Continue with no rate chosen must show the no-shipping-method message and must not add
        // the payment step.
        AppRunner.viewWithText(shipping, checkout.getString(R.string.checkout_btn_continue)).performClick();
        AppRunner.waitFor(() -> screen(checkout).contains(checkout.getString(R.string.message_no_shipping_method_chosen)));
        assertFalse(hasStep(checkout, PaymentMethodFragment.class));
        AppRunner.rowWithText((ViewGroup) AppRunner.viewWithText(shipping, "Free Shipping").getParent(), "Free").performClick();
        AppRunner.viewWithText(shipping, checkout.getString(R.string.checkout_btn_continue)).performClick();

        View payment = step(checkout, PaymentMethodFragment.class);
        // The shipping message runs its time first, so the payment message is not queued behind it:
        // queued behind one still sliding out, it was now and then never shown (seen on CI).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        AppRunner.viewWithText(payment, checkout.getString(R.string.checkout_btn_continue)).performClick();
        AppRunner.waitFor(() -> screen(checkout).contains(checkout.getString(R.string.message_no_payment_method_chosen)));
        // The store cart gets no payment method until a choice has been made and continued.
        assertFalse(cart.has("paymentMethod"));
        ((RadioButton) AppRunner.viewWithText(payment, "Cash On Delivery")).setChecked(true);
        AppRunner.viewWithText(payment, checkout.getString(R.string.checkout_btn_continue)).performClick();

        List<String> summary = AppRunner.texts(step(checkout, OrderReviewFragment.class));
        // Free shipping costs 0.00, so the 110.00 grand total equals the subtotal.
        assertTrue(summary.toString(), summary.contains("Free Shipping - Free") && summary.contains("$0.00") && summary.contains("$110.00"));
        // The Cash On Delivery radio is stored on the cart under the code cashondelivery.
        assertEquals("cashondelivery", cart.get("paymentMethod").getAsString());
    }

    @Test
    public void theStoresRefusalsStopTheCheckoutWithTheirMessage() {
        AppRunner.signedIn(1, "Demo Customer", "test@demo.example");
        JsonObject cart = AppRunner.cartInStore(store, 1, 1, new int[]{12, 2});
        int ordersBefore = store.data().getAsJsonArray("orders").size();
        CheckoutActivity checkout = openCheckout(false);
        // The items are kept so they can be put back once the empty-cart refusal has been checked.
        JsonArray items = cart.getAsJsonArray("items");
        // Emptying the live store cart makes the store refuse on continue; the refusal shows in a
        // dialog, so the latest dialog's window is searched rather than the activity's.
        cart.add("items", new JsonArray());
        addressForm(checkout).continueBtn.performClick();
        AppRunner.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && AppRunner.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Your cart is empty."));
        assertFalse(hasStep(checkout, ShippingMethodFragment.class));

        // Restoring the same items lets the same address step go on.
        cart.add("items", items);
        addressForm(checkout).continueBtn.performClick();
        View shipping = step(checkout, ShippingMethodFragment.class);
        AppRunner.rowWithText((ViewGroup) AppRunner.viewWithText(shipping, "Free Shipping").getParent(), "Free").performClick();
        AppRunner.viewWithText(shipping, checkout.getString(R.string.checkout_btn_continue)).performClick();
        View payment = step(checkout, PaymentMethodFragment.class);
        ((RadioButton) AppRunner.viewWithText(payment, "Check / Money order")).setChecked(true);
        AppRunner.viewWithText(payment, checkout.getString(R.string.checkout_btn_continue)).performClick();
        View review = step(checkout, OrderReviewFragment.class);
        // Product 12's stock drops to 1 only after the review is shown, so the shortage for the
        // cart made with {12, 2} is first met when the order is placed.
        for (JsonElement product : store.data().getAsJsonArray("products")) {
            if (product.getAsJsonObject().get("id").getAsInt() == 12) {
                product.getAsJsonObject().addProperty("qty", 1);
            }
        }
        AppRunner.viewWithText(review, checkout.getString(R.string.checkout_order_review_place_order_btn)).performClick();

        AppRunner.waitFor(() -> screen(checkout).contains("The requested quantity of Blue Maxi Dress is not available."));
        // After the refusal no order exists, checkout stays open and no other screen was started,
        // so the customer stays on the review.
        assertEquals(ordersBefore, store.data().getAsJsonArray("orders").size());
        assertFalse(checkout.isFinishing());
        assertNull(shadowOf(checkout).getNextStartedActivity());
    }

    @Test
    public void aVirtualCartGoesOnWithoutAShippingMethodAndItsOrderHasNoShipping() {
        AppRunner.signedIn(1, "Demo Customer", "test@demo.example");
        AppRunner.cartInStore(store, 1, 1, new int[]{41, 1});
        int ordersBefore = store.data().getAsJsonArray("orders").size();
        CheckoutActivity checkout = openCheckout(true);
        // A virtual cart hides the ship-to-different-address box.
        assertEquals(View.GONE, addressForm(checkout).shipToDifferentAddressCb.getVisibility());
        addressForm(checkout).continueBtn.performClick();

        View payment = step(checkout, PaymentMethodFragment.class);
        // The address step leads straight to payment with no shipping step in between.
        assertFalse(hasStep(checkout, ShippingMethodFragment.class));
        ((RadioButton) AppRunner.viewWithText(payment, "Check / Money order")).setChecked(true);
        AppRunner.viewWithText(payment, checkout.getString(R.string.checkout_btn_continue)).performClick();
        View review = step(checkout, OrderReviewFragment.class);
        // The same 12.00 must be the stored grand total below.
        assertTrue(AppRunner.texts(review).contains("$12.00"));
        AppRunner.viewWithText(review, checkout.getString(R.string.checkout_order_review_place_order_btn)).performClick();

        AppRunner.awaitStarted(checkout);
        JsonArray orders = store.data().getAsJsonArray("orders");
        assertEquals(ordersBefore + 1, orders.size());
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals(12.0, order.get("grandTotal").getAsDouble(), 0.001);
        // An order for a virtual cart is stored without a shipping address.
        assertFalse(order.has("shippingAddress"));
    }

    @Test
    public void theOrderPlacedScreenOpensTheOrderAndLeadsBackHome() {
        Intent intent = new Intent(app, OrderPlacedActivity.class);
        // The increment id must be passed on unchanged to the order detail screen.
        intent.putExtra("incrementId", "100000002");
        intent.putExtra("canReorder", true);
        OrderPlacedActivity placed = (OrderPlacedActivity) AppRunner.<Activity>launch(intent).get();

        AppRunner.viewWithText(placed.getWindow().getDecorView(), placed.getString(R.string.orders_order_details)).performClick();
        Intent detail = shadowOf(placed).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("100000002", detail.getStringExtra("incrementId"));

        // Back goes home rather than to the finished checkout.
        placed.onBackPressed();
        Intent home = shadowOf(placed).getNextStartedActivity();
        assertEquals(((MobikulApplication) app).getHomeActivityClass().getName(), home.getComponent().getClassName());
        // The new-task and clear-task flags together leave home as the only screen in the task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        // Back started exactly one activity.
        assertNull(shadowOf(placed).getNextStartedActivity());
    }
}
