/*
 * Part of the store stand-in (see StoreServer): the endpoints of orders, wishlist, reviews, notifications, CMS pages and downloads.
 */
package store;

import static store.StoreServer.failure;
import static store.StoreServer.text;
import static store.StoreServer.number;
import static store.StoreServer.array;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads and changes the shared data: "orders" (the cart's place-order appends there), "wishlists"
 * ({customerId: [{itemId, productId, qty}]}, also written by the catalog's add-to-wishlist) and
 * "reviews" (the catalog's save-review appends there), the catalog's "productDetails" links and
 * "ratingForm"; and this area's own seed (seed-sales.json): search terms, notifications, CMS page
 * contents and the advanced search form.
 */
final class SalesEndpoints {

    /** Rows per page of the paged lists. */
    static final int PAGE_SIZE = 10;

    private SalesEndpoints() {
    }

    static void register(StoreServer server) {
        server.endpoint("mobikulhttp/customer/orderList", (form, session) -> orderList(server, form));
        server.endpoint("mobikulhttp/customer/orderDetails", (form, session) -> orderDetails(server, form));
        server.endpoint("mobikulhttp/customer/reOrder", (form, session) -> reorder(server, form, session));
        server.endpoint("mobikulhttp/customer/wishList", (form, session) -> wishList(server, form));
        server.endpoint("mobikulhttp/customer/removeFromWishlist", (form, session) -> removeFromWishlist(server, form));
        server.endpoint("mobikulhttp/customer/reviewList", (form, session) -> reviewList(server, form));
        server.endpoint("mobikulhttp/customer/reviewDetails", (form, session) -> reviewDetails(server, form));
        server.endpoint("mobikulhttp/extra/searchTermList", (form, session) -> searchTermList(server, form));
        server.endpoint("mobikulhttp/catalog/advancedSearchFormData", (form, session) -> advancedSearchFormData(server, form));
        server.endpoint("mobikulhttp/extra/notificationList", (form, session) -> notificationList(server, form));
        server.endpoint("mobikulhttp/extra/otherNotificationData", (form, session) -> otherNotificationData(server, form));
        server.endpoint("mobikulhttp/extra/cmsData", (form, session) -> cmsData(server, form));
        server.endpoint("mobikulhttp/customer/myDownloadsList", (form, session) -> myDownloadsList(server, form));
    }

    // ----- orders -----

    /** The customer's orders, newest first, one page of PAGE_SIZE. */
    private static JsonObject orderList(StoreServer server, Map<String, String> form) {
        List<JsonObject> orders = customerOrders(server, StoreServer.intField(form, "customerId"));
        JsonArray rows = new JsonArray();
        for (JsonObject order : page(orders, StoreServer.intField(form, "pageNumber"))) {
            JsonObject row = new JsonObject();
            row.addProperty("incrementId", text(order.get("incrementId")));
            row.addProperty("date", text(order.get("createdAt")));
            row.addProperty("shipTo", shipTo(server, order));
            row.addProperty("orderTotal", server.formatPrice(number(order.get("grandTotal"))));
            row.addProperty("status", statusLabel(order));
            row.addProperty("canReorder", canReorder(server, order));
            rows.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("orderList", rows);
        reply.addProperty("totalCount", orders.size());
        return reply;
    }

    private static JsonObject orderDetails(StoreServer server, Map<String, String> form) {
        int storeId = StoreServer.storeId(form);
        JsonObject order = order(server, form.get("incrementId"));
        if (order == null) {
            return failure("There is no order " + form.get("incrementId") + ".");
        }
        JsonArray items = new JsonArray();
        for (JsonElement element : array(order, "items")) {
            JsonObject item = element.getAsJsonObject();
            double price = number(item.get("price"));
            int qty = (int) number(item.get("qty"));
            JsonObject row = new JsonObject();
            row.addProperty("name", text(StoreServer.localized(item.get("name"), storeId)));
            row.addProperty("price", server.formatPrice(price));
            row.addProperty("qty", qty);
            row.addProperty("subTotal", server.formatPrice(price * qty));
            items.add(row);
        }
        double subtotal = number(order.get("subtotal"));
        double grandTotal = number(order.get("grandTotal"));
        JsonObject reply = new JsonObject();
        reply.addProperty("incrementId", text(order.get("incrementId")));
        reply.addProperty("status", statusLabel(order));
        reply.addProperty("orderDate", text(order.get("createdAt")));
        reply.addProperty("shippingAddress", address(order.get("shippingAddress")));
        reply.addProperty("billingAddress", address(order.get("billingAddress")));
        reply.addProperty("shippingMethod", label(order.get("shippingMethod")));
        reply.addProperty("paymentMethod", label(order.get("paymentMethod")));
        reply.add("items", items);
        reply.addProperty("subtotal", server.formatPrice(subtotal));
        reply.addProperty("shippingAmount", server.formatPrice(order.has("shippingAmount") ? number(order.get("shippingAmount")) : grandTotal - subtotal));
        reply.addProperty("grandTotal", server.formatPrice(grandTotal));
        return reply;
    }

    /**
     * Puts the products of one of the customer's orders into the customer's cart again, in the
     * ordered quantities, through the store's own add-to-cart endpoint, so they land in the cart
     * the cart page shows.
     */
    private static JsonObject reorder(StoreServer server, Map<String, String> form, StoreServer.Session session) {
        int customerId = StoreServer.intField(form, "customerId");
        JsonObject order = order(server, form.get("incrementId"));
        if (order == null || (int) number(order.get("customerId")) != customerId) {
            return failure("There is no order " + form.get("incrementId") + ".");
        }
        if (!canReorder(server, order)) {
            return failure("Some products of this order are no longer sold.");
        }
        StoreServer.Endpoint addToCart = server.endpointAt("mobikulhttp/checkout/addToCart");
        JsonObject added = new JsonObject();
        for (JsonElement element : array(order, "items")) {
            JsonObject item = element.getAsJsonObject();
            Map<String, String> request = new HashMap<>();
            request.put("storeId", String.valueOf(StoreServer.storeId(form)));
            request.put("customerId", String.valueOf(customerId));
            request.put("quoteId", String.valueOf(StoreServer.intField(form, "quoteId")));
            request.put("productId", String.valueOf((int) number(item.get("productId"))));
            request.put("qty", String.valueOf((int) number(item.get("qty"))));
            JsonElement params = item.get("params");
            request.put("params", params == null ? "{}" : params.isJsonPrimitive() ? params.getAsString() : params.toString());
            added = addToCart.apply(request, session);
            if (added.has("success") && !added.get("success").getAsBoolean()) {
                return added;
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "The products of order #" + text(order.get("incrementId")) + " are in your cart.");
        reply.addProperty("cartCount", (int) number(added.get("cartCount")));
        return reply;
    }

    /** The customer's orders, newest first. */
    static List<JsonObject> customerOrders(StoreServer server, int customerId) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement element : array(server.data(), "orders")) {
            JsonObject order = element.getAsJsonObject();
            if ((int) number(order.get("customerId")) == customerId) {
                orders.add(order);
            }
        }
        orders.sort(Comparator.comparing((JsonObject order) -> text(order.get("createdAt")))
                .thenComparing(order -> text(order.get("incrementId"))).reversed());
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

    /** An order can be placed again while every product in it is still in the catalog. */
    private static boolean canReorder(StoreServer server, JsonObject order) {
        if ("canceled".equalsIgnoreCase(text(order.get("status")))) {
            return false;
        }
        for (JsonElement item : array(order, "items")) {
            if (findProduct(server, (int) number(item.getAsJsonObject().get("productId"))) == null) {
                return false;
            }
        }
        return true;
    }

    private static String statusLabel(JsonObject order) {
        String status = text(order.get("status"));
        return status.isEmpty() ? status : Character.toUpperCase(status.charAt(0)) + status.substring(1);
    }

    /** The name on the shipping address, or the customer's name when the order has none. */
    private static String shipTo(StoreServer server, JsonObject order) {
        JsonElement address = order.get("shippingAddress");
        if (address != null && address.isJsonObject()) {
            String name = (text(address.getAsJsonObject().get("firstname")) + " " + text(address.getAsJsonObject().get("lastname"))).trim();
            if (!name.isEmpty()) {
                return name;
            }
        }
        if (address != null && address.isJsonPrimitive() && address.getAsString().contains(",")) {
            return address.getAsString().substring(0, address.getAsString().indexOf(','));
        }
        for (JsonElement element : array(server.data(), "customers")) {
            JsonObject customer = element.getAsJsonObject();
            if ((int) number(customer.get("id")) == (int) number(order.get("customerId"))) {
                return (text(customer.get("firstname")) + " " + text(customer.get("lastname"))).trim();
            }
        }
        return "";
    }

    /** An address kept as one line, or as the store's address fields joined into one. */
    private static String address(JsonElement address) {
        if (address == null || address.isJsonNull()) {
            return "";
        }
        if (!address.isJsonObject()) {
            return text(address);
        }
        JsonObject fields = address.getAsJsonObject();
        List<String> parts = new ArrayList<>();
        String name = (text(fields.get("firstname")) + " " + text(fields.get("lastname"))).trim();
        String street = fields.has("street") && fields.get("street").isJsonArray() ? join(fields.getAsJsonArray("street")) : text(fields.get("street"));
        String region = text(fields.has("region") ? fields.get("region") : fields.get("regionName"));
        String country = text(fields.has("country_id") ? fields.get("country_id") : fields.get("countryId"));
        for (String part : new String[]{name, street, text(fields.get("city")), region, text(fields.get("postcode")), country, text(fields.get("telephone"))}) {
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

    // ----- wishlist -----

    /** One page of the customer's wishlist, in the order the items were added. */
    private static JsonObject wishList(StoreServer server, Map<String, String> form) {
        int storeId = StoreServer.storeId(form);
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : wishlist(server, StoreServer.intField(form, "customerId"))) {
            items.add(element.getAsJsonObject());
        }
        JsonArray rows = new JsonArray();
        for (JsonObject item : page(items, StoreServer.intField(form, "pageNumber"))) {
            int productId = (int) number(item.get("productId"));
            JsonObject product = findProduct(server, productId);
            JsonObject row = new JsonObject();
            row.addProperty("id", (int) number(item.get("itemId")));
            row.addProperty("productId", productId);
            row.addProperty("qty", item.has("qty") ? (int) number(item.get("qty")) : 1);
            if (product != null) {
                row.addProperty("name", text(StoreServer.localized(product.get("name"), storeId)));
                row.addProperty("price", server.formatPrice(CatalogEndpoints.finalPrice(server, product)));
                row.addProperty("thumbNail", text(product.get("image")));
            }
            rows.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("totalCount", items.size());
        reply.add("wishlistData", rows);
        return reply;
    }

    private static JsonObject removeFromWishlist(StoreServer server, Map<String, String> form) {
        JsonArray items = wishlist(server, StoreServer.intField(form, "customerId"));
        int itemId = StoreServer.intField(form, "itemId");
        for (int i = 0; i < items.size(); i++) {
            if ((int) number(items.get(i).getAsJsonObject().get("itemId")) == itemId) {
                items.remove(i);
                JsonObject reply = new JsonObject();
                reply.addProperty("message", "The product has been removed from your wishlist.");
                return reply;
            }
        }
        return failure("This item is not in your wishlist.");
    }

    /** The customer's wishlist items, made (empty) on first use. */
    private static JsonArray wishlist(StoreServer server, int customerId) {
        if (!server.data().has("wishlists")) {
            server.data().add("wishlists", new JsonObject());
        }
        JsonObject wishlists = server.data().getAsJsonObject("wishlists");
        String key = String.valueOf(customerId);
        if (!wishlists.has(key)) {
            wishlists.add(key, new JsonArray());
        }
        return wishlists.getAsJsonArray(key);
    }

    // ----- reviews -----

    /** The customer's reviews, newest first, one page of PAGE_SIZE. */
    private static JsonObject reviewList(StoreServer server, Map<String, String> form) {
        int storeId = StoreServer.storeId(form);
        int customerId = StoreServer.intField(form, "customerId");
        List<JsonObject> reviews = new ArrayList<>();
        for (JsonElement element : array(server.data(), "reviews")) {
            JsonObject review = element.getAsJsonObject();
            if ((int) number(review.get("customerId")) == customerId) {
                reviews.add(review);
            }
        }
        reviews.sort(Comparator.comparing((JsonObject review) -> number(review.get("id"))).reversed());
        JsonArray rows = new JsonArray();
        for (JsonObject review : page(reviews, StoreServer.intField(form, "pageNumber"))) {
            JsonObject row = new JsonObject();
            row.addProperty("id", (int) number(review.get("id")));
            row.addProperty("productName", productName(server, (int) number(review.get("productId")), storeId));
            row.addProperty("title", text(review.get("title")));
            row.addProperty("date", text(review.get("createdAt")));
            row.addProperty("status", text(review.get("status")));
            rows.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("reviewList", rows);
        reply.addProperty("totalCount", reviews.size());
        return reply;
    }

    private static JsonObject reviewDetails(StoreServer server, Map<String, String> form) {
        int storeId = StoreServer.storeId(form);
        int reviewId = StoreServer.intField(form, "reviewId");
        for (JsonElement element : array(server.data(), "reviews")) {
            JsonObject review = element.getAsJsonObject();
            if ((int) number(review.get("id")) != reviewId) {
                continue;
            }
            int productId = (int) number(review.get("productId"));
            JsonObject reply = new JsonObject();
            reply.addProperty("productId", productId);
            reply.addProperty("productName", productName(server, productId, storeId));
            reply.addProperty("title", text(review.get("title")));
            reply.addProperty("detail", text(review.get("detail")));
            reply.addProperty("nickname", text(review.get("nickname")));
            reply.addProperty("date", text(review.get("createdAt")));
            reply.add("ratingData", ratingData(server, review.get("ratings"), storeId));
            return reply;
        }
        return failure("There is no review " + reviewId + ".");
    }

    /**
     * A review's ratings as [{label, value}]: each saved pair {ratingId: optionId} becomes the
     * rating's name and its stars (the option's place among the rating's options, from 1).
     */
    private static JsonArray ratingData(StoreServer server, JsonElement ratings, int storeId) {
        JsonArray rows = new JsonArray();
        if (ratings != null && ratings.isJsonPrimitive()) {
            ratings = JsonParser.parseString(ratings.getAsString());
        }
        if (ratings == null || !ratings.isJsonObject()) {
            return rows;
        }
        for (Map.Entry<String, JsonElement> rating : ratings.getAsJsonObject().entrySet()) {
            String optionId = text(rating.getValue());
            JsonObject form = ratingForm(server, rating.getKey());
            JsonObject row = new JsonObject();
            if (form == null) {
                row.addProperty("label", "Rating " + rating.getKey());
                row.addProperty("value", number(rating.getValue()));
            } else {
                JsonArray values = array(form, "values");
                float stars = 0;
                for (int i = 0; i < values.size(); i++) {
                    if (text(values.get(i)).equals(optionId)) {
                        stars = i + 1;
                    }
                }
                row.addProperty("label", text(StoreServer.localized(form.get("name"), storeId)));
                row.addProperty("value", stars);
            }
            rows.add(row);
        }
        return rows;
    }

    /** The catalog's rating with this id ({id, name, values}), if the catalog seed has it. */
    private static JsonObject ratingForm(StoreServer server, String ratingId) {
        for (JsonElement element : array(server.data(), "ratingForm")) {
            if (text(element.getAsJsonObject().get("id")).equals(ratingId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    // ----- search -----

    /** The popular search terms, most searched first. */
    private static JsonObject searchTermList(StoreServer server, Map<String, String> form) {
        List<JsonObject> terms = new ArrayList<>();
        for (JsonElement element : array(server.data(), "searchTerms")) {
            terms.add(element.getAsJsonObject());
        }
        terms.sort(Comparator.comparing((JsonObject term) -> number(term.get("popularity"))).reversed()
                .thenComparing(term -> text(term.get("term"))));
        JsonArray rows = new JsonArray();
        for (JsonObject term : terms) {
            JsonObject row = new JsonObject();
            row.addProperty("term", text(term.get("term")));
            row.addProperty("popularity", (int) number(term.get("popularity")));
            rows.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("termList", rows);
        return reply;
    }

    /**
     * The advanced search form in the store view's language; a select field on category_ids
     * offers every category of the catalog.
     */
    private static JsonObject advancedSearchFormData(StoreServer server, Map<String, String> form) {
        int storeId = StoreServer.storeId(form);
        JsonArray fields = new JsonArray();
        for (JsonElement element : array(server.data(), "advancedSearchFields")) {
            JsonObject field = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("label", text(StoreServer.localized(field.get("label"), storeId)));
            row.addProperty("inputType", text(field.get("inputType")));
            row.addProperty("attributeCode", text(field.get("attributeCode")));
            if ("category_ids".equals(text(field.get("attributeCode")))) {
                JsonArray options = new JsonArray();
                addCategoryOptions(array(server.data(), "categories"), storeId, options);
                row.add("options", options);
            }
            fields.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("fieldList", fields);
        return reply;
    }

    private static void addCategoryOptions(JsonArray categories, int storeId, JsonArray options) {
        for (JsonElement element : categories) {
            JsonObject category = element.getAsJsonObject();
            JsonObject option = new JsonObject();
            option.addProperty("label", text(StoreServer.localized(category.get("name"), storeId)));
            option.addProperty("value", text(category.get("categoryId")));
            options.add(option);
            addCategoryOptions(array(category, "children"), storeId, options);
        }
    }

    // ----- notifications and CMS pages -----

    /** The notifications meant for the store view. */
    private static JsonObject notificationList(StoreServer server, Map<String, String> form) {
        int storeId = StoreServer.storeId(form);
        JsonArray rows = new JsonArray();
        for (JsonElement element : array(server.data(), "notifications")) {
            JsonObject notification = element.getAsJsonObject();
            if (notification.has("storeIds") && !notification.getAsJsonArray("storeIds").contains(new JsonPrimitive(storeId))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", text(notification.get("id")));
            row.addProperty("notificationType", text(notification.get("notificationType")));
            row.addProperty("title", text(StoreServer.localized(notification.get("title"), storeId)));
            row.addProperty("content", text(StoreServer.localized(notification.get("content"), storeId)));
            row.addProperty("banner", text(notification.get("banner")));
            if (notification.has("productId")) {
                int productId = (int) number(notification.get("productId"));
                row.addProperty("productId", productId);
                row.addProperty("productName", productName(server, productId, storeId));
            }
            if (notification.has("categoryId")) {
                int categoryId = (int) number(notification.get("categoryId"));
                row.addProperty("categoryId", categoryId);
                row.addProperty("categoryName", categoryName(array(server.data(), "categories"), categoryId, storeId));
            }
            rows.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("notificationList", rows);
        return reply;
    }

    /** The page of an "other" notification; the request names no store view, so the default one's. */
    private static JsonObject otherNotificationData(StoreServer server, Map<String, String> form) {
        for (JsonElement element : array(server.data(), "notifications")) {
            JsonObject notification = element.getAsJsonObject();
            if (text(notification.get("id")).equals(form.get("notificationId"))) {
                JsonObject reply = new JsonObject();
                reply.addProperty("title", text(StoreServer.localized(notification.get("title"), 1)));
                JsonElement page = notification.has("page") ? notification.get("page") : notification.get("content");
                reply.addProperty("content", text(StoreServer.localized(page, 1)));
                return reply;
            }
        }
        return failure("There is no notification " + form.get("notificationId") + ".");
    }

    /** A CMS page; the request names no store view, so in the default one's language. */
    private static JsonObject cmsData(StoreServer server, Map<String, String> form) {
        int id = StoreServer.intField(form, "id");
        for (JsonElement element : array(server.data(), "cmsPages")) {
            JsonObject page = element.getAsJsonObject();
            if ((int) number(page.get("id")) == id) {
                JsonObject contents = server.data().has("cmsPageContents") ? server.data().getAsJsonObject("cmsPageContents") : new JsonObject();
                JsonObject reply = new JsonObject();
                reply.addProperty("title", text(StoreServer.localized(page.get("title"), 1)));
                reply.addProperty("content", contents.has(String.valueOf(id)) ? text(StoreServer.localized(contents.get(String.valueOf(id)), 1)) : "");
                return reply;
            }
        }
        return failure("There is no page " + id + ".");
    }

    // ----- downloads -----

    /**
     * The downloadable links the customer bought: one row per link of each ordered downloadable
     * product (the catalog's productDetails links; only the chosen ones when the order item names
     * them), newest order first, one page of PAGE_SIZE. A link is available once its order is
     * processing or complete.
     */
    private static JsonObject myDownloadsList(StoreServer server, Map<String, String> form) {
        int customerId = StoreServer.intField(form, "customerId");
        JsonObject details = server.data().has("productDetails") ? server.data().getAsJsonObject("productDetails") : new JsonObject();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : customerOrders(server, customerId)) {
            int storeId = order.has("storeId") ? (int) number(order.get("storeId")) : 1;
            String status = text(order.get("status")).toLowerCase();
            for (JsonElement element : array(order, "items")) {
                JsonObject item = element.getAsJsonObject();
                int productId = (int) number(item.get("productId"));
                JsonElement product = details.get(String.valueOf(productId));
                if (product == null || !product.isJsonObject() || !product.getAsJsonObject().has("links")) {
                    continue;
                }
                JsonArray chosen = chosenLinks(item);
                for (JsonElement linkElement : array(product.getAsJsonObject().getAsJsonObject("links"), "linkData")) {
                    JsonObject link = linkElement.getAsJsonObject();
                    String linkId = text(link.get("id"));
                    if (chosen != null && !chosen.contains(new JsonPrimitive(linkId))) {
                        continue;
                    }
                    String fileName = fileName(productId, link);
                    JsonObject row = new JsonObject();
                    row.addProperty("incrementId", text(order.get("incrementId")));
                    row.addProperty("date", text(order.get("createdAt")));
                    row.addProperty("proName", productName(server, productId, storeId) + " - " + text(StoreServer.localized(link.get("title"), storeId)));
                    row.addProperty("status", status.equals("complete") || status.equals("processing") ? "Available" : "Pending");
                    row.addProperty("remainingDownloads", link.has("numberOfDownloads") ? text(link.get("numberOfDownloads")) : "Unlimited");
                    row.addProperty("url", server.baseUrl() + "media/downloadable/" + fileName);
                    row.addProperty("fileName", fileName);
                    row.addProperty("mimeType", link.has("mimeType") ? text(link.get("mimeType")) : "application/octet-stream");
                    rows.add(row);
                }
            }
        }
        JsonArray page = new JsonArray();
        for (JsonObject row : page(rows, StoreServer.intField(form, "pageNumber"))) {
            page.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("downloadsList", page);
        reply.addProperty("totalCount", rows.size());
        return reply;
    }

    /** A link's file name: its seed's fileName, else productId-linkId. */
    private static String fileName(int productId, JsonObject link) {
        return link.has("fileName") ? text(link.get("fileName")) : productId + "-" + text(link.get("id"));
    }

    /**
     * The file of the downloadable link with this file name, as {name, type, content}: made from
     * the link's seed entry (a PDF when its mimeType says so, else its text), or null.
     */
    static String[] linkFile(StoreServer server, String fileName) {
        JsonObject details = server.data().has("productDetails") ? server.data().getAsJsonObject("productDetails") : new JsonObject();
        for (Map.Entry<String, JsonElement> product : details.entrySet()) {
            JsonObject links = product.getValue().getAsJsonObject().has("links") ? product.getValue().getAsJsonObject().getAsJsonObject("links") : new JsonObject();
            for (JsonElement element : array(links, "linkData")) {
                JsonObject link = element.getAsJsonObject();
                if (fileName(Integer.parseInt(product.getKey()), link).equals(fileName)) {
                    String type = link.has("mimeType") ? text(link.get("mimeType")) : "application/octet-stream";
                    List<String> lines = new ArrayList<>();
                    lines.add(productName(server, Integer.parseInt(product.getKey()), 1));
                    lines.add(text(StoreServer.localized(link.get("title"), 1)));
                    return new String[]{fileName, type, type.equals("application/pdf") ? StoreServer.pdf(lines) : String.join("\n", lines) + "\n"};
                }
            }
        }
        return null;
    }

    /** The order information PDF (the order detail's download): the order as its detail page shows it. */
    static String[] orderInfo(StoreServer server, String incrementId) {
        JsonObject order = order(server, incrementId);
        if (order == null) {
            return null;
        }
        Map<String, String> form = new HashMap<>();
        form.put("incrementId", incrementId);
        form.put("storeId", text(order.get("storeId")));
        JsonObject details = orderDetails(server, form);
        List<String> lines = new ArrayList<>();
        lines.add("Order #" + incrementId + " - " + text(details.get("status")));
        lines.add("Placed on " + text(details.get("orderDate")) + " for " + shipTo(server, order));
        lines.add("Billing address: " + text(details.get("billingAddress")));
        lines.add("Shipping address: " + text(details.get("shippingAddress")));
        lines.add("Shipping method: " + text(details.get("shippingMethod")));
        lines.add("Payment method: " + text(details.get("paymentMethod")));
        for (JsonElement element : array(details, "items")) {
            JsonObject item = element.getAsJsonObject();
            lines.add(text(item.get("name")) + ": " + text(item.get("qty")) + " x " + text(item.get("price")) + " = " + text(item.get("subTotal")));
        }
        lines.add("Subtotal: " + text(details.get("subtotal")));
        lines.add("Shipping: " + text(details.get("shippingAmount")));
        lines.add("Grand total: " + text(details.get("grandTotal")));
        return new String[]{"order-" + incrementId + ".pdf", "application/pdf", StoreServer.pdf(lines)};
    }

    /** The link ids an order item names ({"links": [...]} in its params or options), or null. */
    private static JsonArray chosenLinks(JsonObject item) {
        for (String name : new String[]{"params", "options"}) {
            JsonElement params = item.get(name);
            if (params != null && params.isJsonPrimitive()) {
                try {
                    params = JsonParser.parseString(params.getAsString());
                } catch (RuntimeException e) {
                    continue;
                }
            }
            if (params != null && params.isJsonObject() && params.getAsJsonObject().has("links")) {
                // A list of link ids, or the app's {"0": id, ...}.
                JsonArray links = new JsonArray();
                JsonElement chosen = params.getAsJsonObject().get("links");
                for (Map.Entry<String, JsonElement> link : chosen.isJsonObject() ? chosen.getAsJsonObject().entrySet() : new JsonObject().entrySet()) {
                    links.add(text(link.getValue()));
                }
                for (JsonElement link : array(params.getAsJsonObject(), "links")) {
                    links.add(text(link));
                }
                return links.size() == 0 ? null : links;
            }
        }
        return null;
    }

    // ----- helpers -----

    /** Page pageNumber (from 1; 0 reads as 1) of PAGE_SIZE rows. */
    static <T> List<T> page(List<T> rows, int pageNumber) {
        int from = Math.max(pageNumber, 1) * PAGE_SIZE - PAGE_SIZE;
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(from + PAGE_SIZE, rows.size()));
    }

    private static JsonObject findProduct(StoreServer server, int productId) {
        for (JsonElement product : array(server.data(), "products")) {
            if ((int) number(product.getAsJsonObject().get("id")) == productId) {
                return product.getAsJsonObject();
            }
        }
        return null;
    }

    private static String productName(StoreServer server, int productId, int storeId) {
        JsonObject product = findProduct(server, productId);
        return product == null ? "" : text(StoreServer.localized(product.get("name"), storeId));
    }

    private static String categoryName(JsonArray categories, int categoryId, int storeId) {
        for (JsonElement element : categories) {
            JsonObject category = element.getAsJsonObject();
            if ((int) number(category.get("categoryId")) == categoryId) {
                return text(StoreServer.localized(category.get("name"), storeId));
            }
            String name = categoryName(array(category, "children"), categoryId, storeId);
            if (!name.isEmpty()) {
                return name;
            }
        }
        return "";
    }

    private static String join(JsonArray lines) {
        List<String> parts = new ArrayList<>();
        for (JsonElement line : lines) {
            if (!text(line).isEmpty()) {
                parts.add(text(line));
            }
        }
        return String.join(" ", parts);
    }
}
