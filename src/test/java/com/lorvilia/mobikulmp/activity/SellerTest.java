/*
 * Robolectric tests that drive the seller screens against a store server started before each test
 * and stopped after it, checking both what the screens show and what the server recorded, read
 * back as JSON through store.data(). Each test signs in, reaches its screen through the private
 * helpers at the bottom, acts on views found by their text, hint or type, and then waits for the
 * screen or the store to change. The helpers force a layout on each RecyclerView so its rows exist
 * as views, and they drain the main looper after clicks so posted work has run before anything is
 * asserted. Expected counts, ids and amounts all assume the data the store holds when it starts.
 */
package com.lorvilia.mobikulmp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorvilia.mobikul.AppRunner;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikulMP.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.seller.fragment.AskQuestionFragment;
import store.StoreServer;

/** The seller's side: drawer entries by seller state, becoming a seller, asking the admin, dashboard, orders and their documents. */
@RunWith(RobolectricTestRunner.class)
public class SellerTest {

    /**
     * Server for the current test; its data() is read as JSON to check what the app sent it, such
     * as sellers, orders, questions and mails.
     */
    private StoreServer store;
    /**
     * Robolectric application, used as the Context for Intents that open a screen directly instead
     * of through a tap.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void startStore() throws Exception {
        store = AppRunner.startStore();
    }

    @After
    public void stopStore() {
        store.stop();
    }

    // ----- jobs -----

    /** J1: a seller's drawer has the seller entries; "Seller dashboard" opens the dashboard. */
    @Test
    public void sellerDrawerHasSellerEntriesAndOpensTheDashboard() {
        // Signing in must come before openHome, because the drawer entries depend on the signed-in
        // account's seller state.
        AppRunner.logIn("seller@demo.example", "seller123");
        HomeActivity home = openHome();
        List<String> entries = AppRunner.texts(drawer(home));
        // The entry list is the failure message, so a failing run shows what the drawer actually
        // held.
        assertTrue(entries.toString(), entries.containsAll(Arrays.asList(home.getString(R.string.nav_menu_seller_label),
                home.getString(R.string.nav_menu_ask_question_to_admin), home.getString(R.string.nav_menu_seller_dashboard),
                home.getString(R.string.chat_with_admin))));
        // A seller must not also be offered the request to become one.
        assertFalse(entries.contains(home.getString(R.string.nav_become_seller)));

        AppRunner.tap(drawer(home), home.getString(R.string.nav_menu_seller_dashboard));
        // awaitStarted yields the Intent the home screen started; only its target class is
        // compared, and the dashboard itself is not launched here.
        assertEquals(SellerDashboardActivity.class.getName(), AppRunner.awaitStarted(home).getComponent().getClassName());
    }

    /** J13: a customer's drawer offers "Become a seller"; the request files a pending shop and marks the customer pending. */
    @Test
    public void customerBecomesAPendingSeller() {
        AppRunner.logIn("test@demo.example", "YOUR_DEMO_PASSWORD");
        HomeActivity home = openHome();
        List<String> entries = AppRunner.texts(drawer(home));
        assertFalse(entries.toString(), entries.contains(home.getString(R.string.nav_menu_seller_dashboard)));
        AppRunner.tap(drawer(home), home.getString(R.string.nav_become_seller));
        // The started Intent is launched so the real form runs, and the class check catches a tap
        // that led to some other screen.
        Activity form = AppRunner.launch(AppRunner.awaitStarted(home)).get();
        assertEquals(BecomeSellerActivity.class, form.getClass());

        // The fields are found by their hint text, not by view id; see field() below.
        field(root(form), R.string.mp_shop_name_hint).setText("Demo Crafts");
        field(root(form), R.string.mp_shop_url_hint).setText("demo-crafts");
        AppRunner.tap(root(form), form.getString(R.string.mp_request_to_sell));
        // The form finishing is the sign that the request went through, so the store is read only
        // after it.
        AppRunner.waitFor(form::isFinishing);

        // last() takes the newest seller record, which is the one this request just added.
        JsonObject shop = last(store.data().getAsJsonArray("sellers"));
        assertEquals("Demo Crafts", shop.get("shopTitle").getAsString());
        assertEquals("demo-crafts", shop.get("shopUrl").getAsString());
        assertEquals("pending", shop.get("status").getAsString());
        // 1 is the customer id that pendingSellerSeesThePendingStatus flags for this same login,
        // so the shop is tied to the requesting customer.
        assertEquals(1, shop.get("sellerId").getAsInt());
        // Besides the store record, the app keeps the pending state locally, and it is read here
        // through the form's context.
        assertTrue(PreferenceHelper.isPendingSeller(form));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Your request to become a seller has been sent."));
    }

    /** J26: "Ask the admin" in a seller's drawer opens the question dialog; the question reaches the store. */
    @Test
    public void sellerAsksTheAdmin() {
        AppRunner.logIn("seller@demo.example", "seller123");
        HomeActivity home = openHome();
        AppRunner.tap(drawer(home), home.getString(R.string.nav_menu_ask_question_to_admin));
        // The dialog is looked up by its fragment tag; a null here means the drawer tap did not
        // show it.
        AskQuestionFragment dialog = (AskQuestionFragment) home.getSupportFragmentManager().findFragmentByTag("AskQuestionFragment");
        assertNotNull(dialog);
        View form = dialog.getView();
        field(form, R.string.mp_subject).setText("Payout date");
        field(form, R.string.mp_your_query).setText("When is this month's payout sent?");
        AppRunner.tap(form, home.getString(R.string.mp_send));
        // The wait is on the store and not on the toast, so the question record exists before it
        // is read. A size of 1 relies on the store starting with no questions, as
        // questionWithoutTextIsNotSent also asserts.
        AppRunner.waitFor(() -> store.data().getAsJsonArray("adminQuestions").size() == 1);

        JsonObject question = last(store.data().getAsJsonArray("adminQuestions"));
        // 2 is the seller account's customer id; the same number keys the seller's part of an
        // order in invoicedOrderLinksItsInvoice.
        assertEquals(2, question.get("customerId").getAsInt());
        assertEquals("Payout date", question.get("subject").getAsString());
        assertEquals("When is this month's payout sent?", question.get("query").getAsString());
        AppRunner.waitFor(() -> "Your question has been sent to the admin.".equals(ShadowToast.getTextOfLatestToast()));
        // After the success toast the form is reset, and an empty subject shows that it was
        // cleared.
        assertEquals("", field(form, R.string.mp_subject).getText().toString());
    }

    /** J14: the dashboard shows the seller's sales figures and a twelve-month bar chart. */
    @Test
    public void dashboardShowsSalesAndTheMonthlyChart() {
        AppRunner.logIn("seller@demo.example", "seller123");
        SellerDashboardActivity dashboard = openDashboard();
        List<String> texts = AppRunner.texts(root(dashboard));
        // Today's only order holds two mugs at $18.00.
        int today = texts.indexOf("Today's sales");
        assertTrue(texts.toString(), today >= 0);
        assertEquals("$36.00", texts.get(today + 1));
        assertTrue(texts.containsAll(Arrays.asList("Sales of the last 7 days", "Sales this month", "Total payout", "Remaining payout")));

        // The chart is read straight from the activity's binding instead of being looked up in the
        // view tree.
        BarChart chart = dashboard.binding.barChart;
        assertNotNull(chart.getData());
        // One bar per month, so a year has twelve entries.
        assertEquals(12, chart.getData().getEntryCount());
        // Calendar.MONTH is zero-based, so it indexes the current month's bar directly; in March
        // the index is 2.
        float thisMonth = ((com.github.mikephil.charting.data.BarDataSet) chart.getData().getDataSets().get(0)).getEntryForIndex(Calendar.getInstance().get(Calendar.MONTH)).getY();
        // The bar holds the whole month, so other orders this month can lift it above today's
        // $36.00; only a lower bound is checked.
        assertTrue(String.valueOf(thisMonth), thisMonth >= 36f);
    }

    /** J15: "Orders" lists the seller's orders a page at a time; scrolling to the end loads the next page. */
    @Test
    public void ordersArePagedOnScroll() {
        SellerOrderActivity orders = openOrders();
        RecyclerView list = orderList(orders);
        // The first page holds five of the seller's seven orders.
        assertEquals(5, list.getAdapter().getItemCount());
        assertTrue(AppRunner.texts(list).contains("Order #100000101"));

        // Reaching the end asks for the next page, and the total of 7 means the second page adds
        // the last 2 orders.
        scrollToEnd(list);
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 7);
        // Scrolling and laying out again binds the rows that just arrived, so their texts can be
        // read.
        scrollToEnd(list);
        assertTrue(AppRunner.texts(list).contains("Order #100000107"));
    }

    /** J15: the filter dialog's status narrows the list to orders in that status. */
    @Test
    public void filterByStatusShowsOnlyThoseOrders() {
        SellerOrderActivity orders = openOrders();
        DialogFragment filter = openFilter(orders);
        Spinner status = find(filter.getDialog().getWindow().getDecorView(), Spinner.class);
        // The status is chosen by its label and not by position, so this does not depend on the
        // order of the spinner's entries.
        status.setSelection(labels(status).indexOf("Complete"));
        // Draining the main looper lets the selection listener run before Apply reads the spinner.
        shadowOf(Looper.getMainLooper()).idle();
        AppRunner.tap(filter.getDialog().getWindow().getDecorView(), orders.getString(R.string.filter_apply));
        RecyclerView list = orderList(orders);
        // The adapter may be replaced while the filtered list loads, so it is checked for null
        // before counting. The filtered list should hold the 4 complete orders.
        AppRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        List<String> texts = AppRunner.texts(list);
        // No row may carry any other status label.
        assertFalse(texts.toString(), texts.contains("Pending") || texts.contains("Processing") || texts.contains("Canceled"));
    }

    /** The filter's first date is the earliest day shown: from four days ago leaves the two newest orders. */
    @Test
    public void filterFromADateShowsOrdersSinceThen() {
        SellerOrderActivity orders = openOrders();
        DialogFragment filter = openFilter(orders);
        View form = filter.getDialog().getWindow().getDecorView();
        // Clicking the from-date field opens a DatePickerDialog, which is then taken as the latest
        // dialog shown.
        field(form, R.string.filter_from_date).performClick();
        Calendar from = Calendar.getInstance();
        // Calendar.add rolls the month and year back when needed; on the 2nd, four days back lands
        // on the 28th, 29th, 30th or 31st of the month before.
        from.add(Calendar.DAY_OF_MONTH, -4);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
        // The positive button writes the date into the field, and the idle that follows lets that
        // callback finish before Apply is tapped.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppRunner.tap(form, orders.getString(R.string.filter_apply));
        RecyclerView list = orderList(orders);
        // Only the two newest orders fall on or after the chosen day, so the list must settle at 2
        // rows.
        AppRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        List<String> texts = AppRunner.texts(list);
        assertTrue(texts.toString(), texts.contains("Order #100000101") && texts.contains("Order #100000102"));
    }

    /** J17/J18: an order row opens its details; cancelling it, after the yes, shows it canceled. */
    @Test
    public void cancelledOrderShowsCanceled() {
        // openOrder signs in as the seller on its own, through openOrders.
        SellerOrderDetailActivity detail = openOrder("100000101");
        assertTrue(AppRunner.texts(root(detail)).containsAll(Arrays.asList("Status: Pending", "Stoneware Mug", "Demo Customer (test@demo.example)")));
        AppRunner.tap(root(detail), "Cancel order");
        // The cancel tap only asks a question; nothing changes until the positive button is
        // answered.
        answer(DialogInterface.BUTTON_POSITIVE);
        AppRunner.waitFor(() -> AppRunner.texts(root(detail)).contains("Status: Canceled"));

        // Besides the screen, the store's own record must show the new status.
        assertEquals("canceled", order("100000101").get("status").getAsString());
        // Once the order is canceled, its cancel action is no longer offered.
        assertFalse(AppRunner.texts(root(detail)).contains("Cancel order"));
    }

    /** J19: "Create invoice" invoices the order: it turns processing and links its new invoice. */
    @Test
    public void invoicedOrderLinksItsInvoice() {
        SellerOrderDetailActivity detail = openOrder("100000101");
        AppRunner.tap(root(detail), "Create invoice");
        answer(DialogInterface.BUTTON_POSITIVE);
        AppRunner.waitFor(() -> AppRunner.texts(root(detail)).contains("Status: Processing"));

        // Invoices are stored in the order's sellerParts under the key "2", the seller's id, so
        // each seller's invoices stay apart from other sellers' on the same order.
        JsonArray invoices = order("100000101").getAsJsonObject("sellerParts").getAsJsonObject("2").getAsJsonArray("invoices");
        assertEquals(1, invoices.size());
        String number = invoices.get(0).getAsJsonObject().get("incrementId").getAsString();
        // The invoice number is read from the store rather than written into the test, and the
        // link text must contain it.
        assertTrue(AppRunner.texts(root(detail)).contains("View invoice #" + number));
    }

    /** J20: "Send order email", after the yes, mails the order to the buyer. */
    @Test
    public void orderMailGoesToTheBuyer() {
        SellerOrderDetailActivity detail = openOrder("100000104");
        AppRunner.tap(root(detail), "Send order email");
        answer(DialogInterface.BUTTON_POSITIVE);
        // The wait is until a sellerMails array exists at all, since the store starts without one;
        // after that, last() is the mail just sent.
        AppRunner.waitFor(() -> store.data().has("sellerMails"));

        JsonObject mail = last(store.data().getAsJsonArray("sellerMails"));
        assertEquals("order", mail.get("type").getAsString());
        assertEquals("100000104", mail.get("incrementId").getAsString());
        assertEquals("test@demo.example", mail.get("to").getAsString());
        AppRunner.waitFor(() -> "The order email has been sent to test@demo.example.".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** J22: the order's invoice link opens the invoice; its mail button sends it to the buyer. */
    @Test
    public void invoiceDetailsAndInvoiceMail() {
        SellerOrderDetailActivity detail = openOrder("100000102");
        // Order 100000102 already has invoice 000000001 when the store starts, so its link is
        // there without creating an invoice first.
        AppRunner.tap(root(detail), "View invoice #000000001");
        Activity invoice = AppRunner.launch(AppRunner.awaitStarted(detail)).get();
        assertEquals(InvoiceDetailsActivity.class, invoice.getClass());
        AppRunner.waitFor(() -> AppRunner.texts(root(invoice)).contains("Serving Bowl"));
        List<String> texts = AppRunner.texts(root(invoice));
        assertTrue(texts.toString(), texts.contains("Invoice #000000001"));
        // The invoice shows only its own items, so an item of the order that is not on this
        // invoice must be absent.
        assertFalse(texts.toString(), texts.contains("Linen Tea Towel"));

        AppRunner.tap(root(invoice), "Send invoice email");
        answer(DialogInterface.BUTTON_POSITIVE);
        AppRunner.waitFor(() -> store.data().has("sellerMails"));
        JsonObject mail = last(store.data().getAsJsonArray("sellerMails"));
        assertEquals("invoice", mail.get("type").getAsString());
        // The mail names the invoice by its numeric id, 1, which matches the invoice number
        // 000000001.
        assertEquals(1, mail.get("documentId").getAsInt());
    }

    /** J23: the order's shipment link opens the shipment with its carrier and tracking number. */
    @Test
    public void shipmentDetailsShowTracking() {
        SellerOrderDetailActivity detail = openOrder("100000103");
        AppRunner.tap(root(detail), "View shipment #000000001");
        Activity shipment = AppRunner.launch(AppRunner.awaitStarted(detail)).get();
        assertEquals(ShipmentDetailsActivity.class, shipment.getClass());
        AppRunner.waitFor(() -> AppRunner.texts(root(shipment)).contains("Dinner Plate"));
        String texts = AppRunner.texts(root(shipment)).toString();
        // The texts are joined into one string, so the tracking number matches even when it sits
        // inside a longer label.
        assertTrue(texts, texts.contains("FR-558120"));
    }

    /** J24/J25: "Credit Memos" lists the order's memos; a memo opens its details and its mail goes to the buyer. */
    @Test
    public void creditMemoListDetailsAndMail() {
        SellerOrderDetailActivity detail = openOrder("100000104");
        AppRunner.tap(root(detail), detail.getString(R.string.credit_memos));
        Activity memos = AppRunner.launch(AppRunner.awaitStarted(detail)).get();
        assertEquals(CreditMemoListActivity.class, memos.getClass());
        // The memo number and amount are matched inside the joined text, since each may share a
        // view with other words.
        AppRunner.waitFor(() -> AppRunner.texts(root(memos)).toString().contains("000000001"));
        assertTrue(AppRunner.texts(root(memos)).toString().contains("$20.00"));

        // The tap lands on the memo row's view button, which opens that memo's details.
        AppRunner.tap(root(memos), memos.getString(R.string.view_credit_memo));
        Activity memo = AppRunner.launch(AppRunner.awaitStarted(memos)).get();
        assertEquals(CreditMemoDetailsActivity.class, memo.getClass());
        AppRunner.waitFor(() -> AppRunner.texts(root(memo)).contains("Total refunded"));
        AppRunner.tap(root(memo), "Send credit memo email");
        answer(DialogInterface.BUTTON_POSITIVE);
        AppRunner.waitFor(() -> store.data().has("sellerMails"));
        JsonObject mail = last(store.data().getAsJsonArray("sellerMails"));
        assertEquals("creditMemo", mail.get("type").getAsString());
        assertEquals("100000104", mail.get("incrementId").getAsString());
    }

    /** J16: "Reviews" on the dashboard lists the reviews of the seller's own shop. */
    @Test
    public void dashboardReviewsListTheSellersReviews() {
        AppRunner.logIn("seller@demo.example", "seller123");
        SellerDashboardActivity dashboard = openDashboard();
        AppRunner.tap(root(dashboard), "Reviews");
        Activity reviews = AppRunner.launch(AppRunner.awaitStarted(dashboard)).get();
        assertEquals(SellerReviewActivity.class, reviews.getClass());
        AppRunner.waitFor(() -> AppRunner.texts(root(reviews)).contains("Quick shipping - Ada"));
        // Besides the reviews, the screen must show the notice that sellers can't review their own
        // shop.
        assertTrue(AppRunner.texts(root(reviews)).containsAll(Arrays.asList("Beautiful mugs - Demo", "You can't review your own shop.")));
    }

    // ----- rules, branches and error paths -----

    /** A customer whose shop awaits approval gets the pending-status entry, which says so, instead of the dashboard. */
    @Test
    public void pendingSellerSeesThePendingStatus() {
        // The flag is set on the store's customer record before signing in, so the login picks up
        // the pending state.
        customer(1).addProperty("isPendingSeller", true);
        AppRunner.logIn("test@demo.example", "YOUR_DEMO_PASSWORD");
        HomeActivity home = openHome();
        List<String> entries = AppRunner.texts(drawer(home));
        assertTrue(entries.toString(), entries.contains(home.getString(R.string.nav_seller_pending_status)));
        // A pending customer must see neither the dashboard nor a second offer to become a seller.
        assertFalse(entries.contains(home.getString(R.string.nav_menu_seller_dashboard)) || entries.contains(home.getString(R.string.nav_become_seller)));

        AppRunner.tap(drawer(home), home.getString(R.string.nav_seller_pending_status));
        assertEquals(home.getString(R.string.seller_status_pending_message), ShadowToast.getTextOfLatestToast());
        // The entry only shows a toast; null means no screen was started.
        assertNull(AppRunner.nextStarted());
    }

    /** A complete order can be neither cancelled nor invoiced: its screen offers neither. */
    @Test
    public void completeOrderOffersNoCancelOrInvoice() {
        SellerOrderDetailActivity detail = openOrder("100000103");
        List<String> texts = AppRunner.texts(root(detail));
        assertTrue(texts.toString(), texts.contains("Status: Complete") && texts.contains("Send order email"));
        // Sending the mail stays available, while the two actions that change the order are gone.
        assertFalse(texts.contains("Cancel order") || texts.contains("Create invoice"));
    }

    /** "No" on the cancel question leaves the order as it was. */
    @Test
    public void cancelAnsweredNoKeepsTheOrder() {
        SellerOrderDetailActivity detail = openOrder("100000101");
        AppRunner.tap(root(detail), "Cancel order");
        answer(DialogInterface.BUTTON_NEGATIVE);
        // After "No" the question dialog is dismissed and the order remains pending, both in the
        // store and on the screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("pending", order("100000101").get("status").getAsString());
        assertTrue(AppRunner.texts(root(detail)).contains("Status: Pending"));
    }

    /** A shop URL another shop has is refused with the store's reason; the form stays open. */
    @Test
    public void takenShopUrlIsRefused() {
        AppRunner.logIn("test@demo.example", "YOUR_DEMO_PASSWORD");
        // The form is opened directly by Intent, skipping the drawer, since only its refusal is
        // under test.
        Activity form = AppRunner.launch(new Intent(app, BecomeSellerActivity.class)).get();
        // The number of shops is taken before sending, to show afterwards that the refused request
        // added none.
        int shops = store.data().getAsJsonArray("sellers").size();
        field(root(form), R.string.mp_shop_name_hint).setText("Pottery Two");
        field(root(form), R.string.mp_shop_url_hint).setText("sams-pottery");
        AppRunner.tap(root(form), form.getString(R.string.mp_request_to_sell));
        // The toast carries the store's reason word for word.
        AppRunner.waitFor(() -> "This shop URL is already taken.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertFalse(PreferenceHelper.isPendingSeller(form));
        assertEquals(shops, store.data().getAsJsonArray("sellers").size());
    }

    /** The shop form with empty fields marks both as required and sends nothing. */
    @Test
    public void emptyShopFormIsNotSent() {
        AppRunner.logIn("test@demo.example", "YOUR_DEMO_PASSWORD");
        Activity form = AppRunner.launch(new Intent(app, BecomeSellerActivity.class)).get();
        AppRunner.tap(root(form), form.getString(R.string.mp_request_to_sell));
        // Both fields are checked even when both are empty, so each one carries its own error.
        assertNotNull(field(root(form), R.string.mp_shop_name_hint).getError());
        assertNotNull(field(root(form), R.string.mp_shop_url_hint).getError());
        assertFalse(form.isFinishing());
        // Every shop the store starts with is approved, so any non-approved record would mean a
        // request was sent.
        for (JsonElement shop : store.data().getAsJsonArray("sellers")) {
            assertEquals("approved", shop.getAsJsonObject().get("status").getAsString());
        }
    }

    /** A question without its text is not sent to the admin. */
    @Test
    public void questionWithoutTextIsNotSent() {
        AppRunner.logIn("seller@demo.example", "seller123");
        HomeActivity home = openHome();
        AppRunner.tap(drawer(home), home.getString(R.string.nav_menu_ask_question_to_admin));
        View form = ((AskQuestionFragment) home.getSupportFragmentManager().findFragmentByTag("AskQuestionFragment")).getView();
        field(form, R.string.mp_subject).setText("Payout date");
        AppRunner.tap(form, home.getString(R.string.mp_send));
        assertEquals(home.getString(R.string.msg_fill_req_field), ShadowToast.getTextOfLatestToast());
        // The toast appears at once, and the store still holds no question.
        assertEquals(0, store.data().getAsJsonArray("adminQuestions").size());
    }

    // ----- the way there -----

    private static View root(Activity activity) {
        // The decor view is the root of the whole window, so searches include the toolbar as well
        // as the content.
        return activity.getWindow().getDecorView();
    }

    private HomeActivity openHome() {
        // HomeExtendedActivity is launched, and the test waits until its home page data has
        // loaded, since the drawer is built after that.
        HomeActivity home = AppRunner.<HomeActivity>launch(new Intent(app, HomeExtendedActivity.class)).get();
        AppRunner.waitFor(() -> home.homePageData != null);
        return home;
    }

    /** The customer (end) drawer's list, laid out as when the drawer is open. */
    private static RecyclerView drawer(HomeActivity home) {
        // The drawer is never actually opened, so the list is measured and laid out by hand; a
        // RecyclerView that has not been laid out has no row views for texts() or tap() to find.
        RecyclerView drawer = home.binding.customerNavRecycler;
        // At 800 × 4000 pixels, exactly, every drawer entry fits and gets bound.
        drawer.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        drawer.layout(0, 0, 800, 4000);
        return drawer;
    }

    /** The dashboard as the drawer's "Seller dashboard" opens it. */
    private SellerDashboardActivity openDashboard() {
        SellerDashboardActivity dashboard = AppRunner.<SellerDashboardActivity>launch(new Intent(app, SellerDashboardActivity.class)).get();
        // The dashboard counts as ready once its chart data is set; before that, its figures and
        // chart may still be empty.
        AppRunner.waitFor(() -> dashboard.binding.getChartData() != null);
        return dashboard;
    }

    /** Signed in as the seller: dashboard, then its "Orders" row. */
    private SellerOrderActivity openOrders() {
        AppRunner.logIn("seller@demo.example", "seller123");
        SellerDashboardActivity dashboard = openDashboard();
        AppRunner.tap(root(dashboard), "Orders");
        // The Intent the dashboard started is launched, and the result is cast because launch() is
        // typed to Activity here.
        SellerOrderActivity orders = (SellerOrderActivity) AppRunner.<Activity>launch(AppRunner.awaitStarted(dashboard)).get();
        // The first page has arrived once the list has an adapter.
        AppRunner.waitFor(() -> orderList(orders).getAdapter() != null);
        return orders;
    }

    private static RecyclerView orderList(SellerOrderActivity orders) {
        // The same RecyclerView, looked up again on every call, so a re-filtered list is read
        // afresh.
        return orders.findViewById(R.id.order_rv);
    }

    /** The order list's filter button, then the dialog it opens. */
    private static DialogFragment openFilter(SellerOrderActivity orders) {
        // The filter button is the first FloatingActionButton found on the screen.
        View fab = find(root(orders), com.google.android.material.floatingactionbutton.FloatingActionButton.class);
        fab.performClick();
        // The dialog fragment is added asynchronously, so the lookup waits for its tag before
        // returning it.
        AppRunner.waitFor(() -> orders.getSupportFragmentManager().findFragmentByTag("SellerOrderFilterFragment") != null);
        return (DialogFragment) orders.getSupportFragmentManager().findFragmentByTag("SellerOrderFilterFragment");
    }

    /** Orders list, scrolled until the order's row shows, then a tap on it. */
    private SellerOrderDetailActivity openOrder(String incrementId) {
        SellerOrderActivity orders = openOrders();
        RecyclerView list = orderList(orders);
        // Scrolling first loads the second page, so orders that are not on the first five rows can
        // also be tapped.
        scrollToEnd(list);
        AppRunner.tap(list, "Order #" + incrementId);
        Intent started = AppRunner.awaitStarted(orders);
        // The detail screen is told which order to show through the "incrementId" extra, and it
        // must match the tapped row.
        assertEquals(incrementId, started.getStringExtra("incrementId"));
        SellerOrderDetailActivity detail = (SellerOrderDetailActivity) AppRunner.<Activity>launch(started).get();
        AppRunner.waitFor(() -> AppRunner.texts(root(detail)).contains("Order #" + incrementId));
        return detail;
    }

    /** Lays the list out tall enough for every row and flings it, as a finger reaching its end. */
    private static void scrollToEnd(RecyclerView list) {
        // At 20000 pixels tall every row fits. The fling with a positive y velocity scrolls down
        // to the end, and the idle runs that scroll and any page load it starts. The second
        // measure and layout then bind the rows that arrived.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 20000);
        list.fling(0, 2000);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 20000);
    }

    /** Answers the yes/no question on the screen. */
    private static void answer(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must be an AppCompat AlertDialog that is still showing, so the click
        // lands on the current question and not on a dialog that was already closed.
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        ((AlertDialog) dialog).getButton(button).performClick();
        // The idle lets work posted by the button's handler run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonObject order(String incrementId) {
        // A linear search by increment id; when the order is absent it throws an AssertionError
        // that names the id, so the failure is readable.
        for (JsonElement order : store.data().getAsJsonArray("orders")) {
            if (order.getAsJsonObject().get("incrementId").getAsString().equals(incrementId)) {
                return order.getAsJsonObject();
            }
        }
        throw new AssertionError("no order " + incrementId);
    }

    private JsonObject customer(int id) {
        // The same search as order(), but by the numeric id of a customer record.
        for (JsonElement customer : store.data().getAsJsonArray("customers")) {
            if (customer.getAsJsonObject().get("id").getAsInt() == id) {
                return customer.getAsJsonObject();
            }
        }
        throw new AssertionError("no customer " + id);
    }

    private static List<String> labels(Spinner spinner) {
        List<String> labels = new java.util.ArrayList<>();
        // Each adapter item is turned into text with String.valueOf, so a spinner entry can be
        // found by the label it shows.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            labels.add(String.valueOf(spinner.getAdapter().getItem(i)));
        }
        return labels;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type) {
        // Returns the first view of that type in the order AppRunner.views lists them, and fails
        // when there is none.
        for (View view : AppRunner.views(root)) {
            if (type.isInstance(view)) {
                return (T) view;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The text field whose hint is that string. */
    private static EditText field(View root, int hint) {
        String text = root.getContext().getString(hint);
        for (View view : AppRunner.views(root)) {
            // The hint may be missing or a non-String CharSequence, so it is checked for null and
            // compared with contentEquals rather than equals.
            if (view instanceof EditText && ((EditText) view).getHint() != null && text.contentEquals(((EditText) view).getHint())) {
                return (EditText) view;
            }
        }
        throw new AssertionError("no field " + text);
    }

    private static JsonObject last(JsonArray array) {
        // On an empty array this is get(-1), which throws an IndexOutOfBoundsException, so callers
        // read only arrays they know are non-empty.
        return array.get(array.size() - 1).getAsJsonObject();
    }
}
