/*
 * Part of the store stand-in (see StoreServer): the endpoints of marketplace seller side: dashboard, seller orders, invoices, shipments, credit memos, chat.
 * Data: seed-seller.json (orders holding sellers' products, which join the shared "orders" at start,
 * the commission rate, the order statuses and the chat push key). A seller's orders are the orders
 * with items of the seller's products (the item's sellerId, else the product's); the seller's part
 * of an order (its status, invoices, shipments and credit memos) is kept on the order under
 * "sellerParts" by seller id. Mails sent go to "sellerMails", chat notices to "chatNotifications"
 * and pushes to "pushNotifications".
 */
package store;

import static store.StoreServer.failure;
import static store.StoreServer.text;
import static store.StoreServer.number;
import static store.StoreServer.array;
import static store.StoreServer.intOf;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Serves the marketplace seller screens from StoreServer's shared JSON data. register dates the
 * seed orders relative to today and maps each path to a handler. Each handler finds the seller's
 * orders by who owns their items, then reads or changes the seller's part of the order and builds
 * the reply. Amounts come from totals and refund: shipping is split in proportion to the seller's
 * subtotal, and commission is charged on the subtotal at the seeded rate. Cancel and invoice act
 * only on pending or processing parts with no invoice, and they change stock and status in place,
 * so later calls see the change.
 */
final class SellerEndpoints {

    /** Orders in one page of the seller order list. */
    static final int PAGE_SIZE = 5;

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    private SellerEndpoints() {
    }

    static void register(StoreServer server) {
        // The seed orders are dated relative to today, so the dashboard's day, week, month and
        // chart have something to show.
        if (!server.data().has("orders")) {
            server.data().add("orders", new JsonArray());
        }
        for (JsonElement element : array(server.data(), "sellerSeedOrders")) {
            JsonObject order = element.getAsJsonObject().deepCopy();
            datedFromDaysAgo(order);
            for (Map.Entry<String, JsonElement> part : object(order, "sellerParts").entrySet()) {
                for (String documents : new String[]{"invoices", "shipments", "creditMemos"}) {
                    for (JsonElement document : array(part.getValue().getAsJsonObject(), documents)) {
                        datedFromDaysAgo(document.getAsJsonObject());
                    }
                }
            }
            server.data().getAsJsonArray("orders").add(order);
        }
        server.endpoint("mobikulmphttp/marketplace/sellerDashboardData", (form, session) -> dashboard(server, form));
        server.endpoint("mobikulmphttp/marketplace/sellerOrderList", (form, session) -> orderList(server, form));
        server.endpoint("mobikulmphttp/marketplace/orderDetails", (form, session) -> orderDetails(server, form));
        server.endpoint("mobikulmphttp/marketplace/cancelOrder", (form, session) -> cancelOrder(server, form));
        server.endpoint("mobikulmphttp/marketplace/createInvoice", (form, session) -> createInvoice(server, form));
        server.endpoint("mobikulmphttp/marketplace/sendOrderMail", (form, session) -> sendOrderMail(server, form));
        server.endpoint("mobikulhttp/marketplace/invoiceDetails", (form, session) -> invoiceDetails(server, form));
        server.endpoint("mobikulhttp/marketplace/sendInvoiceMail", (form, session) -> sendInvoiceMail(server, form));
        server.endpoint("mobikulhttp/marketplace/shipmentDetails", (form, session) -> shipmentDetails(server, form));
        server.endpoint("mobikulhttp/marketplace/creditmemoList", (form, session) -> creditMemoList(server, form));
        server.endpoint("mobikulhttp/marketplace/creditMemoDetails", (form, session) -> creditMemoDetails(server, form));
        server.endpoint("mobikulhttp/marketplace/sendCreditMemoMail", (form, session) -> sendCreditMemoMail(server, form));
        server.endpoint("mobikulmphttp/chat/sellerList", (form, session) -> chatSellerList(server, form));
        server.endpoint("mobikulmphttp/chat/notifyAdmin", (form, session) -> notifyAdmin(server, form));
        // The push service's legacy send API; the app reaches it at the store's address.
        server.endpoint("fcm/send", (form, session) -> push(server, form));
    }

    // ----- dashboard -----

    /**
     * Sales (the seller's item totals) of today, the last 7 days and this month, the payout of
     * complete orders and what is still to be paid out, and the sales of each month of this year.
     */
    private static JsonObject dashboard(StoreServer server, Map<String, String> form) {
        int sellerId = StoreServer.intField(form, "customerId");
        if (seller(server, sellerId) == null) {
            // The app reads graphData from every reply.
            JsonObject reply = failure("You are not a seller.");
            reply.add("graphData", new JsonArray());
            return reply;
        }
        Calendar now = Calendar.getInstance();
        Calendar startOfDay = (Calendar) now.clone();
        startOfDay.set(Calendar.HOUR_OF_DAY, 0);
        startOfDay.set(Calendar.MINUTE, 0);
        startOfDay.set(Calendar.SECOND, 0);
        startOfDay.set(Calendar.MILLISECOND, 0);
        Calendar weekStart = (Calendar) startOfDay.clone();
        weekStart.add(Calendar.DAY_OF_MONTH, -6);
        double today = 0;
        double week = 0;
        double month = 0;
        double payout = 0;
        double remaining = 0;
        double[] months = new double[12];
        for (JsonObject order : sellerOrders(server, sellerId)) {
            String status = status(order, sellerId);
            if (status.equals("canceled")) {
                continue;
            }
            double sales = subtotal(server, sellerItems(server, order, sellerId));
            Calendar created = Calendar.getInstance();
            created.setTime(date(order.get("createdAt")));
            if (!created.before(startOfDay)) {
                today += sales;
            }
            if (!created.before(weekStart)) {
                week += sales;
            }
            if (created.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
                months[created.get(Calendar.MONTH)] += sales;
                if (created.get(Calendar.MONTH) == now.get(Calendar.MONTH)) {
                    month += sales;
                }
            }
            double vendorTotal = totals(server, order, sellerItems(server, order, sellerId)).vendorTotal;
            if (status.equals("complete") || status.equals("closed")) {
                payout += vendorTotal;
            } else {
                remaining += vendorTotal;
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("today", amount("Today's sales", server.formatPrice(today)));
        reply.add("week", amount("Sales of the last 7 days", server.formatPrice(week)));
        reply.add("month", amount("Sales this month", server.formatPrice(month)));
        reply.add("payout", amount("Total payout", server.formatPrice(payout)));
        reply.add("remaining", amount("Remaining payout", server.formatPrice(remaining)));
        JsonArray graph = new JsonArray();
        for (double sales : months) {
            graph.add(Math.round(sales * 100) / 100.0);
        }
        reply.add("graphData", graph);
        return reply;
    }

    // ----- orders -----

    /**
     * The seller's orders, newest first, filtered by status, by date (fromDate and toDate,
     * yyyy-MM-dd, both included) and by order number (a part of it), one page of PAGE_SIZE.
     */
    private static JsonObject orderList(StoreServer server, Map<String, String> form) {
        int storeId = StoreServer.storeId(form);
        int sellerId = StoreServer.intField(form, "sellerId");
        if (seller(server, sellerId) == null) {
            // The app reads the list and its count from every reply.
            JsonObject reply = failure("You are not a seller.");
            reply.addProperty("totalCount", 0);
            reply.add("orderList", new JsonArray());
            return reply;
        }
        String statusFilter = value(form, "orderStatus");
        String orderIdFilter = value(form, "orderId");
        Date from = day(value(form, "fromDate"), false);
        Date to = day(value(form, "toDate"), true);
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : sellerOrders(server, sellerId)) {
            Date created = date(order.get("createdAt"));
            if ((statusFilter.isEmpty() || statusFilter.equalsIgnoreCase(status(order, sellerId)))
                    && (orderIdFilter.isEmpty() || text(order.get("incrementId")).contains(orderIdFilter))
                    && (from == null || !created.before(from))
                    && (to == null || !created.after(to))) {
                orders.add(order);
            }
        }
        int page = Math.max(1, StoreServer.intField(form, "pageNumber"));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(orders.size(), page * PAGE_SIZE); i++) {
            JsonObject order = orders.get(i);
            List<JsonObject> items = sellerItems(server, order, sellerId);
            JsonObject row = new JsonObject();
            row.addProperty("incrementId", text(order.get("incrementId")));
            row.addProperty("status", status(order, sellerId));
            row.addProperty("state", statusLabel(server, status(order, sellerId), storeId));
            row.addProperty("orderTotal", server.formatPrice(totals(server, order, items).grandTotal));
            row.addProperty("summary", "Placed on " + text(order.get("createdAt")).split(" ")[0] + " by " + customerName(server, order));
            JsonArray itemList = new JsonArray();
            for (JsonObject item : items) {
                JsonObject line = new JsonObject();
                line.addProperty("id", intOf(item, "productId"));
                line.addProperty("name", itemName(item, storeId));
                line.addProperty("qty", "Qty: " + intOf(item, "qty"));
                itemList.add(line);
            }
            row.add("itemList", itemList);
            rows.add(row);
        }
        JsonArray statuses = new JsonArray();
        for (JsonElement element : array(server.data(), "sellerOrderStatuses")) {
            JsonObject status = new JsonObject();
            status.addProperty("status", text(element.getAsJsonObject().get("status")));
            status.addProperty("label", text(StoreServer.localized(element.getAsJsonObject().get("label"), storeId)));
            statuses.add(status);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("totalCount", orders.size());
        reply.add("orderList", rows);
        reply.add("orderStatusList", statuses);
        return reply;
    }

    private static JsonObject orderDetails(StoreServer server, Map<String, String> form) {
        int storeId = StoreServer.storeId(form);
        int sellerId = StoreServer.intField(form, "sellerId");
        JsonObject order = sellerOrder(server, form.get("incrementId"), sellerId);
        if (order == null) {
            return failure("There is no order " + form.get("incrementId") + ".");
        }
        String status = status(order, sellerId);
        JsonObject part = part(order, sellerId);
        List<JsonObject> items = sellerItems(server, order, sellerId);
        Totals totals = totals(server, order, items);
        boolean invoiced = array(part, "invoices").size() > 0;
        boolean open = status.equals("pending") || status.equals("processing");

        JsonObject reply = documentSections(server, order, sellerId, storeId);
        reply.addProperty("mainHeading", "Order #" + text(order.get("incrementId")));
        reply.addProperty("subHeading", "Status: " + statusLabel(server, status, storeId));
        reply.addProperty("orderDateTitle", "Order date");
        reply.addProperty("orderDateValue", text(order.get("createdAt")));
        reply.addProperty("isVirtual", !order.has("shippingAddress"));
        reply.addProperty("cancelable", open && !invoiced);
        reply.addProperty("cancelOrderAction", "Cancel order");
        reply.addProperty("cancelOrderWarning", "Do you want to cancel order #" + text(order.get("incrementId")) + "?");
        reply.addProperty("invoiceable", open && !invoiced);
        reply.addProperty("invoiceAction", "Create invoice");
        reply.addProperty("invoiceWarning", "Do you want to invoice order #" + text(order.get("incrementId")) + "?");
        reply.addProperty("mailable", true);
        reply.addProperty("sendmailAction", "Send order email");
        reply.addProperty("sendmailWarning", "Send the order email to " + customerEmail(server, order) + "?");
        reply.addProperty("paycomissionAction", "Pay commission");
        reply.addProperty("canPayComission", false);
        reply.add("items", itemRows(server, order, items, storeId));
        addTotals(server, reply, totals);
        JsonObject links = new JsonObject();
        JsonArray invoices = array(part, "invoices");
        if (invoices.size() > 0) {
            JsonObject invoice = invoices.get(invoices.size() - 1).getAsJsonObject();
            links.add("primaryLink", link("View invoice #" + text(invoice.get("incrementId")), intOf(invoice, "id")));
        }
        JsonArray shipments = array(part, "shipments");
        if (shipments.size() > 0) {
            JsonObject shipment = shipments.get(shipments.size() - 1).getAsJsonObject();
            links.add("secondaryLink", link("View shipment #" + text(shipment.get("incrementId")), intOf(shipment, "id")));
        }
        reply.add("links", links);
        return reply;
    }

    /**
     * Cancels the seller's part of an open, uninvoiced order: its status becomes canceled (the
     * order's too when all its items are the seller's) and the quantities go back to stock.
     */
    private static JsonObject cancelOrder(StoreServer server, Map<String, String> form) {
        int sellerId = StoreServer.intField(form, "sellerId");
        JsonObject order = sellerOrder(server, form.get("incrementId"), sellerId);
        if (order == null) {
            return failure("There is no order " + form.get("incrementId") + ".");
        }
        String status = status(order, sellerId);
        if (!(status.equals("pending") || status.equals("processing")) || array(part(order, sellerId), "invoices").size() > 0) {
            return failure("Order #" + text(order.get("incrementId")) + " can't be canceled.");
        }
        for (JsonObject item : sellerItems(server, order, sellerId)) {
            JsonObject product = product(server, intOf(item, "productId"));
            if (product != null) {
                product.addProperty("qty", intOf(product, "qty") + intOf(item, "qty"));
            }
        }
        setStatus(server, order, sellerId, "canceled");
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "Order #" + text(order.get("incrementId")) + " has been canceled.");
        return reply;
    }

    /** Invoices the seller's items of an open, uninvoiced order, which becomes processing. */
    private static JsonObject createInvoice(StoreServer server, Map<String, String> form) {
        int sellerId = StoreServer.intField(form, "sellerId");
        JsonObject order = sellerOrder(server, form.get("incrementId"), sellerId);
        if (order == null) {
            return failure("There is no order " + form.get("incrementId") + ".");
        }
        String status = status(order, sellerId);
        JsonObject part = part(order, sellerId);
        if (!(status.equals("pending") || status.equals("processing")) || array(part, "invoices").size() > 0) {
            return failure("Order #" + text(order.get("incrementId")) + " can't be invoiced.");
        }
        int id = nextDocumentId(server, "invoices");
        JsonObject invoice = new JsonObject();
        invoice.addProperty("id", id);
        invoice.addProperty("incrementId", String.format(Locale.US, "%09d", id));
        invoice.addProperty("createdAt", new SimpleDateFormat(DATE_TIME, Locale.US).format(new Date()));
        JsonArray items = new JsonArray();
        for (JsonObject item : sellerItems(server, order, sellerId)) {
            JsonObject line = new JsonObject();
            line.addProperty("productId", intOf(item, "productId"));
            line.addProperty("qty", intOf(item, "qty"));
            items.add(line);
        }
        invoice.add("items", items);
        if (!part.has("invoices")) {
            part.add("invoices", new JsonArray());
        }
        part.getAsJsonArray("invoices").add(invoice);
        setStatus(server, order, sellerId, "processing");
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "Invoice #" + text(invoice.get("incrementId")) + " has been created.");
        return reply;
    }

    private static JsonObject sendOrderMail(StoreServer server, Map<String, String> form) {
        JsonObject order = order(server, form.get("incrementId"));
        if (order == null) {
            return failure("There is no order " + form.get("incrementId") + ".");
        }
        String to = customerEmail(server, order);
        mail(server, "order", text(order.get("incrementId")), 0, to);
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "The order email has been sent to " + to + ".");
        return reply;
    }

    // ----- invoices, shipments, credit memos -----

    private static JsonObject invoiceDetails(StoreServer server, Map<String, String> form) {
        int storeId = StoreServer.storeId(form);
        int sellerId = StoreServer.intField(form, "sellerId");
        JsonObject order = sellerOrder(server, form.get("incrementId"), sellerId);
        JsonObject invoice = order == null ? null : document(part(order, sellerId), "invoices", StoreServer.intField(form, "invoiceId"));
        if (invoice == null) {
            return failure("There is no such invoice.");
        }
        List<JsonObject> items = documentItems(server, order, invoice);
        JsonObject reply = documentSections(server, order, sellerId, storeId);
        reply.addProperty("mainHeading", "Invoice #" + text(invoice.get("incrementId")));
        reply.addProperty("subHeading", "Invoice #" + text(invoice.get("incrementId")) + " of order #" + text(order.get("incrementId")) + ", " + text(invoice.get("createdAt")));
        reply.addProperty("sendmailAction", "Send invoice email");
        reply.addProperty("sendmailWarning", "Send invoice #" + text(invoice.get("incrementId")) + " to " + customerEmail(server, order) + "?");
        reply.addProperty("canManageOrder", true);
        reply.add("items", itemRows(server, order, items, storeId));
        addTotals(server, reply, totals(server, order, items));
        return reply;
    }

    private static JsonObject sendInvoiceMail(StoreServer server, Map<String, String> form) {
        int sellerId = StoreServer.intField(form, "sellerId");
        JsonObject order = sellerOrder(server, form.get("incrementId"), sellerId);
        JsonObject invoice = order == null ? null : document(part(order, sellerId), "invoices", StoreServer.intField(form, "invoiceId"));
        if (invoice == null) {
            return failure("There is no such invoice.");
        }
        String to = customerEmail(server, order);
        mail(server, "invoice", text(order.get("incrementId")), intOf(invoice, "id"), to);
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "Invoice #" + text(invoice.get("incrementId")) + " has been sent to " + to + ".");
        return reply;
    }

    private static JsonObject shipmentDetails(StoreServer server, Map<String, String> form) {
        int storeId = StoreServer.storeId(form);
        int sellerId = StoreServer.intField(form, "sellerId");
        JsonObject order = sellerOrder(server, form.get("incrementId"), sellerId);
        JsonObject shipment = order == null ? null : document(part(order, sellerId), "shipments", StoreServer.intField(form, "shipmentId"));
        if (shipment == null) {
            return failure("There is no such shipment.");
        }
        List<JsonObject> items = documentItems(server, order, shipment);
        JsonObject reply = documentSections(server, order, sellerId, storeId);
        reply.addProperty("mainHeading", "Shipment #" + text(shipment.get("incrementId")));
        reply.addProperty("subHeading", "Shipment #" + text(shipment.get("incrementId")) + " of order #" + text(order.get("incrementId"))
                + ", " + text(shipment.get("carrier")) + " tracking " + text(shipment.get("trackingNumber")));
        reply.add("items", itemRows(server, order, items, storeId));
        addTotals(server, reply, totals(server, order, items));
        return reply;
    }

    private static JsonObject creditMemoList(StoreServer server, Map<String, String> form) {
        int sellerId = StoreServer.intField(form, "sellerId");
        JsonObject order = sellerOrder(server, form.get("incrementId"), sellerId);
        if (order == null) {
            return failure("There is no order " + form.get("incrementId") + ".");
        }
        JsonArray memos = new JsonArray();
        for (JsonElement element : array(part(order, sellerId), "creditMemos")) {
            JsonObject memo = element.getAsJsonObject();
            Refund refund = refund(server, order, memo);
            JsonObject row = new JsonObject();
            row.addProperty("entityId", intOf(memo, "id"));
            row.addProperty("incrementId", text(memo.get("incrementId")));
            row.addProperty("price", server.formatPrice(refund.subtotal));
            row.addProperty("total", server.formatPrice(refund.grandTotal));
            row.addProperty("tax", server.formatPrice(0));
            row.addProperty("shipping", server.formatPrice(refund.shipping));
            memos.add(row);
        }
        JsonObject labels = new JsonObject();
        labels.addProperty("incrementId", "Credit memo #");
        labels.addProperty("total", "Refunded");
        labels.addProperty("tax", "Tax");
        labels.addProperty("shipping", "Shipping");
        labels.addProperty("price", "Items");
        JsonObject reply = new JsonObject();
        reply.addProperty("mainHeading", "Credit memos of order #" + text(order.get("incrementId")));
        reply.add("labels", labels);
        reply.add("creditMemoList", memos);
        return reply;
    }

    /** A credit memo of the seller's order, found by its id under the order's or its own number. */
    private static JsonObject creditMemoDetails(StoreServer server, Map<String, String> form) {
        int storeId = StoreServer.storeId(form);
        int sellerId = StoreServer.intField(form, "sellerId");
        JsonObject[] found = creditMemo(server, form.get("incrementId"), sellerId, StoreServer.intField(form, "creditMemoId"));
        if (found == null) {
            return failure("There is no such credit memo.");
        }
        JsonObject order = found[0];
        JsonObject memo = found[1];
        Refund refund = refund(server, order, memo);
        JsonObject reply = documentSections(server, order, sellerId, storeId);
        reply.addProperty("mainHeading", "Credit memo #" + text(memo.get("incrementId")));
        reply.addProperty("subHeading", "Credit memo #" + text(memo.get("incrementId")) + " of order #" + text(order.get("incrementId")) + ", " + text(memo.get("createdAt")));
        reply.addProperty("sendmailAction", "Send credit memo email");
        reply.addProperty("sendmailWarning", "Send credit memo #" + text(memo.get("incrementId")) + " to " + customerEmail(server, order) + "?");
        reply.addProperty("canManageOrder", true);
        reply.add("items", itemRows(server, order, documentItems(server, order, memo), storeId));
        reply.add("subtotal", section("Subtotal", server.formatPrice(refund.subtotal)));
        reply.add("shipping", section("Shipping & handling", server.formatPrice(refund.shipping)));
        reply.add("tax", section("Tax", server.formatPrice(0)));
        reply.add("adjustmentRefund", section("Adjustment refund", server.formatPrice(number(memo.get("adjustmentRefund")))));
        reply.add("adjustmentFee", section("Adjustment fee", server.formatPrice(number(memo.get("adjustmentFee")))));
        reply.add("grandTotal", section("Total refunded", server.formatPrice(refund.grandTotal)));
        return reply;
    }

    private static JsonObject sendCreditMemoMail(StoreServer server, Map<String, String> form) {
        int sellerId = StoreServer.intField(form, "sellerId");
        JsonObject[] found = creditMemo(server, form.get("incrementId"), sellerId, StoreServer.intField(form, "creditMemoId"));
        if (found == null) {
            return failure("There is no such credit memo.");
        }
        String to = customerEmail(server, found[0]);
        mail(server, "creditMemo", text(found[0].get("incrementId")), intOf(found[1], "id"), to);
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "Credit memo #" + text(found[1].get("incrementId")) + " has been sent to " + to + ".");
        return reply;
    }

    // ----- chat -----

    /** The approved sellers, for an admin (found by adminEmail) to chat with. */
    private static JsonObject chatSellerList(StoreServer server, Map<String, String> form) {
        JsonObject admin = customerByEmail(server, value(form, "adminEmail"));
        if (admin == null || !admin.get("isAdmin").getAsBoolean()) {
            return failure("Only the admin can chat with sellers.");
        }
        JsonArray sellers = new JsonArray();
        for (JsonElement element : array(server.data(), "sellers")) {
            JsonObject seller = element.getAsJsonObject();
            if (!"approved".equals(text(seller.get("status")))) {
                continue;
            }
            int sellerId = intOf(seller, "sellerId");
            JsonObject customer = customer(server, sellerId);
            JsonObject row = new JsonObject();
            row.addProperty("customerId", String.valueOf(sellerId));
            row.addProperty("name", customer != null ? (text(customer.get("firstname")) + " " + text(customer.get("lastname"))).trim() : text(seller.get("shopTitle")));
            row.addProperty("email", customer != null ? text(customer.get("email")) : "");
            row.addProperty("profileImage", customer != null && !text(customer.get("profileImage")).isEmpty() ? text(customer.get("profileImage")) : text(seller.get("logo")));
            row.addProperty("dominantColor", text(seller.get("profileDominantColor")));
            row.addProperty("token", customer != null ? text(customer.get("token")) : "");
            sellers.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("apiKey", text(server.data().get("chatPushKey")));
        reply.add("sellerList", sellers);
        return reply;
    }

    /** A seller's chat message, passed on to the admin. */
    private static JsonObject notifyAdmin(StoreServer server, Map<String, String> form) {
        int sellerId = StoreServer.intField(form, "sellerId");
        if (seller(server, sellerId) == null) {
            return failure("Only sellers can write to the admin.");
        }
        if (value(form, "message").isEmpty()) {
            return failure("The message is empty.");
        }
        JsonObject notice = new JsonObject();
        notice.addProperty("to", "admin");
        notice.addProperty("sellerId", sellerId);
        notice.addProperty("sellerName", value(form, "sellerName"));
        notice.addProperty("message", value(form, "message"));
        notice.addProperty("websiteId", StoreServer.intField(form, "websiteId"));
        notice.addProperty("sentAt", new SimpleDateFormat(DATE_TIME, Locale.US).format(new Date()));
        list(server, "chatNotifications").add(notice);
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "The admin has been notified.");
        return reply;
    }

    /** A push to one device: kept with its data and notification, as the device would get it. */
    private static JsonObject push(StoreServer server, Map<String, String> form) {
        // Only a single target in "to" is read in this stub; the push service's legacy send also
        // accepts "registration_ids" for several devices, and those are ignored here.
        if (value(form, "to").isEmpty()) {
            return failure("No device to push to.");
        }
        JsonObject push = new JsonObject();
        push.addProperty("to", value(form, "to"));
        push.add("data", JsonParser.parseString(value(form, "data").isEmpty() ? "{}" : value(form, "data")));
        push.add("notification", JsonParser.parseString(value(form, "notification").isEmpty() ? "{}" : value(form, "notification")));
        push.addProperty("timeToLive", StoreServer.intField(form, "time_to_live"));
        list(server, "pushNotifications").add(push);
        // Nothing is delivered and the reply is always an empty object in this stub. The push
        // service's legacy send replies with counts such as success and failure and a result for
        // each target.
        return new JsonObject();
    }

    // ----- reply parts -----

    /** The order's sections every document screen shows: order, buyer, addresses and methods. */
    private static JsonObject documentSections(StoreServer server, JsonObject order, int sellerId, int storeId) {
        JsonObject reply = new JsonObject();
        reply.add("orderData", section("Order", "#" + text(order.get("incrementId")) + ", " + text(order.get("createdAt"))
                + ", " + statusLabel(server, status(order, sellerId), storeId)));
        reply.add("buyerData", section("Buyer", customerName(server, order) + " (" + customerEmail(server, order) + ")"));
        if (order.has("shippingAddress")) {
            reply.add("shippingAddressData", section("Shipping address", address(order.get("shippingAddress"))));
            reply.add("shippingMethodData", section("Shipping method", label(order.get("shippingMethod"))));
        }
        reply.add("billingAddressData", section("Billing address", address(order.get("billingAddress"))));
        reply.add("paymentMethodData", section("Payment method", label(order.get("paymentMethod"))));
        return reply;
    }

    private static void addTotals(StoreServer server, JsonObject reply, Totals totals) {
        reply.add("subtotal", section("Subtotal", server.formatPrice(totals.subtotal)));
        reply.add("shipping", section("Shipping & handling", server.formatPrice(totals.shipping)));
        reply.add("tax", section("Tax", server.formatPrice(0)));
        reply.add("cod", section("Cash on delivery fee", server.formatPrice(0)));
        reply.add("totalOrderedAmount", section("Total ordered", server.formatPrice(totals.grandTotal)));
        reply.add("totalVendorAmount", section("Your earnings", server.formatPrice(totals.vendorTotal)));
        reply.add("totalAdminComission", section("Admin commission", server.formatPrice(totals.commission)));
    }

    private static JsonArray itemRows(StoreServer server, JsonObject order, List<JsonObject> items, int storeId) {
        double rate = number(server.data().get("sellerCommissionRate"));
        JsonArray rows = new JsonArray();
        for (JsonObject item : items) {
            double price = number(item.get("price"));
            double lineTotal = price * intOf(item, "qty");
            JsonObject qty = new JsonObject();
            qty.addProperty("value", "Qty: " + intOf(item, "qty"));
            JsonObject row = new JsonObject();
            row.addProperty("productName", itemName(item, storeId));
            row.addProperty("price", server.formatPrice(price));
            row.add("qty", qty);
            row.addProperty("subTotal", server.formatPrice(lineTotal));
            row.addProperty("adminComission", "Commission " + server.formatPrice(lineTotal * rate));
            row.addProperty("vendorTotal", "Earnings " + server.formatPrice(lineTotal * (1 - rate)));
            rows.add(row);
        }
        return rows;
    }

    private static JsonObject section(String label, String value) {
        JsonObject section = new JsonObject();
        section.addProperty("label", label);
        section.addProperty("value", value);
        return section;
    }

    private static JsonObject amount(String label, String amount) {
        JsonObject line = new JsonObject();
        line.addProperty("label", label);
        line.addProperty("amount", amount);
        return line;
    }

    private static JsonObject link(String label, int id) {
        JsonObject link = new JsonObject();
        link.addProperty("label", label);
        link.addProperty("id", id);
        return link;
    }

    // ----- amounts -----

    private static final class Totals {
        double subtotal;
        double shipping;
        double grandTotal;
        double commission;
        double vendorTotal;
    }

    /**
     * The seller's share of an order for the given items: their subtotal, the order's shipping in
     * proportion to it, the admin's commission on the subtotal and what is left for the seller.
     */
    private static Totals totals(StoreServer server, JsonObject order, List<JsonObject> items) {
        Totals totals = new Totals();
        totals.subtotal = subtotal(server, items);
        double orderSubtotal = subtotal(server, itemsOf(order));
        totals.shipping = orderSubtotal == 0 ? 0 : number(order.get("shippingAmount")) * totals.subtotal / orderSubtotal;
        totals.grandTotal = totals.subtotal + totals.shipping;
        totals.commission = totals.subtotal * number(server.data().get("sellerCommissionRate"));
        totals.vendorTotal = totals.grandTotal - totals.commission;
        return totals;
    }

    private static final class Refund {
        double subtotal;
        double shipping;
        double grandTotal;
    }

    private static Refund refund(StoreServer server, JsonObject order, JsonObject memo) {
        Refund refund = new Refund();
        refund.subtotal = subtotal(server, documentItems(server, order, memo));
        refund.shipping = number(memo.get("shipping"));
        refund.grandTotal = refund.subtotal + refund.shipping + number(memo.get("adjustmentRefund")) - number(memo.get("adjustmentFee"));
        return refund;
    }

    private static double subtotal(StoreServer server, List<JsonObject> items) {
        double subtotal = 0;
        for (JsonObject item : items) {
            subtotal += number(item.get("price")) * intOf(item, "qty");
        }
        return subtotal;
    }

    // ----- finding orders -----

    /** An approved seller's shop, or null. */
    private static JsonObject seller(StoreServer server, int sellerId) {
        for (JsonElement element : array(server.data(), "sellers")) {
            JsonObject seller = element.getAsJsonObject();
            if (intOf(seller, "sellerId") == sellerId && "approved".equals(text(seller.get("status")))) {
                return seller;
            }
        }
        return null;
    }

    /** The orders holding the seller's products, newest first. */
    private static List<JsonObject> sellerOrders(StoreServer server, int sellerId) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement element : array(server.data(), "orders")) {
            JsonObject order = element.getAsJsonObject();
            if (!sellerItems(server, order, sellerId).isEmpty()) {
                orders.add(order);
            }
        }
        orders.sort(Comparator.comparing((JsonObject order) -> text(order.get("createdAt"))).reversed());
        return orders;
    }

    private static JsonObject order(StoreServer server, String incrementId) {
        for (JsonElement element : array(server.data(), "orders")) {
            if (text(element.getAsJsonObject().get("incrementId")).equals(incrementId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The order, if it holds the seller's products. */
    private static JsonObject sellerOrder(StoreServer server, String incrementId, int sellerId) {
        JsonObject order = order(server, incrementId);
        return order == null || sellerItems(server, order, sellerId).isEmpty() ? null : order;
    }

    /** The order's items of the seller's products: the item's sellerId, else its product's. */
    private static List<JsonObject> sellerItems(StoreServer server, JsonObject order, int sellerId) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : itemsOf(order)) {
            int itemSeller;
            if (item.has("sellerId")) {
                itemSeller = intOf(item, "sellerId");
            } else {
                JsonObject product = product(server, intOf(item, "productId"));
                itemSeller = product == null ? 0 : intOf(product, "sellerId");
            }
            if (sellerId != 0 && itemSeller == sellerId) {
                items.add(item);
            }
        }
        return items;
    }

    private static List<JsonObject> itemsOf(JsonObject order) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : array(order, "items")) {
            items.add(element.getAsJsonObject());
        }
        return items;
    }

    /** The order's items a document (invoice, shipment, credit memo) holds, in its quantities. */
    private static List<JsonObject> documentItems(StoreServer server, JsonObject order, JsonObject document) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : array(document, "items")) {
            JsonObject line = element.getAsJsonObject();
            for (JsonObject item : itemsOf(order)) {
                if (intOf(item, "productId") == intOf(line, "productId")) {
                    JsonObject copy = item.deepCopy();
                    copy.addProperty("qty", intOf(line, "qty"));
                    items.add(copy);
                    break;
                }
            }
        }
        return items;
    }

    /** The seller's part of the order, made on first use. */
    private static JsonObject part(JsonObject order, int sellerId) {
        if (!order.has("sellerParts")) {
            order.add("sellerParts", new JsonObject());
        }
        JsonObject parts = order.getAsJsonObject("sellerParts");
        if (!parts.has(String.valueOf(sellerId))) {
            parts.add(String.valueOf(sellerId), new JsonObject());
        }
        return parts.getAsJsonObject(String.valueOf(sellerId));
    }

    /** The seller's part's status, else the order's. */
    private static String status(JsonObject order, int sellerId) {
        JsonObject parts = object(order, "sellerParts");
        JsonElement part = parts.get(String.valueOf(sellerId));
        if (part != null && part.getAsJsonObject().has("status")) {
            return text(part.getAsJsonObject().get("status")).toLowerCase(Locale.US);
        }
        return text(order.get("status")).toLowerCase(Locale.US);
    }

    /** Sets the seller's part's status; the order's own status too when all its items are the seller's. */
    private static void setStatus(StoreServer server, JsonObject order, int sellerId, String status) {
        part(order, sellerId).addProperty("status", status);
        if (sellerItems(server, order, sellerId).size() == itemsOf(order).size()) {
            order.addProperty("status", status);
        }
    }

    private static JsonObject document(JsonObject part, String documents, int id) {
        for (JsonElement element : array(part, documents)) {
            if (intOf(element.getAsJsonObject(), "id") == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** {order, credit memo}, or null. */
    private static JsonObject[] creditMemo(StoreServer server, String incrementId, int sellerId, int creditMemoId) {
        for (JsonObject order : sellerOrders(server, sellerId)) {
            JsonObject memo = document(part(order, sellerId), "creditMemos", creditMemoId);
            if (memo != null && (text(order.get("incrementId")).equals(incrementId) || text(memo.get("incrementId")).equals(incrementId))) {
                return new JsonObject[]{order, memo};
            }
        }
        return null;
    }

    /** One more than the highest id of that kind of document in any order. */
    private static int nextDocumentId(StoreServer server, String documents) {
        int max = 0;
        for (JsonElement order : array(server.data(), "orders")) {
            for (Map.Entry<String, JsonElement> part : object(order.getAsJsonObject(), "sellerParts").entrySet()) {
                for (JsonElement document : array(part.getValue().getAsJsonObject(), documents)) {
                    max = Math.max(max, intOf(document.getAsJsonObject(), "id"));
                }
            }
        }
        return max + 1;
    }

    // ----- customers, texts -----

    private static JsonObject product(StoreServer server, int productId) {
        for (JsonElement element : array(server.data(), "products")) {
            if (intOf(element.getAsJsonObject(), "id") == productId) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject customer(StoreServer server, int customerId) {
        for (JsonElement element : array(server.data(), "customers")) {
            if (intOf(element.getAsJsonObject(), "id") == customerId) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject customerByEmail(StoreServer server, String email) {
        for (JsonElement element : array(server.data(), "customers")) {
            if (text(element.getAsJsonObject().get("email")).equalsIgnoreCase(email)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String customerName(StoreServer server, JsonObject order) {
        JsonObject customer = customer(server, intOf(order, "customerId"));
        if (customer != null) {
            return (text(customer.get("firstname")) + " " + text(customer.get("lastname"))).trim();
        }
        if (order.has("customerName")) {
            return text(order.get("customerName"));
        }
        JsonElement billing = order.get("billingAddress");
        if (billing != null && billing.isJsonObject()) {
            return (text(billing.getAsJsonObject().get("firstname")) + " " + text(billing.getAsJsonObject().get("lastname"))).trim();
        }
        return address(billing).split(",")[0];
    }

    private static String customerEmail(StoreServer server, JsonObject order) {
        JsonObject customer = customer(server, intOf(order, "customerId"));
        return customer != null ? text(customer.get("email")) : text(order.get("customerEmail"));
    }

    private static String statusLabel(StoreServer server, String status, int storeId) {
        for (JsonElement element : array(server.data(), "sellerOrderStatuses")) {
            if (text(element.getAsJsonObject().get("status")).equals(status)) {
                return text(StoreServer.localized(element.getAsJsonObject().get("label"), storeId));
            }
        }
        return status.isEmpty() ? status : Character.toUpperCase(status.charAt(0)) + status.substring(1);
    }

    private static String itemName(JsonObject item, int storeId) {
        return text(StoreServer.localized(item.get("name"), storeId));
    }

    /** An address kept as text, or as the checkout's fields. */
    private static String address(JsonElement address) {
        if (address == null || address.isJsonNull()) {
            return "";
        }
        if (!address.isJsonObject()) {
            return text(address);
        }
        JsonObject fields = address.getAsJsonObject();
        List<String> parts = new ArrayList<>();
        JsonElement street = fields.get("street");
        List<String> streetLines = new ArrayList<>();
        if (street != null && street.isJsonArray()) {
            for (JsonElement line : street.getAsJsonArray()) {
                streetLines.add(text(line));
            }
        } else {
            streetLines.add(text(street));
        }
        for (String part : new String[]{(text(fields.get("firstname")) + " " + text(fields.get("lastname"))).trim(), String.join(" ", streetLines).trim(),
                text(fields.get("city")), text(fields.has("region") ? fields.get("region") : fields.get("regionName")), text(fields.get("postcode")),
                text(fields.has("country_id") ? fields.get("country_id") : fields.get("countryId")), text(fields.get("telephone"))}) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        return String.join(", ", parts);
    }

    /** A method kept as its title, or as an object with a title (or label). */
    private static String label(JsonElement method) {
        if (method != null && method.isJsonObject()) {
            JsonObject fields = method.getAsJsonObject();
            return text(fields.has("title") ? fields.get("title") : fields.get("label"));
        }
        return text(method);
    }

    private static void mail(StoreServer server, String type, String incrementId, int documentId, String to) {
        JsonObject mail = new JsonObject();
        mail.addProperty("type", type);
        mail.addProperty("incrementId", incrementId);
        mail.addProperty("documentId", documentId);
        mail.addProperty("to", to);
        mail.addProperty("sentAt", new SimpleDateFormat(DATE_TIME, Locale.US).format(new Date()));
        list(server, "sellerMails").add(mail);
    }

    // ----- JSON and dates -----

    /** Replaces a seed's "daysAgo" by the "createdAt" it stands for. */
    private static void datedFromDaysAgo(JsonObject object) {
        if (object.has("daysAgo")) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, -intOf(object, "daysAgo"));
            object.remove("daysAgo");
            object.addProperty("createdAt", new SimpleDateFormat(DATE_TIME, Locale.US).format(calendar.getTime()));
        }
    }

    private static Date date(JsonElement createdAt) {
        try {
            return new SimpleDateFormat(DATE_TIME, Locale.US).parse(text(createdAt));
        } catch (ParseException e) {
            return new Date(0);
        }
    }

    /** A yyyy-MM-dd day's first (or, with endOfDay, last) moment; null for no or a bad date. */
    private static Date day(String text, boolean endOfDay) {
        if (text.isEmpty()) {
            return null;
        }
        try {
            Date day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(text);
            return endOfDay ? new Date(day.getTime() + 24L * 60 * 60 * 1000 - 1) : day;
        } catch (ParseException e) {
            return null;
        }
    }

    private static JsonArray list(StoreServer server, String name) {
        if (!server.data().has(name)) {
            server.data().add(name, new JsonArray());
        }
        return server.data().getAsJsonArray(name);
    }

    private static JsonObject object(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private static String value(Map<String, String> form, String name) {
        String value = form.get(name);
        return value == null ? "" : value.trim();
    }

}
