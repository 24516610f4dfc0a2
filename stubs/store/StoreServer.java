/*
 * Stand-in for the store's HTTP server, which can't be had: a small in-memory server seeded from
 * the stubs/store/seed*.json files. It answers the form-encoded POSTs the app sends (paths under
 * mobikulhttp/ and mobikulmphttp/) with the JSON its models read, the app's version page, the
 * files the app downloads (bought links, order and account information PDFs) and, under
 * linkedin/, LinkedIn's sign-in (LinkedinEndpoints).
 * Each area's endpoints are in their own class (CatalogEndpoints, CartEndpoints, ...).
 * Start it alone with: java -cp target/classes:$(cat target/classpath.txt) store.StoreServer [port]
 */
package store;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiFunction;

public class StoreServer {

    /** One endpoint: form fields and the request's session in, reply out. */
    interface Endpoint extends BiFunction<Map<String, String>, Session, JsonObject> {
    }

    /** What a request carries besides its form: its auth key. */
    static class Session {
        final String authKey;

        Session(String authKey) {
            this.authKey = authKey;
        }
    }

    /**
     * The whole store lives only in this in-memory object, filled from the seed files, and in the
     * authKeys set, so every account, cart or order the app creates here is lost when the process
     * stops, unlike a real store server, which keeps them in its database.
     */
    private final JsonObject data;
    private final Set<String> authKeys = new HashSet<>();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private HttpServer server;

    public StoreServer(JsonObject data) {
        this.data = data;
        endpoint("mobikulhttp/catalog/homePageData", this::homePageData);
        // Each area of the store registers its own endpoints.
        CatalogEndpoints.register(this);
        CartEndpoints.register(this);
        CustomerEndpoints.register(this);
        SalesEndpoints.register(this);
        MarketplaceEndpoints.register(this);
        SellerEndpoints.register(this);
    }

    /** Makes an auth key invalid (signing out): the next request with it gets a new one. */
    void forget(String authKey) {
        authKeys.remove(authKey);
    }

    /** Answers POSTs to path (no leading or trailing slash). */
    void endpoint(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** The endpoint registered for path, for an area that reuses another's. */
    Endpoint endpointAt(String path) {
        return endpoints.get(path);
    }

    /** The seed: the top-level keys of every seed*.json file in the folder, merged. */
    public static StoreServer fromSeed(String folder) throws IOException {
        JsonObject data = new JsonObject();
        try (java.util.stream.Stream<java.nio.file.Path> files = Files.list(Paths.get(folder))) {
            for (java.nio.file.Path file : (Iterable<java.nio.file.Path>) files.sorted()::iterator) {
                String name = file.getFileName().toString();
                if (name.startsWith("seed") && name.endsWith(".json")) {
                    try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                        for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                            data.add(entry.getKey(), entry.getValue());
                        }
                    }
                }
            }
        }
        return new StoreServer(data);
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. */
    public StoreServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL the app's RetrofitClient takes (ends with a slash). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public JsonObject data() {
        return data;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "").replaceFirst("/+$", "");
        try {
            if (path.equals("store/apps/details")) {
                send(exchange, 200, "text/html", "<html><body><div><span>Current Version</span><span>"
                        + data.get("appVersion").getAsString() + "</span></div></body></html>");
                return;
            }
            // Picture uploads and the uploaded pictures (under media/customer/), and LinkedIn's sign-in
            // (under linkedin/), are not form POSTs.
            if (CustomerEndpoints.handleRaw(this, exchange, path) || LinkedinEndpoints.handleRaw(this, exchange, path)) {
                return;
            }
            if (sendFile(exchange, path)) {
                return;
            }
            if (path.startsWith("media/")) {
                sendImage(exchange, path);
                return;
            }
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                send(exchange, 404, "application/json", "{\"success\":false,\"message\":\"No such endpoint: " + path + "\"}");
                return;
            }
            Map<String, String> form = parseForm(readBody(exchange.getRequestBody()));
            String authKey = exchange.getRequestHeaders().getFirst("authKey");
            JsonObject reply;
            synchronized (this) {
                boolean known = authKey != null && authKeys.contains(authKey);
                if (!known) {
                    authKey = UUID.randomUUID().toString();
                    authKeys.add(authKey);
                }
                reply = endpoint.apply(form, new Session(authKey));
                // 2 hands the app a new auth key to keep; 1 is a plain answer. Never 3, which
                // makes the app send the same request again.
                reply.addProperty("responseCode", known ? 1 : 2);
                reply.addProperty("authKey", authKey);
                if (!reply.has("success")) {
                    reply.addProperty("success", true);
                }
            }
            send(exchange, 200, "application/json", new Gson().toJson(absoluteMedia(reply)));
        } catch (RuntimeException e) {
            send(exchange, 500, "application/json", "{\"success\":false,\"message\":\"" + e + "\"}");
        }
    }

    // ----- endpoints -----

    private JsonObject homePageData(Map<String, String> form, Session session) {
        int storeId = storeId(form);
        JsonObject reply = new JsonObject();
        reply.addProperty("storeId", storeId);
        reply.add("storeData", data.get("storeData"));
        reply.add("categories", localized(data.get("categories"), storeId));
        reply.add("bannerImages", localized(data.get("bannerImages"), storeId));
        reply.add("featuredCategories", localized(data.get("featuredCategories"), storeId));
        JsonArray hotDeals = new JsonArray();
        for (JsonElement id : data.getAsJsonArray("hotDeals")) {
            hotDeals.add(productSummary(product(id.getAsInt()), storeId));
        }
        reply.add("hotDeals", hotDeals);
        reply.add("cmsData", localized(data.get("cmsPages"), storeId));
        return reply;
    }

    // ----- data helpers -----

    /** The store view the request is for; 0 (not chosen yet) is the default store view. */
    static int storeId(Map<String, String> form) {
        int storeId = intField(form, "storeId");
        return storeId == 0 ? 1 : storeId;
    }

    static int intField(Map<String, String> form, String name) {
        String value = form.get(name);
        return value == null || value.isEmpty() ? 0 : (int) Double.parseDouble(value);
    }

    JsonObject product(int id) {
        for (JsonElement product : data.getAsJsonArray("products")) {
            if (product.getAsJsonObject().get("id").getAsInt() == id) {
                return product.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("No product " + id);
    }

    JsonObject productSummary(JsonObject product, int storeId) {
        JsonObject summary = new JsonObject();
        summary.addProperty("id", product.get("id").getAsInt());
        summary.add("name", localized(product.get("name"), storeId));
        summary.addProperty("formattedPrice", formatPrice(product.get("price").getAsDouble()));
        summary.addProperty("thumbNail", product.get("image").getAsString());
        return summary;
    }

    String formatPrice(double price) {
        return String.format(java.util.Locale.US, "%s%.2f", data.get("currencySymbol").getAsString(), price);
    }

    /**
     * A copy of the seed value where every {"1": "...", "2": "..."} text keyed by store view is
     * replaced by the text for storeId.
     */
    static JsonElement localized(JsonElement element, int storeId) {
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) {
                copy.add(localized(item, storeId));
            }
            return copy;
        }
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            if (object.has("1") && object.get("1").isJsonPrimitive()) {
                JsonElement text = object.get(String.valueOf(storeId));
                return text != null ? text : object.get("1");
            }
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                copy.add(entry.getKey(), localized(entry.getValue(), storeId));
            }
            return copy;
        }
        return element;
    }

    /** Seed images are paths under media/; the app gets them as URLs of this server. */
    private JsonElement absoluteMedia(JsonElement element) {
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, absoluteMedia(array.get(i)));
            }
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                entry.setValue(absoluteMedia(entry.getValue()));
            }
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()
                && element.getAsString().startsWith("media/")) {
            return new com.google.gson.JsonPrimitive(baseUrl() + element.getAsString());
        }
        return element;
    }

    /**
     * The files the app's download manager fetches (GETs): a bought link's file under
     * media/downloadable/, the order and customer information PDFs (gdprhttp/gdpr/orderInfo and
     * customerInfo, after index.php/) and the address information PDF (the address form's two
     * paths: mp/index.php//gdprhttp/ and shopmp/index.php//shopgdprhttp/, then gdpr/addressInfo).
     * Each area makes its file as {name, type, content}; false for other paths.
     */
    private boolean sendFile(HttpExchange exchange, String path) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        Map<String, String> fields = parseForm(query == null ? "" : query);
        String gdpr = path.replaceFirst("^index\\.php/+", "");
        String[] file;
        synchronized (this) {
            if (path.startsWith("media/downloadable/")) {
                file = SalesEndpoints.linkFile(this, path.substring("media/downloadable/".length()));
            } else if (gdpr.equals("gdprhttp/gdpr/orderInfo")) {
                file = SalesEndpoints.orderInfo(this, fields.get("orderId"));
            } else if (gdpr.equals("gdprhttp/gdpr/customerInfo")) {
                file = CustomerEndpoints.customerInfo(this, intField(fields, "customerId"));
            } else if (path.matches("(mp/index\\.php/+gdprhttp|shopmp/index\\.php/+shopgdprhttp)/gdpr/addressInfo")) {
                file = CustomerEndpoints.addressInfo(this, intField(fields, "addressId"));
            } else {
                return false;
            }
        }
        if (file == null) {
            send(exchange, 404, "text/plain", "No such file: " + path);
            return true;
        }
        byte[] content = file[2].getBytes(StandardCharsets.ISO_8859_1);
        exchange.getResponseHeaders().add("Content-Type", file[1]);
        exchange.getResponseHeaders().add("Content-Disposition", "attachment; filename=\"" + file[0] + "\"");
        exchange.sendResponseHeaders(200, content.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(content);
        }
        return true;
    }

    /** A one-page PDF that shows the lines (Helvetica, Latin-1), as the text of its bytes. */
    static String pdf(java.util.List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 800 Td 15 TL");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format(java.util.Locale.US, "%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        return pdf + xref.toString() + "trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n" + pdf.length() + "\n%%EOF\n";
    }

    /** A plain placeholder picture for every other media path: one solid colour a path. */
    private static void sendImage(HttpExchange exchange, String path) throws IOException {
        // Any media path that is not a download gets a 64 by 64 PNG of one colour taken from the
        // path's hash, even a path that names no picture, so this never answers 404 for media,
        // unlike a real web server, which sends the stored file or reports it missing.
        int colour = 0xFF000000 | (path.hashCode() & 0x7F7F7F) + 0x202020;
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().add("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream os = exchange.getResponseBody()) {
            png.writeTo(os);
        }
    }


    // ----- JSON helpers the endpoint classes share -----

    static JsonObject failure(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", false);
        reply.addProperty("message", message);
        return reply;
    }

    static String text(JsonElement element) {
        return element == null || element.isJsonNull() ? "" : element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    static double number(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return 0;
        }
        try {
            return element.getAsDouble();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The JSON object the text holds; an empty one for anything else. */
    static JsonObject parse(String json) {
        try {
            JsonElement element = JsonParser.parseString(json == null ? "" : json);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    static JsonArray array(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element != null && element.isJsonArray() ? element.getAsJsonArray() : new JsonArray();
    }

    static int intOf(JsonObject object, String name) {
        return (int) number(object.get(name));
    }

    // ----- HTTP plumbing -----

    static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StoreServer server = fromSeed(args.length > 1 ? args[1] : "stubs/store").start(port);
        System.out.println("Store stand-in answering at " + server.baseUrl());
    }
}
