/*
 * Tests the customer dashboard's orders tab and the order detail screen against a local store
 * whose data the tests read and sometimes extend. ordersTab waits for the OrderListFragment's view
 * and returns its recycler. openOrder launches the detail screen directly with an increment id and
 * a reorder flag, and waits for its dialog to close. Rows are read only after measure and layout
 * in a tall frame, so every row is bound. The tests cover order and totals, paging from 10 to 13
 * rows, the empty message, order again filling the store cart, and an unknown order.
 */
package com.lorvilia.mobikul.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.account.OrderListFragment;
import com.lorvilia.mobikul.helper.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Locale;

import cn.pedant.SweetAlert.SweetAlertDialog;
import store.StoreServer;

/** J9, the orders tab of the dashboard (with paging), the order's details, and order again. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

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

    /** The orders of the customer the store holds. */
    private int ordersOf(int customerId) {
        // Counts the store's orders for this customer id. It is used both to match the list length
        // and to grow the data up to a target count.
        int count = 0;
        for (JsonElement order : store.data().getAsJsonArray("orders")) {
            count += order.getAsJsonObject().get("customerId").getAsInt() == customerId ? 1 : 0;
        }
        return count;
    }

    private static RecyclerView ordersTab(CustomerDashboardActivity dashboard) {
        // A one-element array lets the lambda hand back the found list, because a lambda may only
        // capture effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        AppRunner.waitFor(() -> {
            for (Fragment fragment : dashboard.getSupportFragmentManager().getFragments()) {
                // getView is null until the fragment has created its view, so such fragments are
                // skipped and the wait tries again.
                if (fragment instanceof OrderListFragment && fragment.getView() != null) {
                    list[0] = fragment.getView().findViewById(R.id.order_recycler_view);
                }
            }
            return list[0] != null;
        });
        return list[0];
    }

    private OrderDetailActivity openOrder(String incrementId, boolean canReorder) {
        Intent intent = new Intent(app, OrderDetailActivity.class);
        intent.putExtra("incrementId", incrementId);
        intent.putExtra("canReorder", canReorder);
        OrderDetailActivity detail = (OrderDetailActivity) AppRunner.<Activity>launch(intent).get();
        // The wait ends once mSweetAlertDialog is no longer showing, which is taken as the end of
        // loading.
        AppRunner.waitFor(() -> !detail.mSweetAlertDialog.isShowing());
        return detail;
    }

    @Test
    public void theDashboardListsTheCustomersOrdersAndOpensOne() {
        AppRunner.signedIn(1, "Demo Customer", "test@demo.example");
        HomeActivity home = AppRunner.startApp().get();
        LoginTest.customerDrawer(home);
        AppRunner.rowWithText(home.binding.customerNavRecycler, home.getString(R.string.dashboard)).performClick();
        Intent started = AppRunner.awaitStarted(home);
        assertEquals(CustomerDashboardActivity.class.getName(), started.getComponent().getClassName());
        CustomerDashboardActivity dashboard = (CustomerDashboardActivity) AppRunner.<Activity>launch(started).get();

        RecyclerView orders = ordersTab(dashboard);
        AppRunner.waitFor(() -> orders.getAdapter().getItemCount() > 0);
        // measure(0, 0) uses UNSPECIFIED specs. The 10000-pixel-high layout then leaves room for
        // every row to be bound, so their texts can be read.
        orders.measure(0, 0);
        orders.layout(0, 0, 1000, 10000);
        List<String> all = AppRunner.texts(orders);
        // 100000002 must come before 100000001. The >= 0 check matters because a missing entry
        // gives -1, which would pass the second comparison.
        assertTrue(all.toString(), all.indexOf("Order #100000002") >= 0 && all.indexOf("Order #100000002") < all.indexOf("Order #100000001"));
        View order = AppRunner.rowWithText(orders, "Order #100000001");
        List<String> row = AppRunner.texts(order);
        assertTrue(row.toString(), row.contains("Complete") && row.contains("Grand total: $119.90") && row.contains("Ship to: Demo Customer"));
        // The row count must equal the store's count for customer 1, which ties the list to this
        // customer's orders.
        assertEquals(ordersOf(1), orders.getAdapter().getItemCount());

        order.performClick();
        Intent opened = AppRunner.awaitStarted(dashboard);
        assertEquals(OrderDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("100000001", opened.getStringExtra("incrementId"));
        // false is the default given here, so only an extra actually set to true passes.
        assertTrue(opened.getBooleanExtra("canReorder", false));
        OrderDetailActivity detail = (OrderDetailActivity) AppRunner.<Activity>launch(opened).get();
        AppRunner.waitFor(() -> !detail.mSweetAlertDialog.isShowing());
        List<String> page = AppRunner.texts(detail.getWindow().getDecorView());
        assertTrue(page.toString(), page.contains("Order #100000001") && page.contains("Ceramic Vase") && page.contains("Qty: 2")
                && page.contains("Subtotal: $109.90") && page.contains("Grand total: $119.90")
                && page.contains(detail.getString(R.string.btn_order_again)));
    }

    @Test
    public void theOrdersTabLoadsTheNextPageAtTheEndOfTheList() {
        AppRunner.signedIn(1, "Demo Customer", "test@demo.example");
        JsonArray all = store.data().getAsJsonArray("orders");
        // Each copy of the first order gets a new increment id and a day of the month from i; for
        // example, i = 1 gives 200000001 and day 01. Copies are added until ordersOf(1) reaches
        // 13.
        for (int i = 1; ordersOf(1) < 13; i++) {
            JsonObject extra = all.get(0).getAsJsonObject().deepCopy();
            extra.addProperty("incrementId", String.format(Locale.US, "2000000%02d", i));
            extra.addProperty("createdAt", String.format(Locale.US, "2023-01-%02d 09:00:00", i));
            all.add(extra);
        }
        CustomerDashboardActivity dashboard = (CustomerDashboardActivity) AppRunner.<Activity>launch(new Intent(app, CustomerDashboardActivity.class)).get();
        RecyclerView orders = ordersTab(dashboard);
        // Exactly 10 rows show that only the first page has loaded, with 3 orders still left on
        // the store.
        AppRunner.waitFor(() -> orders.getAdapter().getItemCount() == 10);

        // Scrolling to the last row and laying out again lets the list reach its end and load the
        // next page, which brings the 3 remaining orders.
        orders.scrollToPosition(9);
        orders.measure(0, 0);
        orders.layout(0, 0, 1000, 10000);
        AppRunner.waitFor(() -> orders.getAdapter().getItemCount() == 13);
        // A second layout binds the rows that were just added, so their texts are present.
        orders.layout(0, 0, 1000, 10000);
        // Finding 200000001 shows that rows from the second page were bound on screen.
        assertTrue(AppRunner.texts(orders).contains("Order #200000001"));
    }

    @Test
    public void aCustomerWithoutOrdersIsToldSo() {
        // Customer 3 has no orders in the store data, so the tab must show its empty message.
        AppRunner.signedIn(3, "Ada Admin", "admin@demo.example");
        CustomerDashboardActivity dashboard = (CustomerDashboardActivity) AppRunner.<Activity>launch(new Intent(app, CustomerDashboardActivity.class)).get();
        RecyclerView orders = ordersTab(dashboard);
        // The empty message is searched for in the recycler's parent, because it is not a recycler
        // row.
        View tab = (View) orders.getParent();
        AppRunner.waitFor(() -> AppRunner.texts(tab).contains(dashboard.getString(R.string.you_have_not_placed_any_orders_yet)));
        assertEquals(0, orders.getAdapter().getItemCount());
    }

    @Test
    public void orderAgainPutsTheOrderedItemsIntoTheCartAndOffersTheCart() {
        AppRunner.signedIn(1, "Demo Customer", "test@demo.example");
        OrderDetailActivity detail = openOrder("100000002", true);

        AppRunner.viewWithText(detail.getWindow().getDecorView(), detail.getString(R.string.btn_order_again)).performClick();
        AppRunner.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && AppRunner.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(detail.getString(R.string.reorder_go_to_cart)));
        // Index 0 is read, so the store is expected to hold no cart before order again adds one.
        JsonObject cart = store.data().getAsJsonArray("carts").get(0).getAsJsonObject();
        assertEquals(1, cart.get("customerId").getAsInt());
        JsonObject item = cart.getAsJsonArray("items").get(0).getAsJsonObject();
        // Product 21 with quantity 1 is what order 100000002 puts into customer 1's store cart.
        // The cart count of 1 in the preferences matches it.
        assertEquals(21, item.get("productId").getAsInt());
        assertEquals(1, item.get("qty").getAsInt());
        assertEquals(1, PreferenceHelper.getCartCount(detail, 0));

        // Confirming the go-to-cart prompt should start the cart screen and finish the detail
        // screen.
        ShadowDialog.getLatestDialog().findViewById(ViewIds.confirm_button).performClick();
        Intent cartScreen = shadowOf(detail).getNextStartedActivity();
        assertEquals(CartActivity.class.getName(), cartScreen.getComponent().getClassName());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void anOrderTheStoreDoesNotKnowShowsTheStoresMessageAndNoReorder() {
        AppRunner.signedIn(1, "Demo Customer", "test@demo.example");
        // No order 999999999 exists in the store. The page must show the store's message and no
        // order again button.
        OrderDetailActivity detail = openOrder("999999999", true);

        List<String> page = AppRunner.texts(detail.getWindow().getDecorView());
        assertTrue(page.toString(), page.contains("There is no order 999999999."));
        assertFalse(page.contains(detail.getString(R.string.btn_order_again)));
    }
}
