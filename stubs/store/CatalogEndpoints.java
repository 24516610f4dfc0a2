/*
 * Part of the store stand-in (see StoreServer): the endpoints of catalog: category product lists, product pages, search, wishlist adds from the catalog.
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
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Reads the shared "products" and "categories" (seed-catalog.json), and this area's own seed
 * (seed-product.json): "catalogExtraProducts" (a downloadable, a bundle and a grouped product,
 * added to "products" at start so the cart and wishlist find them), "productDetails" (per product
 * id: type, texts, attributes, gallery, special and tier prices, custom options, configurable
 * attributes, bundle options, grouped products, downloadable links and samples, related
 * products), "productAttributes" (the filterable attributes), "ratingForm", "reviewSettings" and
 * "catalogTexts". Changes the shared "wishlists" ({customerId: [{itemId, productId, qty}]}) and
 * "reviews" (a saved review is approved at once, so it shows on the product page and in the
 * customer's reviews).
 */
final class CatalogEndpoints {

    /** Products in one page of a catalog list. */
    static final int PAGE_SIZE = 4;
    /** Width of the price filter's ranges. */
    private static final double PRICE_STEP = 25;

    private CatalogEndpoints() {
    }

    static void register(StoreServer server) {
        for (JsonElement product : array(server.data(), "catalogExtraProducts")) {
            server.data().getAsJsonArray("products").add(product);
        }
        server.endpoint("mobikulhttp/catalog/categoryProductList", (form, session) -> categoryProductList(server, form));
        server.endpoint("mobikulhttp/catalog/productPageData", (form, session) -> productPageData(server, form));
        server.endpoint("mobikulhttp/catalog/addToWishlist", (form, session) -> addToWishlist(server, form));
        server.endpoint("mobikulhttp/catalog/saveReview", (form, session) -> saveReview(server, form));
    }

    // ----- catalog lists -----

    /**
     * One page of a list: a search (searchQuery), an advanced search (advancedSearch, the form's
     * query), a notification's products (notificationId) or a category with its sub-categories
     * (categoryId; 0 is the whole catalog). filterData [[values], [codes]] narrows it, sortData
     * [code, 0 ascending | 1 descending] orders it (by position when absent). The filters offered
     * are those of the narrowed list, less the ones applied.
     */
    private static JsonObject categoryProductList(StoreServer server, Map<String, String> form) {
        int storeId = StoreServer.storeId(form);
        int customerId = StoreServer.intField(form, "customerId");
        Map<String, String> filters = filters(form.get("filterData"));
        List<JsonObject> products = new ArrayList<>();
        for (JsonObject product : listProducts(server, form, storeId)) {
            if (matchesFilters(server, product, filters)) {
                products.add(product);
            }
        }
        sort(server, products, form.get("sortData"), storeId);
        int page = Math.max(1, StoreServer.intField(form, "pageNumber"));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(page * PAGE_SIZE, products.size()); i++) {
            rows.add(listRow(server, products.get(i), storeId, customerId));
        }
        JsonObject reply = new JsonObject();
        reply.add("productCollection", rows);
        reply.addProperty("totalCount", products.size());
        reply.add("sortingData", sortingData(server, storeId));
        reply.add("layeredData", layeredData(server, products, filters.keySet(), storeId));
        return reply;
    }

    private static List<JsonObject> listProducts(StoreServer server, Map<String, String> form, int storeId) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement element : array(server.data(), "products")) {
            all.add(element.getAsJsonObject());
        }
        List<JsonObject> products = new ArrayList<>();
        String query = form.get("searchQuery");
        String advanced = form.get("advancedSearch");
        String notificationId = form.get("notificationId");
        if (query != null && !query.trim().isEmpty()) {
            String needle = query.trim().toLowerCase(Locale.ROOT);
            for (JsonObject product : all) {
                if (name(product, storeId).toLowerCase(Locale.ROOT).contains(needle)
                        || text(localizedDetail(server, product, "shortDescription", storeId)).toLowerCase(Locale.ROOT).contains(needle)) {
                    products.add(product);
                }
            }
        } else if (advanced != null && !advanced.trim().isEmpty()) {
            JsonObject criteria = JsonParser.parseString(advanced).getAsJsonObject();
            for (JsonObject product : all) {
                if (matchesAdvancedSearch(server, product, criteria, storeId)) {
                    products.add(product);
                }
            }
        } else if (notificationId != null && !notificationId.isEmpty()) {
            JsonObject notification = null;
            for (JsonElement element : array(server.data(), "notifications")) {
                if (text(element.getAsJsonObject().get("id")).equals(notificationId)) {
                    notification = element.getAsJsonObject();
                }
            }
            for (JsonObject product : all) {
                if (notification == null) {
                    continue;
                }
                if (notification.has("productIds")) {
                    if (containsNumber(array(notification, "productIds"), intOf(product, "id"))) {
                        products.add(product);
                    }
                } else if (notification.has("categoryId")) {
                    if (inCategory(server, product, intOf(notification, "categoryId"))) {
                        products.add(product);
                    }
                } else if (notification.has("productId")) {
                    if (intOf(product, "id") == intOf(notification, "productId")) {
                        products.add(product);
                    }
                } else {
                    products.add(product);
                }
            }
        } else {
            int categoryId = StoreServer.intField(form, "categoryId");
            for (JsonObject product : all) {
                if (categoryId == 0 || inCategory(server, product, categoryId)) {
                    products.add(product);
                }
            }
        }
        return products;
    }

    /** In the category or one of its sub-categories. */
    private static boolean inCategory(StoreServer server, JsonObject product, int categoryId) {
        Set<Integer> ids = new HashSet<>();
        collectCategory(array(server.data(), "categories"), categoryId, false, ids);
        for (JsonElement id : array(product, "categoryIds")) {
            if (ids.contains((int) number(id))) {
                return true;
            }
        }
        return false;
    }

    private static void collectCategory(JsonArray categories, int categoryId, boolean inside, Set<Integer> ids) {
        for (JsonElement element : categories) {
            JsonObject category = element.getAsJsonObject();
            boolean here = inside || intOf(category, "categoryId") == categoryId;
            if (here) {
                ids.add(intOf(category, "categoryId"));
            }
            collectCategory(array(category, "children"), categoryId, here, ids);
        }
    }

    /**
     * Every field of the advanced search must match: a text field the name (or an attribute's
     * value), a price range the final price, a select field one of its ticked values (categories
     * or an attribute). Empty fields and unknown codes match everything.
     */
    private static boolean matchesAdvancedSearch(StoreServer server, JsonObject product, JsonObject criteria, int storeId) {
        for (Map.Entry<String, JsonElement> entry : criteria.entrySet()) {
            JsonObject field = entry.getValue().getAsJsonObject();
            String code = text(field.get("code"));
            String inputType = text(field.get("inputType"));
            if (inputType.equals("string")) {
                String value = text(field.get("value")).trim().toLowerCase(Locale.ROOT);
                if (value.isEmpty()) {
                    continue;
                }
                String subject = code.equals("name") ? name(product, storeId) : attributeLabel(server, code, attribute(server, product, code), storeId);
                if (!subject.toLowerCase(Locale.ROOT).contains(value)) {
                    return false;
                }
            } else if (inputType.equals("price")) {
                JsonObject range = field.getAsJsonObject("value");
                double price = finalPrice(server, product);
                String from = text(range.get("from")).trim();
                String to = text(range.get("to")).trim();
                if ((!from.isEmpty() && price < Double.parseDouble(from)) || (!to.isEmpty() && price > Double.parseDouble(to))) {
                    return false;
                }
            } else if (inputType.equals("select")) {
                Set<String> ticked = new HashSet<>();
                for (Map.Entry<String, JsonElement> option : field.getAsJsonObject("value").entrySet()) {
                    if (text(option.getValue()).equals("true")) {
                        ticked.add(option.getKey());
                    }
                }
                if (ticked.isEmpty()) {
                    continue;
                }
                boolean found = false;
                if (code.equals("category_ids")) {
                    for (String categoryId : ticked) {
                        found |= inCategory(server, product, Integer.parseInt(categoryId));
                    }
                } else {
                    found = ticked.contains(attribute(server, product, code));
                }
                if (!found) {
                    return false;
                }
            }
        }
        return true;
    }

    /** filterData [[values], [codes]] as code to value; anything else is no filter. */
    static Map<String, String> filters(String filterData) {
        Map<String, String> filters = new LinkedHashMap<>();
        if (filterData == null || filterData.trim().isEmpty()) {
            return filters;
        }
        JsonArray pairs = JsonParser.parseString(filterData).getAsJsonArray();
        if (pairs.size() == 2) {
            JsonArray values = pairs.get(0).getAsJsonArray();
            JsonArray codes = pairs.get(1).getAsJsonArray();
            for (int i = 0; i < Math.min(values.size(), codes.size()); i++) {
                filters.put(text(codes.get(i)), text(values.get(i)));
            }
        }
        return filters;
    }

    static boolean matchesFilters(StoreServer server, JsonObject product, Map<String, String> filters) {
        for (Map.Entry<String, String> filter : filters.entrySet()) {
            if (filter.getKey().equals("price")) {
                String[] range = filter.getValue().split("-");
                double price = finalPrice(server, product);
                if (price < Double.parseDouble(range[0]) || price >= Double.parseDouble(range[1])) {
                    return false;
                }
            } else if (!filter.getValue().equals(attribute(server, product, filter.getKey()))) {
                return false;
            }
        }
        return true;
    }

    private static void sort(StoreServer server, List<JsonObject> products, String sortData, int storeId) {
        String code = "position";
        int direction = 0;
        if (sortData != null && !sortData.trim().isEmpty()) {
            JsonArray criteria = JsonParser.parseString(sortData).getAsJsonArray();
            if (criteria.size() == 2) {
                code = text(criteria.get(0));
                direction = (int) number(criteria.get(1));
            }
        }
        Comparator<JsonObject> order;
        if (code.equals("name")) {
            order = Comparator.comparing((JsonObject product) -> name(product, storeId).toLowerCase(Locale.ROOT));
        } else if (code.equals("price")) {
            order = Comparator.comparingDouble((JsonObject product) -> finalPrice(server, product));
        } else {
            // Position: the order of the catalog's products.
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement element : array(server.data(), "products")) {
                all.add(element.getAsJsonObject());
            }
            order = Comparator.comparingInt(all::indexOf);
        }
        products.sort(direction == 0 ? order : order.reversed());
    }

    private static JsonObject listRow(StoreServer server, JsonObject product, int storeId, int customerId) {
        JsonObject row = new JsonObject();
        row.addProperty("id", intOf(product, "id"));
        row.addProperty("name", name(product, storeId));
        row.addProperty("formattedPrice", server.formatPrice(finalPrice(server, product)));
        row.addProperty("thumbNail", text(product.get("image")));
        JsonObject item = wishlistItem(server, customerId, intOf(product, "id"));
        row.addProperty("isInWishlist", item != null);
        row.addProperty("itemId", item == null ? "" : text(item.get("itemId")));
        return row;
    }

    private static JsonArray sortingData(StoreServer server, int storeId) {
        JsonArray sorting = new JsonArray();
        for (String code : new String[]{"position", "name", "price"}) {
            JsonObject row = new JsonObject();
            row.addProperty("code", code);
            row.addProperty("label", catalogText(server, code, storeId));
            sorting.add(row);
        }
        return sorting;
    }

    /**
     * The filters for a list: price ranges of PRICE_STEP, then each attribute, each value with the
     * number of the list's products that have it. Applied filters and values no product has are
     * left out.
     */
    static JsonArray layeredData(StoreServer server, List<JsonObject> products, Set<String> applied, int storeId) {
        JsonArray layered = new JsonArray();
        if (!applied.contains("price") && !products.isEmpty()) {
            TreeMap<Integer, Integer> ranges = new TreeMap<>();
            for (JsonObject product : products) {
                ranges.merge((int) (finalPrice(server, product) / PRICE_STEP), 1, Integer::sum);
            }
            JsonArray options = new JsonArray();
            for (Map.Entry<Integer, Integer> range : ranges.entrySet()) {
                double from = range.getKey() * PRICE_STEP;
                JsonObject option = new JsonObject();
                option.addProperty("id", String.format(Locale.US, "%.0f-%.0f", from, from + PRICE_STEP));
                option.addProperty("label", server.formatPrice(from) + " - " + server.formatPrice(from + PRICE_STEP));
                option.addProperty("count", range.getValue());
                options.add(option);
            }
            JsonObject price = new JsonObject();
            price.addProperty("code", "price");
            price.addProperty("label", catalogText(server, "price", storeId));
            price.add("options", options);
            layered.add(price);
        }
        for (JsonElement element : array(server.data(), "productAttributes")) {
            JsonObject attribute = element.getAsJsonObject();
            String code = text(attribute.get("code"));
            if (applied.contains(code)) {
                continue;
            }
            JsonArray options = new JsonArray();
            for (JsonElement optionElement : array(attribute, "options")) {
                JsonObject option = optionElement.getAsJsonObject();
                int count = 0;
                for (JsonObject product : products) {
                    if (text(option.get("id")).equals(attribute(server, product, code))) {
                        count++;
                    }
                }
                if (count > 0) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", text(option.get("id")));
                    row.addProperty("label", text(StoreServer.localized(option.get("label"), storeId)));
                    row.addProperty("count", count);
                    options.add(row);
                }
            }
            if (options.size() > 0) {
                JsonObject row = new JsonObject();
                row.addProperty("code", code);
                row.addProperty("label", text(StoreServer.localized(attribute.get("label"), storeId)));
                row.add("options", options);
                layered.add(row);
            }
        }
        return layered;
    }

    // ----- product page -----

    /**
     * The product page as the app's CatalogSingleProductData reads it: prices (the special price
     * when lower), texts, pictures, the options of the product's type, tier prices, approved
     * reviews, the rating form, related products, the customer's wishlist state and, for a
     * marketplace product, its seller.
     */
    private static JsonObject productPageData(StoreServer server, Map<String, String> form) {
        int storeId = StoreServer.storeId(form);
        int customerId = StoreServer.intField(form, "customerId");
        JsonObject product = findProduct(server, StoreServer.intField(form, "productId"));
        if (product == null) {
            return failure("This product is not available.");
        }
        int productId = intOf(product, "id");
        JsonObject details = details(server, productId);
        String typeId = typeId(server, product);
        double price = number(product.get("price"));
        double finalPrice = finalPrice(server, product);
        boolean available = stock(product) > 0;
        JsonObject reply = new JsonObject();
        reply.addProperty("id", productId);
        reply.addProperty("name", name(product, storeId));
        reply.addProperty("typeId", typeId);
        reply.addProperty("isAvailable", available);
        reply.addProperty("availability", catalogText(server, available ? "inStock" : "outOfStock", storeId));
        reply.addProperty("formattedPrice", server.formatPrice(price));
        reply.addProperty("hasSpecialPrice", finalPrice < price);
        JsonObject priceFormat = new JsonObject();
        priceFormat.addProperty("pattern", server.data().get("currencySymbol").getAsString() + "%s");
        priceFormat.addProperty("precision", 2);
        reply.add("priceFormat", priceFormat);
        reply.addProperty("shortDescription", text(localizedDetail(server, product, "shortDescription", storeId)));
        reply.addProperty("description", text(localizedDetail(server, product, "description", storeId)));
        reply.add("additionalInformation", additionalInformation(server, product, storeId));
        JsonArray gallery = new JsonArray();
        JsonArray pictures = array(details, "gallery");
        if (pictures.size() == 0) {
            pictures.add(text(product.get("image")));
        }
        for (JsonElement picture : pictures) {
            JsonObject image = new JsonObject();
            image.addProperty("smallImage", text(picture));
            image.addProperty("largeImage", text(picture));
            gallery.add(image);
        }
        reply.add("imageGallery", gallery);
        addReviews(server, reply, productId, storeId);
        JsonObject settings = server.data().has("reviewSettings") ? server.data().getAsJsonObject("reviewSettings") : new JsonObject();
        reply.add("ratingFormData", StoreServer.localized(array(server.data(), "ratingForm"), storeId));
        reply.addProperty("guestCanReview", settings.has("guestCanReview") && settings.get("guestCanReview").getAsBoolean());
        reply.addProperty("gdprEnable", settings.has("gdprEnable") && settings.get("gdprEnable").getAsBoolean());
        reply.addProperty("gdprDisplayOnReviewPages", settings.has("gdprDisplayOnReviewPages") && settings.get("gdprDisplayOnReviewPages").getAsBoolean());
        if (settings.has("gdprReviewInformation")) {
            reply.addProperty("gdprReviewInformationData", text(StoreServer.localized(settings.get("gdprReviewInformation"), storeId)));
        }
        JsonObject item = wishlistItem(server, customerId, productId);
        reply.addProperty("isInWishlist", item != null);
        reply.addProperty("itemId", item == null ? "" : text(item.get("itemId")));
        reply.add("customOptions", customOptions(server, details, finalPrice, storeId));
        JsonObject configurable = new JsonObject();
        configurable.addProperty("chooseText", catalogText(server, "chooseOption", storeId));
        if (typeId.equals("configurable")) {
            configurable.add("attributes", configurableAttributes(server, details, storeId));
        }
        reply.add("configurableData", configurable);
        // A bundle's price is the sum of its chosen options: it starts from 0 and shows the
        // default choice's total until the options change it.
        if (typeId.equals("bundle")) {
            reply.addProperty("priceType", "0");
            reply.add("bundleOptions", bundleOptions(server, details, storeId));
            finalPrice = 0;
        } else {
            reply.addProperty("priceType", "1");
        }
        reply.addProperty("finalPrice", finalPrice);
        reply.addProperty("formattedFinalPrice", server.formatPrice(typeId.equals("bundle") ? bundleDefaultTotal(details) : finalPrice));
        if (typeId.equals("grouped")) {
            reply.add("groupedData", groupedData(server, details, storeId));
        }
        if (typeId.equals("downloadable")) {
            addDownloadable(server, reply, details, storeId);
        }
        JsonArray tierPrices = new JsonArray();
        for (JsonElement element : array(details, "tierPrices")) {
            JsonObject tier = new JsonObject();
            tier.addProperty("qty", intOf(element.getAsJsonObject(), "qty"));
            tier.addProperty("formattedPrice", server.formatPrice(number(element.getAsJsonObject().get("price"))));
            tierPrices.add(tier);
        }
        reply.add("tierPrices", tierPrices);
        JsonArray related = new JsonArray();
        for (JsonElement id : array(details, "relatedProducts")) {
            JsonObject relatedProduct = findProduct(server, (int) number(id));
            if (relatedProduct != null) {
                related.add(listRow(server, relatedProduct, storeId, customerId));
            }
        }
        reply.add("relatedProductList", related);
        JsonObject seller = seller(server, intOf(product, "sellerId"));
        if (seller != null) {
            reply.add("seller", seller);
        }
        return reply;
    }

    private static JsonArray additionalInformation(StoreServer server, JsonObject product, int storeId) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : array(server.data(), "productAttributes")) {
            JsonObject attribute = element.getAsJsonObject();
            String code = text(attribute.get("code"));
            String value = attribute(server, product, code);
            if (!value.isEmpty()) {
                JsonObject row = new JsonObject();
                row.addProperty("label", text(StoreServer.localized(attribute.get("label"), storeId)));
                row.addProperty("value", attributeLabel(server, code, value, storeId));
                rows.add(row);
            }
        }
        return rows;
    }

    /** The product's approved reviews, newest first, with their average stars. */
    private static void addReviews(StoreServer server, JsonObject reply, int productId, int storeId) {
        List<JsonObject> reviews = new ArrayList<>();
        for (JsonElement element : array(server.data(), "reviews")) {
            JsonObject review = element.getAsJsonObject();
            if (intOf(review, "productId") == productId && text(review.get("status")).equals("Approved")) {
                reviews.add(review);
            }
        }
        reviews.sort(Comparator.comparingInt((JsonObject review) -> intOf(review, "id")).reversed());
        JsonArray rows = new JsonArray();
        double stars = 0;
        int ratings = 0;
        for (JsonObject review : reviews) {
            JsonArray reviewRatings = new JsonArray();
            JsonElement given = review.get("ratings");
            if (given != null && given.isJsonPrimitive()) {
                given = JsonParser.parseString(given.getAsString());
            }
            if (given != null && given.isJsonObject()) {
                for (Map.Entry<String, JsonElement> rating : given.getAsJsonObject().entrySet()) {
                    JsonObject ratingForm = ratingForm(server, rating.getKey());
                    if (ratingForm == null) {
                        continue;
                    }
                    // The stars are the chosen option's place among the rating's options.
                    int value = indexOf(array(ratingForm, "values"), text(rating.getValue())) + 1;
                    JsonObject row = new JsonObject();
                    row.addProperty("label", text(StoreServer.localized(ratingForm.get("name"), storeId)));
                    row.addProperty("value", value);
                    reviewRatings.add(row);
                    stars += value;
                    ratings++;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("title", text(review.get("title")));
            row.addProperty("details", text(review.get("detail")));
            row.addProperty("reviewBy", text(review.get("nickname")));
            String createdAt = text(review.get("createdAt"));
            row.addProperty("reviewOn", createdAt.length() >= 10 ? createdAt.substring(0, 10) : createdAt);
            row.add("ratings", reviewRatings);
            rows.add(row);
        }
        reply.add("reviewList", rows);
        reply.addProperty("reviewCount", reviews.size());
        reply.addProperty("rating", ratings == 0 ? 0 : stars / ratings);
    }

    private static JsonArray customOptions(StoreServer server, JsonObject details, double finalPrice, int storeId) {
        JsonArray options = new JsonArray();
        for (JsonElement element : array(details, "customOptions")) {
            JsonObject seed = element.getAsJsonObject();
            JsonObject option = new JsonObject();
            String optionId = text(seed.get("optionId"));
            option.addProperty("optionId", optionId);
            option.addProperty("title", text(StoreServer.localized(seed.get("title"), storeId)));
            option.addProperty("type", text(seed.get("type")));
            option.addProperty("isRequire", intOf(seed, "isRequire"));
            option.addProperty("priceType", text(seed.get("priceType")));
            option.addProperty("defaultPrice", number(seed.get("price")));
            option.addProperty("formatedDefaultPrice", server.formatPrice(optionPrice(seed, finalPrice)));
            if (seed.has("maxCharacters")) {
                option.addProperty("maxCharacters", text(seed.get("maxCharacters")));
            }
            JsonArray values = new JsonArray();
            for (JsonElement valueElement : array(seed, "values")) {
                JsonObject valueSeed = valueElement.getAsJsonObject();
                JsonObject value = new JsonObject();
                value.addProperty("optionId", optionId);
                value.addProperty("optionTypeId", text(valueSeed.get("optionTypeId")));
                value.addProperty("title", text(StoreServer.localized(valueSeed.get("title"), storeId)));
                value.addProperty("defaultPrice", number(valueSeed.get("price")));
                value.addProperty("defaultPriceType", text(valueSeed.get("priceType")));
                value.addProperty("formatedDefaultPrice", server.formatPrice(optionPrice(valueSeed, finalPrice)));
                values.add(value);
            }
            option.add("optionValues", values);
            options.add(option);
        }
        return options;
    }

    /**
     * What one item costs in a cart row of qty with the choices the product page sent (the cart's
     * params JSON), added up as the product page adds them: the final price, or the tier price for
     * qty when lower; a bundle instead the chosen selections times their quantities; plus the
     * chosen size (super_attribute), custom options (options) and downloadable links (links).
     */
    static double unitPrice(StoreServer server, JsonObject product, String params, int qty) {
        JsonObject chosen = parse(params);
        JsonObject details = details(server, intOf(product, "id"));
        double base = typeId(server, product).equals("bundle") ? 0 : finalPrice(server, product);
        double price = base;
        for (JsonElement tier : array(details, "tierPrices")) {
            if (qty >= intOf(tier.getAsJsonObject(), "qty") && number(tier.getAsJsonObject().get("price")) < price) {
                price = number(tier.getAsJsonObject().get("price"));
            }
        }
        for (JsonElement element : array(details, "bundleOptions")) {
            JsonObject option = element.getAsJsonObject();
            String optionId = text(option.get("optionId"));
            JsonElement qtys = chosenIn(chosen, "bundle_option_qty").get(optionId);
            for (JsonElement value : array(option, "values")) {
                if (picked(chosenIn(chosen, "bundle_option").get(optionId), text(value.getAsJsonObject().get("optionValueId")))) {
                    price += number(value.getAsJsonObject().get("price")) * (qtys == null ? intOf(value.getAsJsonObject(), "defaultQty") : (int) number(qtys));
                }
            }
        }
        for (JsonElement element : array(details, "configurableAttributes")) {
            JsonObject attribute = element.getAsJsonObject();
            for (JsonElement option : array(attribute, "options")) {
                if (picked(chosenIn(chosen, "super_attribute").get(text(attribute.get("id"))), text(option.getAsJsonObject().get("id")))) {
                    price += number(option.getAsJsonObject().get("price"));
                }
            }
        }
        for (JsonElement element : array(details, "customOptions")) {
            JsonObject option = element.getAsJsonObject();
            JsonElement value = chosenIn(chosen, "options").get(text(option.get("optionId")));
            if (!option.has("values") && value != null && !text(value).isEmpty()) {
                price += optionPrice(option, base);
            }
            for (JsonElement optionValue : array(option, "values")) {
                if (picked(value, text(optionValue.getAsJsonObject().get("optionTypeId")))) {
                    price += optionPrice(optionValue.getAsJsonObject(), base);
                }
            }
        }
        JsonObject links = details.has("links") ? details.getAsJsonObject("links") : new JsonObject();
        for (JsonElement link : array(links, "linkData")) {
            if (picked(chosen.get("links"), text(link.getAsJsonObject().get("id")))) {
                price += number(link.getAsJsonObject().get("price"));
            }
        }
        return price;
    }

    private static JsonObject chosenIn(JsonObject params, String key) {
        return params.has(key) && params.get(key).isJsonObject() ? params.getAsJsonObject(key) : new JsonObject();
    }

    /** Whether a choice sent as one id, a list of ids or an object of ids names id. */
    static boolean picked(JsonElement choice, String id) {
        JsonArray ids = new JsonArray();
        if (choice != null && choice.isJsonArray()) {
            ids = choice.getAsJsonArray();
        } else if (choice != null && choice.isJsonObject()) {
            for (Map.Entry<String, JsonElement> each : choice.getAsJsonObject().entrySet()) {
                ids.add(each.getValue());
            }
        } else if (choice != null && choice.isJsonPrimitive()) {
            ids.add(choice);
        }
        for (JsonElement each : ids) {
            if (text(each).equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** A fixed price, or a percent of the product's final price. */
    private static double optionPrice(JsonObject seed, double finalPrice) {
        double price = number(seed.get("price"));
        return text(seed.get("priceType")).equals("fixed") ? price : finalPrice * price / 100;
    }

    private static JsonArray configurableAttributes(StoreServer server, JsonObject details, int storeId) {
        JsonArray attributes = new JsonArray();
        for (JsonElement element : array(details, "configurableAttributes")) {
            JsonObject seed = element.getAsJsonObject();
            JsonObject attribute = new JsonObject();
            attribute.addProperty("id", text(seed.get("id")));
            attribute.addProperty("label", text(StoreServer.localized(seed.get("label"), storeId)));
            JsonArray options = new JsonArray();
            for (JsonElement optionElement : array(seed, "options")) {
                JsonObject optionSeed = optionElement.getAsJsonObject();
                JsonObject option = new JsonObject();
                option.addProperty("id", text(optionSeed.get("id")));
                option.addProperty("label", text(StoreServer.localized(optionSeed.get("label"), storeId)));
                option.addProperty("price", number(optionSeed.get("price")));
                option.addProperty("formatedPrice", server.formatPrice(number(optionSeed.get("price"))));
                option.add("products", array(optionSeed, "products"));
                options.add(option);
            }
            attribute.add("options", options);
            attributes.add(attribute);
        }
        return attributes;
    }

    private static JsonArray bundleOptions(StoreServer server, JsonObject details, int storeId) {
        JsonArray options = new JsonArray();
        for (JsonElement element : array(details, "bundleOptions")) {
            JsonObject seed = element.getAsJsonObject();
            JsonObject option = new JsonObject();
            String optionId = text(seed.get("optionId"));
            option.addProperty("optionId", optionId);
            option.addProperty("title", text(StoreServer.localized(seed.get("title"), storeId)));
            option.addProperty("type", text(seed.get("type")));
            option.addProperty("required", intOf(seed, "required"));
            JsonArray values = new JsonArray();
            for (JsonElement valueElement : array(seed, "values")) {
                JsonObject valueSeed = valueElement.getAsJsonObject();
                JsonObject child = findProduct(server, intOf(valueSeed, "productId"));
                JsonObject value = new JsonObject();
                value.addProperty("optionValueId", text(valueSeed.get("optionValueId")));
                value.addProperty("optionId", optionId);
                value.addProperty("title", child == null ? "" : name(child, storeId) + " +" + server.formatPrice(number(valueSeed.get("price"))));
                value.addProperty("price", number(valueSeed.get("price")));
                value.addProperty("isDefault", text(valueSeed.get("isDefault")));
                value.addProperty("defaultQty", intOf(valueSeed, "defaultQty"));
                values.add(value);
            }
            option.add("optionValues", values);
            options.add(option);
        }
        return options;
    }

    /** What the bundle's default choices cost together. */
    private static double bundleDefaultTotal(JsonObject details) {
        double total = 0;
        for (JsonElement element : array(details, "bundleOptions")) {
            for (JsonElement valueElement : array(element.getAsJsonObject(), "values")) {
                JsonObject value = valueElement.getAsJsonObject();
                if (text(value.get("isDefault")).equals("1")) {
                    total += number(value.get("price")) * intOf(value, "defaultQty");
                }
            }
        }
        return total;
    }

    private static JsonArray groupedData(StoreServer server, JsonObject details, int storeId) {
        JsonArray rows = new JsonArray();
        for (JsonElement id : array(details, "groupedProducts")) {
            JsonObject child = findProduct(server, (int) number(id));
            if (child == null) {
                continue;
            }
            double price = number(child.get("price"));
            double finalPrice = finalPrice(server, child);
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(intOf(child, "id")));
            row.addProperty("name", name(child, storeId));
            row.addProperty("price", price);
            row.addProperty("foramtedPrice", server.formatPrice(price));
            row.addProperty("specialPrice", finalPrice < price ? finalPrice : 0);
            row.addProperty("formattedSpecialPrice", server.formatPrice(finalPrice));
            row.addProperty("defaultQty", 1);
            row.addProperty("isAvailable", stock(child) > 0);
            row.addProperty("thumbNail", text(child.get("image")));
            rows.add(row);
        }
        return rows;
    }

    private static void addDownloadable(StoreServer server, JsonObject reply, JsonObject details, int storeId) {
        JsonObject linksSeed = details.has("links") ? details.getAsJsonObject("links") : new JsonObject();
        JsonObject links = new JsonObject();
        links.addProperty("title", text(StoreServer.localized(linksSeed.has("title") ? linksSeed.get("title") : new JsonObject(), storeId)));
        links.addProperty("linksPurchasedSeparately", intOf(linksSeed, "linksPurchasedSeparately"));
        JsonArray linkData = new JsonArray();
        for (JsonElement element : array(linksSeed, "linkData")) {
            JsonObject seed = element.getAsJsonObject();
            JsonObject link = new JsonObject();
            link.addProperty("id", text(seed.get("id")));
            link.addProperty("linkTitle", text(StoreServer.localized(seed.get("title"), storeId)));
            link.addProperty("price", number(seed.get("price")));
            link.addProperty("formatedPrice", server.formatPrice(number(seed.get("price"))));
            linkData.add(link);
        }
        links.add("linkData", linkData);
        reply.add("links", links);
        JsonObject samplesSeed = details.has("samples") ? details.getAsJsonObject("samples") : new JsonObject();
        JsonObject samples = new JsonObject();
        samples.addProperty("title", text(StoreServer.localized(samplesSeed.has("title") ? samplesSeed.get("title") : new JsonObject(), storeId)));
        JsonArray sampleData = new JsonArray();
        for (JsonElement element : array(samplesSeed, "sampleData")) {
            JsonObject sample = new JsonObject();
            sample.addProperty("sampleTitle", text(StoreServer.localized(element.getAsJsonObject().get("title"), storeId)));
            sampleData.add(sample);
        }
        samples.addProperty("hasSample", sampleData.size() > 0);
        samples.add("linkSampleData", sampleData);
        reply.add("samples", samples);
    }

    /** An approved seller with the average of its reviews' ratings in stars. */
    private static JsonObject seller(StoreServer server, int sellerId) {
        if (sellerId == 0) {
            return null;
        }
        for (JsonElement element : array(server.data(), "sellers")) {
            JsonObject seed = element.getAsJsonObject();
            if (intOf(seed, "sellerId") != sellerId || !text(seed.get("status")).equals("approved")) {
                continue;
            }
            double price = 0;
            double value = 0;
            double quality = 0;
            int count = 0;
            for (JsonElement reviewElement : array(server.data(), "sellerReviews")) {
                JsonObject review = reviewElement.getAsJsonObject();
                if (intOf(review, "sellerId") == sellerId) {
                    price += number(review.get("price"));
                    value += number(review.get("value"));
                    quality += number(review.get("quality"));
                    count++;
                }
            }
            JsonArray averages = new JsonArray();
            if (count > 0) {
                averages.add(labelValue("Price", price / count / 20));
                averages.add(labelValue("Value", value / count / 20));
                averages.add(labelValue("Quality", quality / count / 20));
            }
            JsonObject seller = new JsonObject();
            seller.addProperty("sellerId", sellerId);
            seller.addProperty("shopTitle", text(seed.get("shopTitle")));
            seller.add("averageRating", averages);
            return seller;
        }
        return null;
    }

    private static JsonObject labelValue(String label, double value) {
        JsonObject row = new JsonObject();
        row.addProperty("label", label);
        row.addProperty("value", value);
        return row;
    }

    // ----- wishlist and reviews -----

    /**
     * Adds the product to the logged-in customer's wishlist, with the options chosen on the
     * product page. A product already there keeps its item.
     */
    private static JsonObject addToWishlist(StoreServer server, Map<String, String> form) {
        int customerId = StoreServer.intField(form, "customerId");
        if (!customerExists(server, customerId)) {
            return failure("Please log in to use the wishlist.");
        }
        JsonObject product = findProduct(server, StoreServer.intField(form, "productId"));
        if (product == null) {
            return failure("This product is not available.");
        }
        String name = name(product, StoreServer.storeId(form));
        JsonObject reply = new JsonObject();
        JsonObject item = wishlistItem(server, customerId, intOf(product, "id"));
        // A product already in the wishlist is left as it is and its quantity is not changed,
        // whereas Magento's wishlist adds the new quantity to the existing item.
        if (item != null) {
            reply.addProperty("itemId", text(item.get("itemId")));
            reply.addProperty("message", name + " is already in your wishlist.");
            return reply;
        }
        JsonArray items = wishlist(server, customerId);
        item = new JsonObject();
        item.addProperty("itemId", nextWishlistItemId(server));
        item.addProperty("productId", intOf(product, "id"));
        item.addProperty("qty", 1);
        item.addProperty("options", form.get("params") == null ? "{}" : form.get("params"));
        items.add(item);
        reply.addProperty("itemId", text(item.get("itemId")));
        reply.addProperty("message", name + " has been added to your wishlist.");
        return reply;
    }

    /**
     * Saves a review of a product: nickname, title and text are needed, and a valid choice for
     * every rating of the rating form. Guests may review only when the store allows it.
     */
    private static JsonObject saveReview(StoreServer server, Map<String, String> form) {
        int customerId = StoreServer.intField(form, "customerId");
        JsonObject settings = server.data().has("reviewSettings") ? server.data().getAsJsonObject("reviewSettings") : new JsonObject();
        boolean guestCanReview = settings.has("guestCanReview") && settings.get("guestCanReview").getAsBoolean();
        if (!customerExists(server, customerId) && !guestCanReview) {
            return failure("Please log in to write a review.");
        }
        JsonObject product = findProduct(server, StoreServer.intField(form, "productId"));
        if (product == null) {
            return failure("This product is not available.");
        }
        String title = form.get("title") == null ? "" : form.get("title").trim();
        String detail = form.get("detail") == null ? "" : form.get("detail").trim();
        String nickname = form.get("nickname") == null ? "" : form.get("nickname").trim();
        if (title.isEmpty() || detail.isEmpty() || nickname.isEmpty()) {
            return failure("Please fill in your nickname, a summary and your review.");
        }
        JsonObject given = form.get("ratings") == null || form.get("ratings").trim().isEmpty()
                ? new JsonObject() : JsonParser.parseString(form.get("ratings")).getAsJsonObject();
        JsonObject ratings = new JsonObject();
        int storeId = StoreServer.storeId(form);
        for (JsonElement element : array(server.data(), "ratingForm")) {
            JsonObject rating = element.getAsJsonObject();
            String ratingId = text(rating.get("id"));
            String optionId = text(given.get(ratingId));
            if (indexOf(array(rating, "values"), optionId) < 0) {
                return failure("Please rate " + text(StoreServer.localized(rating.get("name"), storeId)) + ".");
            }
            ratings.addProperty(ratingId, optionId);
        }
        JsonArray reviews = array(server.data(), "reviews");
        server.data().add("reviews", reviews);
        int id = 0;
        for (JsonElement review : reviews) {
            id = Math.max(id, intOf(review.getAsJsonObject(), "id"));
        }
        JsonObject review = new JsonObject();
        review.addProperty("id", id + 1);
        review.addProperty("customerId", customerId);
        review.addProperty("productId", intOf(product, "id"));
        review.addProperty("storeId", storeId);
        review.addProperty("title", title);
        review.addProperty("detail", detail);
        review.addProperty("nickname", nickname);
        review.addProperty("createdAt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        // The review is stored as approved at once, whereas a Magento store saves a review
        // submitted from the storefront as pending until it is moderated.
        review.addProperty("status", "Approved");
        review.add("ratings", ratings);
        reviews.add(review);
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "Thank you, your review of " + name(product, storeId) + " has been saved.");
        return reply;
    }

    // ----- data helpers -----

    private static JsonObject findProduct(StoreServer server, int productId) {
        for (JsonElement element : array(server.data(), "products")) {
            if (intOf(element.getAsJsonObject(), "id") == productId) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The product's entry in productDetails, or an empty one. */
    private static JsonObject details(StoreServer server, int productId) {
        JsonObject all = server.data().has("productDetails") ? server.data().getAsJsonObject("productDetails") : new JsonObject();
        JsonElement details = all.get(String.valueOf(productId));
        return details != null && details.isJsonObject() ? details.getAsJsonObject() : new JsonObject();
    }

    private static String typeId(StoreServer server, JsonObject product) {
        JsonObject details = details(server, intOf(product, "id"));
        if (details.has("typeId")) {
            return text(details.get("typeId"));
        }
        return product.has("typeId") ? text(product.get("typeId")) : "simple";
    }

    /** The special price when there is a lower one, else the price. */
    static double finalPrice(StoreServer server, JsonObject product) {
        double price = number(product.get("price"));
        JsonObject details = details(server, intOf(product, "id"));
        if (details.has("specialPrice") && number(details.get("specialPrice")) < price) {
            return number(details.get("specialPrice"));
        }
        return price;
    }

    private static JsonElement localizedDetail(StoreServer server, JsonObject product, String key, int storeId) {
        JsonElement value = details(server, intOf(product, "id")).get(key);
        return value == null ? null : StoreServer.localized(value, storeId);
    }

    /** The product's value (an option id) of an attribute, "" when it has none. */
    private static String attribute(StoreServer server, JsonObject product, String code) {
        JsonObject details = details(server, intOf(product, "id"));
        return details.has("attributes") ? text(details.getAsJsonObject("attributes").get(code)) : "";
    }

    private static String attributeLabel(StoreServer server, String code, String optionId, int storeId) {
        for (JsonElement element : array(server.data(), "productAttributes")) {
            JsonObject attribute = element.getAsJsonObject();
            if (text(attribute.get("code")).equals(code)) {
                for (JsonElement option : array(attribute, "options")) {
                    if (text(option.getAsJsonObject().get("id")).equals(optionId)) {
                        return text(StoreServer.localized(option.getAsJsonObject().get("label"), storeId));
                    }
                }
            }
        }
        return optionId;
    }

    private static JsonObject ratingForm(StoreServer server, String ratingId) {
        for (JsonElement element : array(server.data(), "ratingForm")) {
            if (text(element.getAsJsonObject().get("id")).equals(ratingId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String catalogText(StoreServer server, String key, int storeId) {
        JsonObject texts = server.data().has("catalogTexts") ? server.data().getAsJsonObject("catalogTexts") : new JsonObject();
        return texts.has(key) ? text(StoreServer.localized(texts.get(key), storeId)) : key;
    }

    private static boolean customerExists(StoreServer server, int customerId) {
        for (JsonElement element : array(server.data(), "customers")) {
            if (intOf(element.getAsJsonObject(), "id") == customerId) {
                return true;
            }
        }
        return false;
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

    private static JsonObject wishlistItem(StoreServer server, int customerId, int productId) {
        if (customerId == 0 || !server.data().has("wishlists") || !server.data().getAsJsonObject("wishlists").has(String.valueOf(customerId))) {
            return null;
        }
        for (JsonElement element : wishlist(server, customerId)) {
            if (intOf(element.getAsJsonObject(), "productId") == productId) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** One more than the highest wishlist item id of any customer. */
    private static int nextWishlistItemId(StoreServer server) {
        int id = 0;
        for (Map.Entry<String, JsonElement> list : server.data().getAsJsonObject("wishlists").entrySet()) {
            for (JsonElement item : list.getValue().getAsJsonArray()) {
                id = Math.max(id, intOf(item.getAsJsonObject(), "itemId"));
            }
        }
        return id + 1;
    }

    private static int stock(JsonObject product) {
        return product.has("qty") ? intOf(product, "qty") : Integer.MAX_VALUE;
    }

    private static String name(JsonObject product, int storeId) {
        return text(StoreServer.localized(product.get("name"), storeId));
    }

    private static boolean containsNumber(JsonArray array, int value) {
        for (JsonElement element : array) {
            if ((int) number(element) == value) {
                return true;
            }
        }
        return false;
    }

    private static int indexOf(JsonArray array, String value) {
        for (int i = 0; i < array.size(); i++) {
            if (text(array.get(i)).equals(value)) {
                return i;
            }
        }
        return -1;
    }

}
