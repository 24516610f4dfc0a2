/*
 * Part of the store stand-in (see StoreServer): the endpoints of marketplace buyer side: landing page, seller list, profiles, reviews, contact, become a seller, ask the admin.
 * Data: seed-marketplace.json (sellers, their reviews, the landing and seller list page texts, the
 * marketplace products, which join the catalog's products at start).
 */
package store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class MarketplaceEndpoints {

    /** Products in one page of a seller's collection. */
    static final int PAGE_SIZE = 10;
    /** Products in a seller's strip on the landing page and on the profile page. */
    private static final int RECENT_PRODUCTS = 4;
    /** Reviews shown on the profile page. */
    private static final int RECENT_REVIEWS = 3;

    private MarketplaceEndpoints() {
    }

    static void register(StoreServer server) {
        // Marketplace products are catalog products with a seller: the product page, cart and
        // wishlist find them with the others.
        for (JsonElement product : server.data().getAsJsonArray("marketplaceProducts")) {
            server.data().getAsJsonArray("products").add(product);
        }
        server.endpoint("mobikulmphttp/marketplace/landingPageData", (form, session) -> landingPage(server, form));
        server.endpoint("mobikulmphttp/marketplace/sellerList", (form, session) -> sellerList(server, form));
        server.endpoint("mobikulmphttp/marketplace/profileData", (form, session) -> profile(server, form));
        server.endpoint("mobikulmphttp/marketplace/reviewList", (form, session) -> reviewList(server, form));
        server.endpoint("mobikulmphttp/marketplace/saveReview", (form, session) -> saveReview(server, form));
        server.endpoint("mobikulmphttp/marketplace/contactSeller", (form, session) -> contactSeller(server, form));
        server.endpoint("mobikulmphttp/marketplace/askQuestion", (form, session) -> askQuestion(server, form));
        server.endpoint("mobikulhttp/marketplace/becomepartner", (form, session) -> becomePartner(server, form));
        server.endpoint("mobikulmphttp/marketplace/productCollection", (form, session) -> productCollection(server, form));
    }

    // ----- endpoints -----

    private static JsonObject landingPage(StoreServer server, Map<String, String> form) {
        int storeId = StoreServer.storeId(form);
        JsonObject reply = StoreServer.localized(server.data().get("marketplaceLanding"), storeId).getAsJsonObject();
        JsonArray sellerList = new JsonArray();
        for (JsonObject seller : approvedSellers(server)) {
            int sellerId = seller.get("sellerId").getAsInt();
            List<JsonObject> products = sellerProducts(server, sellerId);
            JsonObject card = new JsonObject();
            card.addProperty("sellerId", sellerId);
            card.addProperty("shopTitle", seller.get("shopTitle").getAsString());
            card.addProperty("profileImage", seller.get("logo").getAsString());
            card.addProperty("dominantColor", seller.get("profileDominantColor").getAsString());
            card.addProperty("productCount", products.size());
            JsonArray productList = new JsonArray();
            for (JsonObject product : products.subList(0, Math.min(RECENT_PRODUCTS, products.size()))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", product.get("id").getAsInt());
                item.add("name", StoreServer.localized(product.get("name"), storeId));
                item.addProperty("imageUrl", product.get("image").getAsString());
                item.addProperty("dominantColor", seller.get("profileDominantColor").getAsString());
                productList.add(item);
            }
            card.add("productList", productList);
            sellerList.add(card);
        }
        reply.getAsJsonObject("layout1").add("sellerList", sellerList);
        return reply;
    }

    /** The approved sellers whose shop title contains storeName (any case); all for an empty one. */
    private static JsonObject sellerList(StoreServer server, Map<String, String> form) {
        int storeId = StoreServer.storeId(form);
        String query = form.getOrDefault("storeName", "").trim().toLowerCase(Locale.ROOT);
        JsonObject reply = StoreServer.localized(server.data().get("sellerListPage"), storeId).getAsJsonObject();
        JsonArray sellerList = new JsonArray();
        for (JsonObject seller : approvedSellers(server)) {
            String title = seller.get("shopTitle").getAsString();
            if (!title.toLowerCase(Locale.ROOT).contains(query)) {
                continue;
            }
            int sellerId = seller.get("sellerId").getAsInt();
            JsonObject row = new JsonObject();
            row.addProperty("sellerId", sellerId);
            row.addProperty("shopTitle", title);
            row.addProperty("sellerIcon", seller.get("logo").getAsString());
            row.addProperty("dominantColor", seller.get("profileDominantColor").getAsString());
            row.addProperty("sellerProductCount", sellerProducts(server, sellerId).size());
            sellerList.add(row);
        }
        reply.add("sellerList", sellerList);
        return reply;
    }

    private static JsonObject profile(StoreServer server, Map<String, String> form) {
        int storeId = StoreServer.storeId(form);
        int sellerId = StoreServer.intField(form, "sellerId");
        JsonObject seller = approvedSeller(server, sellerId);
        if (seller == null) {
            return failure("No such seller.");
        }
        List<JsonObject> reviews = reviews(server, sellerId);
        JsonObject reply = new JsonObject();
        reply.addProperty("sellerStoreName", seller.get("shopTitle").getAsString());
        reply.addProperty("sellerProfileImage", seller.get("logo").getAsString());
        reply.addProperty("profileDominantColor", seller.get("profileDominantColor").getAsString());
        reply.addProperty("sellerBannerImage", seller.get("banner").getAsString());
        reply.addProperty("bannerDominantColor", seller.get("bannerDominantColor").getAsString());
        JsonObject location = new JsonObject();
        location.addProperty("label", seller.get("location").getAsString());
        reply.add("sellerLocation", location);
        reply.add("sellerStoreDescription", StoreServer.localized(seller.get("description"), storeId));
        reply.add("returnPolicy", StoreServer.localized(seller.get("returnPolicy"), storeId));
        reply.add("shippingPolicy", StoreServer.localized(seller.get("shippingPolicy"), storeId));
        reply.add("averageRatingData", averageRatings(reviews));
        reply.addProperty("averageRatingCount", ratingSummary(reviews));
        JsonArray recentRating = new JsonArray();
        for (int i = reviews.size() - 1; i >= 0 && recentRating.size() < RECENT_REVIEWS; i--) {
            recentRating.add(reviewItem(reviews.get(i)));
        }
        reply.add("recentRating", recentRating);
        addCanReview(reply, StoreServer.intField(form, "customerId"), sellerId, reviews);
        List<JsonObject> products = sellerProducts(server, sellerId);
        JsonArray productList = new JsonArray();
        for (JsonObject product : products.subList(0, Math.min(RECENT_PRODUCTS, products.size()))) {
            productList.add(server.productSummary(product, storeId));
        }
        reply.add("productList", productList);
        return reply;
    }

    /** All reviews of the seller, newest first. */
    private static JsonObject reviewList(StoreServer server, Map<String, String> form) {
        int sellerId = StoreServer.intField(form, "sellerId");
        if (approvedSeller(server, sellerId) == null) {
            return failure("No such seller.");
        }
        List<JsonObject> reviews = reviews(server, sellerId);
        JsonArray reviewList = new JsonArray();
        for (int i = reviews.size() - 1; i >= 0; i--) {
            reviewList.add(reviewItem(reviews.get(i)));
        }
        JsonObject reply = new JsonObject();
        reply.add("reviewList", reviewList);
        addCanReview(reply, StoreServer.intField(form, "customerId"), sellerId, reviews);
        return reply;
    }

    /** Ratings arrive as 20 to 100 (stars times 20). The saved review joins the seller's list. */
    private static JsonObject saveReview(StoreServer server, Map<String, String> form) {
        int sellerId = StoreServer.intField(form, "sellerId");
        int customerId = StoreServer.intField(form, "customerId");
        if (approvedSeller(server, sellerId) == null) {
            return failure("No such seller.");
        }
        if (customer(server, customerId) == null) {
            return failure("Please log in to write a review.");
        }
        String canReviewMsg = canReviewMessage(customerId, sellerId, reviews(server, sellerId));
        if (canReviewMsg != null) {
            return failure(canReviewMsg);
        }
        String nickName = form.getOrDefault("nickName", "").trim();
        String summary = form.getOrDefault("summary", "").trim();
        String details = form.getOrDefault("details", "").trim();
        if (nickName.isEmpty() || summary.isEmpty() || details.isEmpty()) {
            return failure("Please fill in the nickname, summary and review.");
        }
        JsonObject review = new JsonObject();
        for (String rating : new String[]{"price", "value", "quality"}) {
            int value = StoreServer.intField(form, rating);
            if (value < 20 || value > 100) {
                return failure("Please rate the seller's " + rating + " from 1 to 5 stars.");
            }
            review.addProperty(rating, value);
        }
        JsonArray all = server.data().getAsJsonArray("sellerReviews");
        int id = 0;
        for (JsonElement other : all) {
            id = Math.max(id, other.getAsJsonObject().get("id").getAsInt());
        }
        review.addProperty("id", id + 1);
        review.addProperty("sellerId", sellerId);
        review.addProperty("customerId", customerId);
        review.addProperty("customerEmail", form.getOrDefault("customerEmail", ""));
        review.addProperty("nickName", nickName);
        review.addProperty("summary", summary);
        review.addProperty("details", details);
        all.add(review);
        return message("Thank you! Your review has been saved.");
    }

    private static JsonObject contactSeller(StoreServer server, Map<String, String> form) {
        int sellerId = StoreServer.intField(form, "sellerId");
        if (approvedSeller(server, sellerId) == null) {
            return failure("No such seller.");
        }
        JsonObject message = new JsonObject();
        for (String field : new String[]{"customerName", "customerEmail", "subject", "query"}) {
            String value = form.getOrDefault(field, "").trim();
            if (value.isEmpty()) {
                return failure("Please fill in your name, email, subject and question.");
            }
            message.addProperty(field, value);
        }
        if (!message.get("customerEmail").getAsString().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return failure("Please enter a valid email address.");
        }
        message.addProperty("sellerId", sellerId);
        message.addProperty("productId", StoreServer.intField(form, "productId"));
        server.data().getAsJsonArray("sellerContactMessages").add(message);
        return message("Your message has been sent to the seller.");
    }

    private static JsonObject askQuestion(StoreServer server, Map<String, String> form) {
        int customerId = StoreServer.intField(form, "customerId");
        if (customer(server, customerId) == null) {
            return failure("Please log in to ask the admin.");
        }
        String subject = form.getOrDefault("subject", "").trim();
        String query = form.getOrDefault("query", "").trim();
        if (subject.isEmpty() || query.isEmpty()) {
            return failure("Please fill in the subject and your question.");
        }
        JsonObject question = new JsonObject();
        question.addProperty("customerId", customerId);
        question.addProperty("subject", subject);
        question.addProperty("query", query);
        server.data().getAsJsonArray("adminQuestions").add(question);
        return message("Your question has been sent to the admin.");
    }

    /**
     * Files the customer's request for a shop: the shop waits for approval (status "pending", not
     * listed) and the customer is marked as a pending seller.
     */
    private static JsonObject becomePartner(StoreServer server, Map<String, String> form) {
        JsonObject customer = customer(server, StoreServer.intField(form, "customerId"));
        if (customer == null) {
            return failure("Please log in to become a seller.");
        }
        if (customer.get("isSeller").getAsBoolean()) {
            return failure("You are already a seller.");
        }
        if (customer.get("isPendingSeller").getAsBoolean()) {
            return failure("Your seller request is awaiting approval.");
        }
        String shopTitle = form.getOrDefault("storeName", "").trim();
        String shopUrl = form.getOrDefault("storeUrl", "").trim().toLowerCase(Locale.ROOT);
        if (shopTitle.isEmpty() || shopUrl.isEmpty()) {
            return failure("Please enter the shop name and the shop URL.");
        }
        if (!shopUrl.matches("[a-z0-9-]+")) {
            return failure("The shop URL may contain only letters, digits and hyphens.");
        }
        for (JsonElement seller : server.data().getAsJsonArray("sellers")) {
            if (seller.getAsJsonObject().get("shopUrl").getAsString().equals(shopUrl)) {
                return failure("This shop URL is already taken.");
            }
        }
        JsonObject seller = new JsonObject();
        seller.addProperty("sellerId", customer.get("id").getAsInt());
        seller.addProperty("status", "pending");
        seller.addProperty("shopTitle", shopTitle);
        seller.addProperty("shopUrl", shopUrl);
        seller.addProperty("logo", "");
        seller.addProperty("profileDominantColor", "#EEEEEE");
        seller.addProperty("banner", "");
        seller.addProperty("bannerDominantColor", "#EEEEEE");
        seller.addProperty("location", "");
        seller.addProperty("description", "");
        seller.addProperty("returnPolicy", "");
        seller.addProperty("shippingPolicy", "");
        server.data().getAsJsonArray("sellers").add(seller);
        customer.addProperty("isPendingSeller", true);
        return message("Your request to become a seller has been sent. We will let you know once it is approved.");
    }

    /**
     * One page of the seller's products (pageNumber from 1), narrowed by filterData and offered the
     * filters of what is left as the catalog's lists are, in the order sortData asks for:
     * [code, direction] with code "name" or "price" and direction 0 (ascending) or 1 (descending),
     * as the catalog's sort dialog sends it.
     */
    private static JsonObject productCollection(StoreServer server, Map<String, String> form) {
        int storeId = StoreServer.storeId(form);
        int sellerId = StoreServer.intField(form, "sellerId");
        if (approvedSeller(server, sellerId) == null) {
            return failure("No such seller.");
        }
        Map<String, String> filters = CatalogEndpoints.filters(form.get("filterData"));
        List<JsonObject> products = new ArrayList<>();
        for (JsonObject product : sellerProducts(server, sellerId)) {
            if (CatalogEndpoints.matchesFilters(server, product, filters)) {
                products.add(product);
            }
        }
        JsonArray sort = sortData(form.get("sortData"));
        if (sort.size() > 0) {
            String attribute = sort.get(0).getAsString();
            Comparator<JsonObject> order = attribute.equals("price")
                    ? Comparator.comparingDouble(p -> p.get("price").getAsDouble())
                    : Comparator.comparing(p -> StoreServer.localized(p.get("name"), storeId).getAsString());
            if (sort.size() > 1 && sort.get(1).getAsString().equals("1")) {
                order = order.reversed();
            }
            products.sort(order);
        }
        int page = Math.max(1, StoreServer.intField(form, "pageNumber"));
        JsonArray collection = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(page * PAGE_SIZE, products.size()); i++) {
            collection.add(server.productSummary(products.get(i), storeId));
        }
        JsonObject reply = new JsonObject();
        reply.add("productCollection", collection);
        reply.addProperty("totalCount", products.size());
        JsonArray sortingData = new JsonArray();
        sortingData.add(sortOption("name", storeId == 2 ? "Nom" : "Name"));
        sortingData.add(sortOption("price", storeId == 2 ? "Prix" : "Price"));
        reply.add("sortingData", sortingData);
        reply.add("layeredData", CatalogEndpoints.layeredData(server, products, filters.keySet(), storeId));
        return reply;
    }

    // ----- data helpers -----

    private static List<JsonObject> approvedSellers(StoreServer server) {
        List<JsonObject> sellers = new ArrayList<>();
        for (JsonElement seller : server.data().getAsJsonArray("sellers")) {
            if (seller.getAsJsonObject().get("status").getAsString().equals("approved")) {
                sellers.add(seller.getAsJsonObject());
            }
        }
        return sellers;
    }

    private static JsonObject approvedSeller(StoreServer server, int sellerId) {
        for (JsonObject seller : approvedSellers(server)) {
            if (seller.get("sellerId").getAsInt() == sellerId) {
                return seller;
            }
        }
        return null;
    }

    private static JsonObject customer(StoreServer server, int customerId) {
        for (JsonElement customer : server.data().getAsJsonArray("customers")) {
            if (customer.getAsJsonObject().get("id").getAsInt() == customerId) {
                return customer.getAsJsonObject();
            }
        }
        return null;
    }

    /** The seller's products in the catalog, newest (highest id) first. */
    private static List<JsonObject> sellerProducts(StoreServer server, int sellerId) {
        List<JsonObject> products = new ArrayList<>();
        for (JsonElement product : server.data().getAsJsonArray("products")) {
            JsonObject object = product.getAsJsonObject();
            if (object.has("sellerId") && object.get("sellerId").getAsInt() == sellerId) {
                products.add(object);
            }
        }
        products.sort(Comparator.comparingInt((JsonObject p) -> p.get("id").getAsInt()).reversed());
        return products;
    }

    /** The seller's reviews, oldest first. */
    private static List<JsonObject> reviews(StoreServer server, int sellerId) {
        List<JsonObject> reviews = new ArrayList<>();
        for (JsonElement review : server.data().getAsJsonArray("sellerReviews")) {
            if (review.getAsJsonObject().get("sellerId").getAsInt() == sellerId) {
                reviews.add(review.getAsJsonObject());
            }
        }
        return reviews;
    }

    /** The three ratings of a review as stars (0 to 5). */
    private static JsonArray ratings(double price, double value, double quality) {
        JsonArray ratings = new JsonArray();
        ratings.add(labelValue("Price", price / 20));
        ratings.add(labelValue("Value", value / 20));
        ratings.add(labelValue("Quality", quality / 20));
        return ratings;
    }

    private static JsonArray averageRatings(List<JsonObject> reviews) {
        double price = 0, value = 0, quality = 0;
        for (JsonObject review : reviews) {
            price += review.get("price").getAsInt();
            value += review.get("value").getAsInt();
            quality += review.get("quality").getAsInt();
        }
        int n = Math.max(1, reviews.size());
        return ratings(price / n, value / n, quality / n);
    }

    /** e.g. "4.3 out of 5 (3 reviews)"; "No reviews yet" without any. */
    private static String ratingSummary(List<JsonObject> reviews) {
        if (reviews.isEmpty()) {
            return "No reviews yet";
        }
        double total = 0;
        for (JsonObject review : reviews) {
            total += review.get("price").getAsInt() + review.get("value").getAsInt() + review.get("quality").getAsInt();
        }
        double stars = total / (3 * 20.0 * reviews.size());
        return String.format(Locale.US, "%.1f out of 5 (%d %s)", stars, reviews.size(), reviews.size() == 1 ? "review" : "reviews");
    }

    private static JsonObject reviewItem(JsonObject review) {
        JsonObject item = new JsonObject();
        item.addProperty("title", review.get("summary").getAsString() + " - " + review.get("nickName").getAsString());
        item.addProperty("summary", review.get("details").getAsString());
        item.add("rating", ratings(review.get("price").getAsInt(), review.get("value").getAsInt(), review.get("quality").getAsInt()));
        return item;
    }

    /** Null when the customer may review the seller, else the reason why not. */
    private static String canReviewMessage(int customerId, int sellerId, List<JsonObject> reviews) {
        if (customerId == 0) {
            return "Please log in to write a review.";
        }
        if (customerId == sellerId) {
            return "You can't review your own shop.";
        }
        for (JsonObject review : reviews) {
            if (review.get("customerId").getAsInt() == customerId) {
                return "You have already reviewed this seller.";
            }
        }
        return null;
    }

    private static void addCanReview(JsonObject reply, int customerId, int sellerId, List<JsonObject> reviews) {
        String canReviewMsg = canReviewMessage(customerId, sellerId, reviews);
        reply.addProperty("canReview", canReviewMsg == null);
        reply.addProperty("canReviewMsg", canReviewMsg == null ? "" : canReviewMsg);
    }

    private static JsonObject labelValue(String label, double value) {
        JsonObject labelValue = new JsonObject();
        labelValue.addProperty("label", label);
        labelValue.addProperty("value", Math.round(value * 10) / 10.0);
        return labelValue;
    }

    private static JsonObject sortOption(String code, String label) {
        JsonObject option = new JsonObject();
        option.addProperty("code", code);
        option.addProperty("label", label);
        return option;
    }

    /** The app sends the sort choice as a JSON array's text; anything else sorts nothing. */
    private static JsonArray sortData(String text) {
        try {
            JsonElement parsed = com.google.gson.JsonParser.parseString(text == null ? "" : text);
            return parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    private static JsonObject message(String text) {
        JsonObject reply = new JsonObject();
        reply.addProperty("message", text);
        return reply;
    }

    private static JsonObject failure(String text) {
        JsonObject reply = message(text);
        reply.addProperty("success", false);
        return reply;
    }
}
