/*
 * Part of the store stand-in (see StoreServer): the endpoints of cart and checkout: add to cart, cart details, remove, empty, move to wishlist, shipping, order review, place order.
 */
package store;

import static store.StoreServer.failure;
import static store.StoreServer.text;
import static store.StoreServer.number;
import static store.StoreServer.array;
import static store.StoreServer.intOf;
import static store.StoreServer.parse;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Keeps the carts in the shared data under "carts": one per guest quote ({quoteId, customerId 0,
 * items}) and one per customer ({quoteId, customerId, items}); an item is {itemId, productId, qty,
 * params}. "lastQuoteId" and "lastCartItemId" count the ids given out. The checkout steps store the addresses and the chosen methods on the cart; placing the
 * order appends it to "orders" (as the orders area reads them), takes the ordered quantities off
 * the products' stock and drops the cart. Moving an item to the wishlist adds it to
 * "wishlists" ({customerId: [{itemId, productId, qty}]}). This area's own seed (seed-cart.json)
 * holds the countries, the checkout form's settings, the shipping carriers and the payment methods.
 */
final class CartEndpoints {

    private CartEndpoints() {
    }

    static void register(StoreServer server) {
        server.endpoint("mobikulhttp/checkout/addToCart", (form, session) -> addToCart(server, form));
        server.endpoint("mobikulhttp/checkout/cartDetails", (form, session) -> cartDetails(server, form));
        server.endpoint("mobikulhttp/checkout/removeCartItem", (form, session) -> removeCartItem(server, form));
        server.endpoint("mobikulhttp/checkout/emptyCart", (form, session) -> emptyCart(server, form));
        server.endpoint("mobikulhttp/checkout/wishlistFromCart", (form, session) -> wishlistFromCart(server, form));
        server.endpoint("mobikulhttp/checkout/billingShippingInfo", (form, session) -> billingShippingInfo(server, form));
        server.endpoint("mobikulhttp/checkout/shippingMethods", (form, session) -> shippingMethods(server, form));
        server.endpoint("mobikulhttp/checkout/orderReviewData", (form, session) -> orderReviewData(server, form));
        server.endpoint("mobikulhttp/checkout/saveOrder", (form, session) -> saveOrder(server, form));
    }

    // ----- cart -----

    /**
     * Adds qty of the product to the cart: the customer's cart, else the guest quote sent, else a
     * new guest quote, whose id the reply carries. The same product with the same options adds to
     * its row. More than the product's stock is refused.
     */
    private static JsonObject addToCart(StoreServer server, Map<String, String> form) {
        int productId = StoreServer.intField(form, "productId");
        int qty = StoreServer.intField(form, "qty");
        JsonObject product = findProduct(server, productId);
        if (product == null) {
            return failure("This product is not available.");
        }
        if (qty < 1) {
            return failure("Please enter a quantity of at least 1.");
        }
        String params = normalizedParams(form.get("params"));
        if (text(product.get("typeId")).equals("grouped")) {
            // A grouped product goes into the cart as the products chosen on its page (super_group:
            // product id to quantity), each in its own row.
            JsonObject reply = failure("Please specify the quantity of the products.");
            Map<String, String> child = new HashMap<>(form);
            JsonElement group = parse(params).get("super_group");
            for (Map.Entry<String, JsonElement> chosen : group != null && group.isJsonObject() ? group.getAsJsonObject().entrySet() : new JsonObject().entrySet()) {
                child.put("productId", chosen.getKey());
                child.put("qty", text(chosen.getValue()));
                child.put("params", "{}");
                reply = addToCart(server, child);
                if (reply.has("success")) {
                    return reply;
                }
                child.put("quoteId", text(reply.get("quoteId")));
                reply.addProperty("message", name(product, StoreServer.storeId(form)) + " has been added to your cart.");
            }
            return reply;
        }
        JsonObject cart = cart(server, form, true);
        JsonObject row = null;
        int inCart = 0;
        for (JsonElement element : array(cart, "items")) {
            JsonObject item = element.getAsJsonObject();
            if (intOf(item, "productId") == productId) {
                inCart += intOf(item, "qty");
                if (text(item.get("params")).equals(params)) {
                    row = item;
                }
            }
        }
        if (inCart + qty > stock(product)) {
            return failure("The requested quantity of " + name(product, StoreServer.storeId(form)) + " is not available.");
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("itemId", nextItemId(server));
            row.addProperty("productId", productId);
            row.addProperty("qty", 0);
            row.addProperty("params", params);
            array(cart, "items").add(row);
        }
        row.addProperty("qty", intOf(row, "qty") + qty);
        JsonObject reply = new JsonObject();
        reply.addProperty("message", name(product, StoreServer.storeId(form)) + " has been added to your cart.");
        reply.addProperty("quoteId", intOf(cart, "customerId") == 0 ? intOf(cart, "quoteId") : 0);
        reply.addProperty("cartCount", count(cart));
        return reply;
    }

    /** The cart's rows with prices, its totals and whether it holds only virtual products. */
    private static JsonObject cartDetails(StoreServer server, Map<String, String> form) {
        int storeId = StoreServer.storeId(form);
        JsonObject cart = cart(server, form, false);
        JsonArray items = new JsonArray();
        for (JsonElement element : array(cart, "items")) {
            JsonObject item = element.getAsJsonObject();
            JsonObject product = findProduct(server, intOf(item, "productId"));
            int qty = intOf(item, "qty");
            JsonObject row = new JsonObject();
            row.addProperty("id", intOf(item, "itemId"));
            row.addProperty("productId", intOf(item, "productId"));
            JsonArray messages = new JsonArray();
            if (product == null) {
                row.addProperty("name", "");
                messages.add("This product is no longer sold.");
            } else {
                double price = price(server, product, item);
                row.addProperty("name", name(product, storeId));
                row.addProperty("image", text(product.get("image")));
                row.addProperty("price", server.formatPrice(price));
                row.addProperty("subTotal", server.formatPrice(price * qty));
                if (qty > stock(product)) {
                    messages.add("Only " + stock(product) + " left in stock.");
                }
            }
            row.addProperty("qty", String.valueOf(qty));
            row.add("messages", messages);
            items.add(row);
        }
        double subtotal = subtotal(server, cart);
        JsonObject reply = new JsonObject();
        reply.add("items", items);
        reply.addProperty("isVirtual", isVirtual(server, cart));
        reply.addProperty("subtotal", server.formatPrice(subtotal));
        reply.addProperty("grandTotal", server.formatPrice(subtotal));
        reply.addProperty("cartCount", count(cart));
        return reply;
    }

    private static JsonObject removeCartItem(StoreServer server, Map<String, String> form) {
        JsonObject cart = cart(server, form, false);
        if (removeItem(cart, StoreServer.intField(form, "itemId")) == null) {
            return failure("This item is not in your cart.");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "The item has been removed from your cart.");
        reply.addProperty("cartCount", count(cart));
        return reply;
    }

    private static JsonObject emptyCart(StoreServer server, Map<String, String> form) {
        JsonObject cart = cart(server, form, false);
        cart.add("items", new JsonArray());
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "Your cart is empty now.");
        reply.addProperty("cartCount", 0);
        return reply;
    }

    /**
     * Moves an item of the customer's cart into the customer's wishlist (where a product is kept
     * once).
     */
    private static JsonObject wishlistFromCart(StoreServer server, Map<String, String> form) {
        int customerId = StoreServer.intField(form, "customerId");
        if (customerId == 0) {
            return failure("Please log in to use the wishlist.");
        }
        JsonObject cart = cart(server, form, false);
        JsonObject item = removeItem(cart, StoreServer.intField(form, "itemId"));
        if (item == null) {
            return failure("This item is not in your cart.");
        }
        JsonArray wishlist = wishlist(server, customerId);
        boolean listed = false;
        for (JsonElement element : wishlist) {
            listed |= intOf(element.getAsJsonObject(), "productId") == intOf(item, "productId");
        }
        if (!listed) {
            JsonObject entry = new JsonObject();
            entry.addProperty("itemId", nextWishlistItemId(server));
            entry.addProperty("productId", intOf(item, "productId"));
            entry.addProperty("qty", intOf(item, "qty"));
            wishlist.add(entry);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "The item has been moved to your wishlist.");
        reply.addProperty("cartCount", count(cart));
        return reply;
    }

    // ----- checkout -----

    /**
     * The address step's form: the customer's saved addresses, the countries, the form settings
     * and the customer's name to start a new address with.
     */
    private static JsonObject billingShippingInfo(StoreServer server, Map<String, String> form) {
        int storeId = StoreServer.storeId(form);
        int customerId = StoreServer.intField(form, "customerId");
        JsonObject cart = cart(server, form, false);
        if (array(cart, "items").size() == 0) {
            return failure("Your cart is empty.");
        }
        JsonObject reply = new JsonObject();
        for (Map.Entry<String, JsonElement> setting : server.data().getAsJsonObject("checkoutForm").entrySet()) {
            reply.add(setting.getKey(), setting.getValue());
        }
        JsonArray addresses = new JsonArray();
        for (JsonObject address : savedAddresses(server, customerId)) {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", addressId(address));
            entry.addProperty("value", oneLine(server, address));
            addresses.add(entry);
        }
        reply.add("address", addresses);
        reply.add("countryData", StoreServer.localized(server.data().get("countries"), storeId));
        reply.addProperty("isVirtual", isVirtual(server, cart));
        JsonObject customer = customer(server, customerId);
        reply.addProperty("prefixValue", customer == null ? "" : text(customer.get("prefix")));
        reply.addProperty("firstName", customer == null ? "" : text(customer.get("firstname")));
        reply.addProperty("middleName", customer == null ? "" : text(customer.get("middlename")));
        reply.addProperty("lastName", customer == null ? "" : text(customer.get("lastname")));
        reply.addProperty("suffixValue", customer == null ? "" : text(customer.get("suffix")));
        return reply;
    }

    /**
     * Takes the billing and shipping data of the address step (a saved address by id, or a new
     * one), keeps them on the cart and answers with the shipping methods for the cart and the
     * payment methods.
     */
    private static JsonObject shippingMethods(StoreServer server, Map<String, String> form) {
        int storeId = StoreServer.storeId(form);
        int customerId = StoreServer.intField(form, "customerId");
        JsonObject cart = cart(server, form, false);
        if (array(cart, "items").size() == 0) {
            return failure("Your cart is empty.");
        }
        JsonObject billingData = parse(form.get("billingData"));
        JsonObject billing = address(server, customerId, billingData);
        String problem = missing(billing, customerId == 0);
        if (problem != null) {
            return failure("Billing address: " + problem);
        }
        JsonObject shipping = billing;
        if (!isVirtual(server, cart) && intOf(billingData, "useForShipping") == 0) {
            JsonObject shippingData = parse(form.get("shippingData"));
            if (intOf(shippingData, "sameAsBilling") == 0) {
                shipping = address(server, customerId, shippingData);
                problem = missing(shipping, false);
                if (problem != null) {
                    return failure("Shipping address: " + problem);
                }
            }
        }
        cart.add("billingAddress", billing);
        cart.add("shippingAddress", isVirtual(server, cart) ? null : shipping);
        cart.remove("shippingMethod");
        cart.remove("paymentMethod");

        JsonObject reply = new JsonObject();
        JsonArray carriers = new JsonArray();
        if (!isVirtual(server, cart)) {
            for (JsonObject carrier : carriers(server, cart)) {
                JsonObject row = new JsonObject();
                row.addProperty("title", text(StoreServer.localized(carrier.get("title"), storeId)));
                JsonArray methods = new JsonArray();
                for (JsonElement element : array(carrier, "methods")) {
                    JsonObject method = element.getAsJsonObject();
                    JsonObject option = new JsonObject();
                    option.addProperty("code", text(method.get("code")));
                    option.addProperty("label", text(StoreServer.localized(method.get("label"), storeId)));
                    option.addProperty("price", server.formatPrice(number(method.get("price"))));
                    methods.add(option);
                }
                row.add("method", methods);
                carriers.add(row);
            }
        }
        reply.add("shippingMethods", carriers);
        JsonArray payments = new JsonArray();
        for (JsonElement element : array(server.data(), "paymentMethods")) {
            JsonObject method = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("code", text(method.get("code")));
            row.addProperty("title", text(StoreServer.localized(method.get("title"), storeId)));
            payments.add(row);
        }
        reply.add("paymentMethods", payments);
        reply.addProperty("gdprEnable", false);
        return reply;
    }

    /** Keeps the chosen shipping and payment methods on the cart and sums up the order. */
    private static JsonObject orderReviewData(StoreServer server, Map<String, String> form) {
        int storeId = StoreServer.storeId(form);
        JsonObject cart = cart(server, form, false);
        if (array(cart, "items").size() == 0) {
            return failure("Your cart is empty.");
        }
        if (!cart.has("billingAddress")) {
            return failure("Please enter the billing address first.");
        }
        if (!isVirtual(server, cart)) {
            if (shippingMethod(server, cart, form.get("shippingMethod")) == null) {
                return failure("Please choose a shipping method.");
            }
            cart.addProperty("shippingMethod", form.get("shippingMethod"));
        }
        if (paymentMethod(server, form.get("method")) == null) {
            return failure("Please choose a payment method.");
        }
        cart.addProperty("paymentMethod", form.get("method"));

        JsonObject reply = new JsonObject();
        JsonArray items = new JsonArray();
        for (JsonElement element : array(cart, "items")) {
            JsonObject item = element.getAsJsonObject();
            JsonObject product = findProduct(server, intOf(item, "productId"));
            if (product == null) {
                return failure("Your cart holds a product that is no longer sold.");
            }
            double price = price(server, product, item);
            JsonObject row = new JsonObject();
            row.addProperty("name", name(product, storeId));
            row.addProperty("qty", intOf(item, "qty"));
            row.addProperty("price", server.formatPrice(price));
            row.addProperty("subTotal", server.formatPrice(price * intOf(item, "qty")));
            items.add(row);
        }
        reply.add("items", items);
        reply.addProperty("billingAddress", oneLine(server, cart.getAsJsonObject("billingAddress")));
        JsonElement shipping = cart.get("shippingAddress");
        reply.addProperty("shippingAddress", shipping == null || shipping.isJsonNull() ? "" : oneLine(server, shipping.getAsJsonObject()));
        reply.addProperty("shippingMethod", shippingTitle(server, cart, storeId));
        reply.addProperty("paymentMethod", text(StoreServer.localized(paymentMethod(server, form.get("method")).get("title"), storeId)));
        double subtotal = subtotal(server, cart);
        double shippingAmount = shippingAmount(server, cart);
        reply.addProperty("subtotal", server.formatPrice(subtotal));
        reply.addProperty("shippingAmount", server.formatPrice(shippingAmount));
        reply.addProperty("grandTotal", server.formatPrice(subtotal + shippingAmount));
        return reply;
    }

    /**
     * Turns the reviewed cart into a pending order with the next order number, takes the ordered
     * quantities off stock and drops the cart.
     */
    private static JsonObject saveOrder(StoreServer server, Map<String, String> form) {
        int storeId = StoreServer.storeId(form);
        JsonObject cart = cart(server, form, false);
        if (array(cart, "items").size() == 0) {
            return failure("Your cart is empty.");
        }
        if (!cart.has("billingAddress") || !cart.has("paymentMethod") || (!isVirtual(server, cart) && !cart.has("shippingMethod"))) {
            return failure("Please complete the checkout steps first.");
        }
        JsonArray items = new JsonArray();
        for (JsonElement element : array(cart, "items")) {
            JsonObject item = element.getAsJsonObject();
            JsonObject product = findProduct(server, intOf(item, "productId"));
            if (product == null) {
                return failure("Your cart holds a product that is no longer sold.");
            }
            if (intOf(item, "qty") > stock(product)) {
                return failure("The requested quantity of " + name(product, storeId) + " is not available.");
            }
            JsonObject row = new JsonObject();
            row.addProperty("productId", intOf(item, "productId"));
            row.add("name", product.get("name"));
            row.addProperty("qty", intOf(item, "qty"));
            row.addProperty("price", price(server, product, item));
            row.addProperty("params", text(item.get("params")));
            items.add(row);
        }
        for (JsonElement element : array(cart, "items")) {
            JsonObject item = element.getAsJsonObject();
            JsonObject product = findProduct(server, intOf(item, "productId"));
            product.addProperty("qty", stock(product) - intOf(item, "qty"));
        }
        double subtotal = subtotal(server, cart);
        double shippingAmount = shippingAmount(server, cart);
        JsonObject billing = cart.getAsJsonObject("billingAddress");
        JsonObject customer = customer(server, intOf(cart, "customerId"));

        JsonObject order = new JsonObject();
        order.addProperty("incrementId", nextIncrementId(server));
        order.addProperty("customerId", intOf(cart, "customerId"));
        order.addProperty("customerEmail", customer != null ? text(customer.get("email")) : text(billing.get("email")));
        order.addProperty("storeId", storeId);
        order.addProperty("status", "pending");
        order.addProperty("createdAt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        order.add("items", items);
        order.addProperty("subtotal", subtotal);
        order.addProperty("shippingAmount", shippingAmount);
        order.addProperty("grandTotal", subtotal + shippingAmount);
        order.add("billingAddress", billing);
        JsonElement shipping = cart.get("shippingAddress");
        if (shipping != null && !shipping.isJsonNull()) {
            order.add("shippingAddress", shipping);
            order.addProperty("shippingMethod", shippingTitle(server, cart, storeId));
        }
        order.addProperty("paymentMethod", text(StoreServer.localized(paymentMethod(server, text(cart.get("paymentMethod"))).get("title"), storeId)));
        if (!server.data().has("orders")) {
            server.data().add("orders", new JsonArray());
        }
        server.data().getAsJsonArray("orders").add(order);
        array(server.data(), "carts").remove(cart);

        JsonObject reply = new JsonObject();
        reply.addProperty("message", "Your order has been placed.");
        reply.addProperty("incrementId", text(order.get("incrementId")));
        reply.addProperty("canReorder", true);
        reply.addProperty("cartCount", 0);
        return reply;
    }

    // ----- for other areas -----

    /**
     * Moves the items of a guest quote into the customer's cart (a customer logging in keeps what
     * was added as a guest) and returns the customer's item count.
     */
    static int mergeGuestCart(StoreServer server, int quoteId, int customerId) {
        JsonObject customerCart = null;
        JsonObject guestCart = null;
        for (JsonElement element : array(server.data(), "carts")) {
            JsonObject cart = element.getAsJsonObject();
            if (customerId != 0 && intOf(cart, "customerId") == customerId) {
                customerCart = cart;
            } else if (quoteId != 0 && intOf(cart, "customerId") == 0 && intOf(cart, "quoteId") == quoteId) {
                guestCart = cart;
            }
        }
        if (guestCart == null || customerId == 0) {
            return customerCart == null ? 0 : count(customerCart);
        }
        if (customerCart == null) {
            guestCart.addProperty("customerId", customerId);
            return count(guestCart);
        }
        for (JsonElement element : array(guestCart, "items")) {
            JsonObject item = element.getAsJsonObject();
            JsonObject row = null;
            for (JsonElement existing : array(customerCart, "items")) {
                JsonObject candidate = existing.getAsJsonObject();
                if (intOf(candidate, "productId") == intOf(item, "productId") && text(candidate.get("params")).equals(text(item.get("params")))) {
                    row = candidate;
                }
            }
            if (row == null) {
                array(customerCart, "items").add(item);
            } else {
                row.addProperty("qty", intOf(row, "qty") + intOf(item, "qty"));
            }
        }
        array(server.data(), "carts").remove(guestCart);
        return count(customerCart);
    }

    // ----- helpers -----

    /**
     * The customer's cart when a customer id is sent, else the guest quote sent. With create, a
     * missing one is made (with the next quote id); without, an empty stand-in that is not kept.
     */
    private static JsonObject cart(StoreServer server, Map<String, String> form, boolean create) {
        int customerId = StoreServer.intField(form, "customerId");
        int quoteId = StoreServer.intField(form, "quoteId");
        if (!server.data().has("carts")) {
            server.data().add("carts", new JsonArray());
        }
        JsonArray carts = server.data().getAsJsonArray("carts");
        for (JsonElement element : carts) {
            JsonObject cart = element.getAsJsonObject();
            if (customerId != 0 ? intOf(cart, "customerId") == customerId
                    : intOf(cart, "customerId") == 0 && quoteId != 0 && intOf(cart, "quoteId") == quoteId) {
                return cart;
            }
        }
        JsonObject cart = new JsonObject();
        cart.addProperty("quoteId", create ? next(server, "lastQuoteId") : 0);
        cart.addProperty("customerId", customerId);
        cart.add("items", new JsonArray());
        if (create) {
            carts.add(cart);
        }
        return cart;
    }

    private static JsonObject removeItem(JsonObject cart, int itemId) {
        JsonArray items = array(cart, "items");
        for (int i = 0; i < items.size(); i++) {
            if (intOf(items.get(i).getAsJsonObject(), "itemId") == itemId) {
                return items.remove(i).getAsJsonObject();
            }
        }
        return null;
    }

    /** The cart's item count: the sum of its quantities. */
    private static int count(JsonObject cart) {
        int count = 0;
        for (JsonElement item : array(cart, "items")) {
            count += intOf(item.getAsJsonObject(), "qty");
        }
        return count;
    }

    private static double subtotal(StoreServer server, JsonObject cart) {
        double subtotal = 0;
        for (JsonElement element : array(cart, "items")) {
            JsonObject item = element.getAsJsonObject();
            JsonObject product = findProduct(server, intOf(item, "productId"));
            if (product != null) {
                subtotal += price(server, product, item) * intOf(item, "qty");
            }
        }
        return subtotal;
    }

    /** One item of the cart row, priced by the catalog's rules for its options and quantity. */
    private static double price(StoreServer server, JsonObject product, JsonObject item) {
        return CatalogEndpoints.unitPrice(server, product, text(item.get("params")), intOf(item, "qty"));
    }

    /** Virtual (or downloadable) products need no shipping; a cart of only those is virtual. */
    private static boolean isVirtual(StoreServer server, JsonObject cart) {
        if (array(cart, "items").size() == 0) {
            return false;
        }
        for (JsonElement element : array(cart, "items")) {
            JsonObject product = findProduct(server, intOf(element.getAsJsonObject(), "productId"));
            String type = product == null ? "" : text(product.get("typeId"));
            if (!type.equals("virtual") && !type.equals("downloadable")) {
                return false;
            }
        }
        return true;
    }

    /** The carriers that ship this cart: a method with a minimum subtotal only above it. */
    private static List<JsonObject> carriers(StoreServer server, JsonObject cart) {
        double subtotal = subtotal(server, cart);
        List<JsonObject> carriers = new ArrayList<>();
        for (JsonElement element : array(server.data(), "shippingCarriers")) {
            JsonObject carrier = element.getAsJsonObject().deepCopy();
            JsonArray methods = new JsonArray();
            for (JsonElement method : array(carrier, "methods")) {
                if (subtotal >= number(method.getAsJsonObject().get("minSubtotal"))) {
                    methods.add(method);
                }
            }
            if (methods.size() > 0) {
                carrier.add("methods", methods);
                carriers.add(carrier);
            }
        }
        return carriers;
    }

    /** The carrier and method of a method code the cart can use, or null. */
    private static JsonObject[] shippingMethod(StoreServer server, JsonObject cart, String code) {
        for (JsonObject carrier : carriers(server, cart)) {
            for (JsonElement method : array(carrier, "methods")) {
                if (text(method.getAsJsonObject().get("code")).equals(code)) {
                    return new JsonObject[]{carrier, method.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    private static double shippingAmount(StoreServer server, JsonObject cart) {
        JsonObject[] method = shippingMethod(server, cart, text(cart.get("shippingMethod")));
        return method == null ? 0 : number(method[1].get("price"));
    }

    /** "Carrier - Method", or "" for a virtual cart. */
    private static String shippingTitle(StoreServer server, JsonObject cart, int storeId) {
        JsonObject[] method = shippingMethod(server, cart, text(cart.get("shippingMethod")));
        return method == null ? "" : text(StoreServer.localized(method[0].get("title"), storeId)) + " - " + text(StoreServer.localized(method[1].get("label"), storeId));
    }

    private static JsonObject paymentMethod(StoreServer server, String code) {
        for (JsonElement element : array(server.data(), "paymentMethods")) {
            if (text(element.getAsJsonObject().get("code")).equals(code)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The address the step sent: the customer's saved address addressId, or its newAddress in the
     * store's address fields (firstname, lastname, street, city, region, region_id, postcode,
     * country_id, telephone, company, email).
     */
    private static JsonObject address(StoreServer server, int customerId, JsonObject data) {
        int addressId = intOf(data, "addressId");
        if (addressId != 0) {
            for (JsonObject saved : savedAddresses(server, customerId)) {
                if (addressId(saved) == addressId) {
                    return saved.deepCopy();
                }
            }
            return new JsonObject();
        }
        JsonObject sent = data.has("newAddress") && data.get("newAddress").isJsonObject() ? data.getAsJsonObject("newAddress") : new JsonObject();
        JsonObject address = new JsonObject();
        address.addProperty("firstname", text(sent.get("firstName")));
        address.addProperty("lastname", text(sent.get("lastName")));
        address.addProperty("company", text(sent.get("company")));
        address.addProperty("email", text(sent.get("email")));
        address.addProperty("telephone", text(sent.get("telephone")));
        JsonArray street = new JsonArray();
        for (JsonElement line : sent.has("street") && sent.get("street").isJsonArray() ? sent.getAsJsonArray("street") : new JsonArray()) {
            if (!text(line).trim().isEmpty()) {
                street.add(text(line).trim());
            }
        }
        address.add("street", street);
        address.addProperty("city", text(sent.get("city")));
        address.addProperty("postcode", text(sent.get("postcode")));
        address.addProperty("country_id", text(sent.get("country_id")));
        int regionId = intOf(sent, "region_id");
        address.addProperty("region_id", regionId);
        address.addProperty("region", regionId != 0 ? regionName(server, regionId) : text(sent.get("region")));
        return address;
    }

    /** What a usable address lacks, or null; a guest's billing address also needs an email. */
    private static String missing(JsonObject address, boolean needsEmail) {
        if (text(address.get("firstname")).trim().isEmpty() || text(address.get("lastname")).trim().isEmpty()) {
            return "please enter the first and last name.";
        }
        if (needsEmail && !text(address.get("email")).matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return "please enter a valid email address.";
        }
        if (array(address, "street").size() == 0 || text(address.get("city")).trim().isEmpty()
                || text(address.get("postcode")).trim().isEmpty() || text(address.get("country_id")).isEmpty()) {
            return "please enter the street, city, postcode and country.";
        }
        if (text(address.get("telephone")).trim().isEmpty()) {
            return "please enter a telephone number.";
        }
        return null;
    }

    private static String regionName(StoreServer server, int regionId) {
        for (JsonElement country : array(server.data(), "countries")) {
            for (JsonElement state : array(country.getAsJsonObject(), "states")) {
                if (intOf(state.getAsJsonObject(), "region_id") == regionId) {
                    return text(state.getAsJsonObject().get("name"));
                }
            }
        }
        return "";
    }

    /**
     * The customer's saved addresses, as the customer area keeps them: under the customer
     * ("addresses") or in a top-level "addresses" list with a customerId.
     */
    private static List<JsonObject> savedAddresses(StoreServer server, int customerId) {
        List<JsonObject> addresses = new ArrayList<>();
        if (customerId == 0) {
            return addresses;
        }
        JsonObject customer = customer(server, customerId);
        if (customer != null) {
            for (JsonElement address : array(customer, "addresses")) {
                addresses.add(address.getAsJsonObject());
            }
        }
        for (JsonElement element : array(server.data(), "addresses")) {
            if (intOf(element.getAsJsonObject(), "customerId") == customerId) {
                addresses.add(element.getAsJsonObject());
            }
        }
        return addresses;
    }

    private static int addressId(JsonObject address) {
        return address.has("entity_id") ? intOf(address, "entity_id") : intOf(address, "id");
    }

    /** An address in one line: name, street, city, region, postcode, country. */
    private static String oneLine(StoreServer server, JsonObject address) {
        List<String> parts = new ArrayList<>();
        parts.add((text(address.get("firstname")) + " " + text(address.get("lastname"))).trim());
        List<String> street = new ArrayList<>();
        for (JsonElement line : array(address, "street")) {
            street.add(text(line));
        }
        if (!address.has("street") || !address.get("street").isJsonArray()) {
            street.add(text(address.get("street")));
        }
        parts.add(String.join(" ", street).trim());
        parts.add(text(address.get("city")));
        parts.add(text(address.get("region")));
        parts.add(text(address.get("postcode")));
        parts.add(text(address.get("country_id")));
        List<String> filled = new ArrayList<>();
        for (String part : parts) {
            if (!part.isEmpty()) {
                filled.add(part);
            }
        }
        return String.join(", ", filled);
    }

    private static JsonObject customer(StoreServer server, int customerId) {
        for (JsonElement element : array(server.data(), "customers")) {
            if (intOf(element.getAsJsonObject(), "id") == customerId) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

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

    private static int nextWishlistItemId(StoreServer server) {
        int max = 0;
        for (Map.Entry<String, JsonElement> list : server.data().getAsJsonObject("wishlists").entrySet()) {
            for (JsonElement item : list.getValue().getAsJsonArray()) {
                max = Math.max(max, intOf(item.getAsJsonObject(), "itemId"));
            }
        }
        return max + 1;
    }

    private static int nextItemId(StoreServer server) {
        return next(server, "lastCartItemId");
    }

    /**
     * Counts on from the number kept in the data under key, so an id is never given out twice,
     * even after its cart is gone.
     */
    private static int next(StoreServer server, String key) {
        int next = server.data().has(key) ? server.data().get(key).getAsInt() + 1 : 1;
        server.data().addProperty(key, next);
        return next;
    }

    /** One more than the highest order number so far, 9 digits. */
    private static String nextIncrementId(StoreServer server) {
        long max = 100000000L;
        for (JsonElement order : array(server.data(), "orders")) {
            try {
                max = Math.max(max, Long.parseLong(text(order.getAsJsonObject().get("incrementId"))));
            } catch (NumberFormatException e) {
                // not a numbered order
            }
        }
        return String.format(Locale.US, "%09d", max + 1);
    }

    /** The options JSON as sent, "{}" when none; compared as text to merge rows. */
    private static String normalizedParams(String params) {
        if (params == null || params.trim().isEmpty() || params.equals("null")) {
            return "{}";
        }
        try {
            return JsonParser.parseString(params).toString();
        } catch (RuntimeException e) {
            return "{}";
        }
    }

    private static JsonObject findProduct(StoreServer server, int productId) {
        for (JsonElement product : array(server.data(), "products")) {
            if (intOf(product.getAsJsonObject(), "id") == productId) {
                return product.getAsJsonObject();
            }
        }
        return null;
    }

    private static int stock(JsonObject product) {
        return product.has("qty") ? intOf(product, "qty") : Integer.MAX_VALUE;
    }

    private static String name(JsonObject product, int storeId) {
        return text(StoreServer.localized(product.get("name"), storeId));
    }

}
