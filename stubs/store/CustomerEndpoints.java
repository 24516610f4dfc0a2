/*
 * Part of the store stand-in (see StoreServer): the endpoints of customer account: log in and out, sign up, forgot password, account info, addresses, profile pictures.
 */
package store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads and changes the shared "customers" (seed-customers.json: id, email, password, names, dob,
 * taxvat, gender "1"/"2"/"", mobile, the seller flags, profileImage, bannerImage) and, for a seller
 * sign-up, the marketplace's "sellers"; and this area's own seed (seed-account.json): the sign-up
 * and account form settings ("accountForm"), the address form settings ("addressForm") and the
 * customers' addresses ("addresses": AddressData fields plus customerId; isDefaultBilling and
 * isDefaultShipping mark the defaults). The countries come from the cart's "countries".
 * Pictures uploaded as profile or banner are kept in memory and served back at the URL the upload
 * returns (handleRaw).
 */
final class CustomerEndpoints {

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final Pattern DATE = Pattern.compile("\\d{4}-\\d{2}-\\d{2}");
    /** Upload paths: any prefix, then upload(profile|banner)pic/customerId/<id>. */
    private static final Pattern UPLOAD = Pattern.compile(".*/upload(profile|banner)pic/customerId/(\\d+)");
    private static final String PICTURES_PATH = "media/customer/";

    /** The uploaded pictures of each running server: path under the base URL -> JPEG bytes. */
    private static final Map<StoreServer, Map<String, byte[]>> PICTURES = new WeakHashMap<>();

    private CustomerEndpoints() {
    }

    static void register(StoreServer server) {
        server.endpoint("mobikulhttp/customer/logIn", (form, session) -> logIn(server, form));
        server.endpoint("mobikulhttp/customer/logOut", (form, session) -> logOut(server, form, session));
        server.endpoint("mobikulhttp/customer/createAccountFormData", (form, session) -> createAccountFormData(server));
        server.endpoint("mobikulhttp/customer/createAccount", (form, session) -> createAccount(server, form));
        server.endpoint("mobikulhttp/customer/forgotPassword", (form, session) -> forgotPassword(server, form));
        server.endpoint("mobikulhttp/customer/accountInfoData", (form, session) -> accountInfoData(server, form));
        server.endpoint("mobikulhttp/customer/saveAccountInfo", (form, session) -> saveAccountInfo(server, form));
        server.endpoint("mobikulhttp/customer/addressFormData", (form, session) -> addressFormData(server, form));
        server.endpoint("mobikulhttp/customer/saveAddress", (form, session) -> saveAddress(server, form));
        server.endpoint("mobikulhttp/customer/addressBookData", (form, session) -> addressBookData(server, form));
        server.endpoint("mobikulhttp/customer/deleteAddress", (form, session) -> deleteAddress(server, form));
    }

    // ----- log in, log out, sign up, forgot password -----

    /**
     * Checks the email (or, with phone login, the mobile number) and the password. The reply carries
     * the customer and the marketplace flags; the guest cart joins the customer's cart.
     */
    private static JsonObject logIn(StoreServer server, Map<String, String> form) {
        String phone = form.getOrDefault("phone", "").trim();
        String username = form.getOrDefault("username", "").trim();
        JsonObject customer = phone.isEmpty() ? customerByEmail(server, username, -1) : customerByMobile(server, phone);
        if (customer == null || !text(customer.get("password")).equals(form.getOrDefault("password", ""))) {
            return failure("Invalid login or password.");
        }
        return signedIn(server, form, customer);
    }

    /** The reply of a sign-in: the customer, the marketplace flags and the cart joined with the guest's. */
    private static JsonObject signedIn(StoreServer server, Map<String, String> form, JsonObject customer) {
        int customerId = customer.get("id").getAsInt();
        // The device's push token, for the chat's pushes to this customer.
        customer.addProperty("token", form.getOrDefault("token", ""));
        JsonObject reply = new JsonObject();
        reply.addProperty("customerId", customerId);
        reply.addProperty("customerName", name(customer));
        reply.addProperty("customerEmail", text(customer.get("email")));
        reply.addProperty("profileImage", text(customer.get("profileImage")));
        reply.addProperty("bannerImage", text(customer.get("bannerImage")));
        // A seller whose shop awaits approval is a seller with the pending flag.
        reply.addProperty("isSeller", flag(customer, "isSeller") || flag(customer, "isPendingSeller"));
        reply.addProperty("isPending", flag(customer, "isPendingSeller"));
        reply.addProperty("isAdmin", flag(customer, "isAdmin"));
        reply.addProperty("cartCount", cartCount(server, form, customerId));
        reply.addProperty("message", "You are now logged in.");
        return reply;
    }

    /** Signs out: the auth key the app sent stops being valid and the device's push token is dropped. */
    private static JsonObject logOut(StoreServer server, Map<String, String> form, StoreServer.Session session) {
        JsonObject customer = customer(server, StoreServer.intField(form, "customerId"));
        if (customer == null) {
            return failure("No such customer.");
        }
        customer.remove("token");
        server.forget(session.authKey);
        return message("You are now logged out.");
    }

    /** Which fields the sign-up form shows and requires, and whether seller sign-up is offered. */
    private static JsonObject createAccountFormData(StoreServer server) {
        return server.data().getAsJsonObject("accountForm").deepCopy();
    }

    /**
     * Adds a customer after checking the form as the store's settings require. A seller sign-up
     * (becomeSeller 1) also files the shop, which waits for approval: the customer is a pending
     * seller.
     */
    private static JsonObject createAccount(StoreServer server, Map<String, String> form) {
        JsonObject settings = server.data().getAsJsonObject("accountForm");
        String email = form.getOrDefault("email", "").trim();
        String firstName = form.getOrDefault("firstName", "").trim();
        String lastName = form.getOrDefault("lastName", "").trim();
        String password = form.getOrDefault("password", "");
        if (firstName.isEmpty() || lastName.isEmpty()) {
            return failure("Please enter your first and last name.");
        }
        if (!EMAIL.matcher(email).matches()) {
            return failure("Please enter a valid email address.");
        }
        if (password.trim().length() < 6) {
            return failure("The password must be at least 6 characters long.");
        }
        // A social sign-in (isSocial 1) of an email that has an account signs that customer in.
        JsonObject existing = customerByEmail(server, email, -1);
        if (StoreServer.intField(form, "isSocial") == 1 && existing != null) {
            return signedIn(server, form, existing);
        }
        if (existing != null) {
            return failure("There is already an account with this email address.");
        }
        String problem = checkOptionalFields(settings, form.getOrDefault("dob", ""), form.getOrDefault("taxvat", ""),
                genderCode(form.getOrDefault("gender", "")), form.getOrDefault("mobile", ""));
        if (problem != null) {
            return failure(problem);
        }
        boolean becomeSeller = StoreServer.intField(form, "becomeSeller") == 1;
        String shopName = form.getOrDefault("shopName", "").trim();
        String shopUrl = form.getOrDefault("shopUrl", "").trim().toLowerCase(Locale.ROOT);
        if (becomeSeller) {
            if (!bool(settings.get("sellerRegistrationStatus"))) {
                return failure("Seller sign-up is not open.");
            }
            if (shopName.isEmpty() || shopUrl.isEmpty()) {
                return failure("Please enter the shop name and the shop URL.");
            }
            if (!shopUrl.matches("[a-z0-9-]+")) {
                return failure("The shop URL may contain only letters, digits and hyphens.");
            }
            for (JsonElement seller : array(server.data(), "sellers")) {
                if (text(seller.getAsJsonObject().get("shopUrl")).equals(shopUrl)) {
                    return failure("This shop URL is already taken.");
                }
            }
        }
        // A seller's id is its customer id: a new id comes after every customer and seller.
        int customerId = 0;
        for (JsonElement element : array(server.data(), "customers")) {
            customerId = Math.max(customerId, element.getAsJsonObject().get("id").getAsInt());
        }
        for (JsonElement element : array(server.data(), "sellers")) {
            customerId = Math.max(customerId, (int) number(element.getAsJsonObject().get("sellerId")));
        }
        customerId++;
        JsonObject customer = new JsonObject();
        customer.addProperty("id", customerId);
        customer.addProperty("email", email);
        customer.addProperty("password", password.trim());
        customer.addProperty("prefix", form.getOrDefault("prefix", "").trim());
        customer.addProperty("firstname", firstName);
        customer.addProperty("middlename", form.getOrDefault("middleName", "").trim());
        customer.addProperty("lastname", lastName);
        customer.addProperty("suffix", form.getOrDefault("suffix", "").trim());
        customer.addProperty("dob", form.getOrDefault("dob", "").trim());
        customer.addProperty("taxvat", form.getOrDefault("taxvat", "").trim());
        customer.addProperty("gender", genderCode(form.getOrDefault("gender", "")));
        customer.addProperty("mobile", form.getOrDefault("mobile", "").trim());
        customer.addProperty("isSeller", false);
        customer.addProperty("isPendingSeller", becomeSeller);
        customer.addProperty("isAdmin", false);
        customer.addProperty("profileImage", form.getOrDefault("pictureURL", "").trim());
        customer.addProperty("bannerImage", "");
        array(server.data(), "customers").add(customer);
        if (becomeSeller) {
            JsonObject seller = new JsonObject();
            seller.addProperty("sellerId", customerId);
            seller.addProperty("status", "pending");
            seller.addProperty("shopTitle", shopName);
            seller.addProperty("shopUrl", shopUrl);
            seller.addProperty("logo", "");
            seller.addProperty("profileDominantColor", "#EEEEEE");
            seller.addProperty("banner", "");
            seller.addProperty("bannerDominantColor", "#EEEEEE");
            seller.addProperty("location", "");
            seller.addProperty("description", "");
            seller.addProperty("returnPolicy", "");
            seller.addProperty("shippingPolicy", "");
            array(server.data(), "sellers").add(seller);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("customerId", customerId);
        reply.addProperty("customerName", name(customer));
        reply.addProperty("customerEmail", email);
        reply.addProperty("isSeller", becomeSeller);
        reply.addProperty("isPending", becomeSeller);
        reply.addProperty("cartCount", cartCount(server, form, customerId));
        reply.addProperty("message", becomeSeller
                ? "Thank you for registering. Your shop will open once the store has approved it."
                : "Thank you for registering with us.");
        return reply;
    }

    /**
     * A known email gets the reset link (the request is recorded in "passwordResets"); an unknown
     * one an error.
     */
    private static JsonObject forgotPassword(StoreServer server, Map<String, String> form) {
        String email = form.getOrDefault("email", "").trim();
        JsonObject customer = EMAIL.matcher(email).matches() ? customerByEmail(server, email, -1) : null;
        if (customer == null) {
            return failure("There is no account with the email address " + email + ".");
        }
        if (!server.data().has("passwordResets")) {
            server.data().add("passwordResets", new JsonArray());
        }
        JsonObject reset = new JsonObject();
        reset.addProperty("customerId", customer.get("id").getAsInt());
        reset.addProperty("email", text(customer.get("email")));
        // Nothing is mailed in this stub: the request is only appended to "passwordResets", though
        // the reply below says an email with a reset link will arrive, as a store's
        // forgot-password flow would send.
        server.data().getAsJsonArray("passwordResets").add(reset);
        return message("You will receive an email at " + email + " with a link to reset your password.");
    }

    // ----- account information -----

    private static JsonObject accountInfoData(StoreServer server, Map<String, String> form) {
        JsonObject customer = customer(server, StoreServer.intField(form, "customerId"));
        if (customer == null) {
            return failure("No such customer.");
        }
        JsonObject reply = server.data().getAsJsonObject("accountForm").deepCopy();
        reply.addProperty("email", text(customer.get("email")));
        reply.addProperty("prefixValue", text(customer.get("prefix")));
        reply.addProperty("firstName", text(customer.get("firstname")));
        reply.addProperty("middleName", text(customer.get("middlename")));
        reply.addProperty("lastName", text(customer.get("lastname")));
        reply.addProperty("suffixValue", text(customer.get("suffix")));
        reply.addProperty("mobile", text(customer.get("mobile")));
        reply.addProperty("DOBValue", text(customer.get("dob")));
        reply.addProperty("taxValue", text(customer.get("taxvat")));
        String gender = text(customer.get("gender"));
        reply.addProperty("genderValue", gender.isEmpty() ? 0 : Integer.parseInt(gender));
        return reply;
    }

    /**
     * Saves the account information; a password change (doChangePassword 1) needs the current
     * password and a new one of at least 6 characters, confirmed.
     */
    private static JsonObject saveAccountInfo(StoreServer server, Map<String, String> form) {
        JsonObject customer = customer(server, StoreServer.intField(form, "customerId"));
        if (customer == null) {
            return failure("No such customer.");
        }
        String email = form.getOrDefault("email", "").trim();
        String firstName = form.getOrDefault("firstName", "").trim();
        String lastName = form.getOrDefault("lastName", "").trim();
        if (firstName.isEmpty() || lastName.isEmpty()) {
            return failure("Please enter your first and last name.");
        }
        if (!EMAIL.matcher(email).matches()) {
            return failure("Please enter a valid email address.");
        }
        if (customerByEmail(server, email, customer.get("id").getAsInt()) != null) {
            return failure("There is already an account with this email address.");
        }
        String problem = checkOptionalFields(server.data().getAsJsonObject("accountForm"), form.getOrDefault("dob", ""),
                form.getOrDefault("taxvat", ""), genderCode(form.getOrDefault("gender", "")), form.getOrDefault("mobile", ""));
        if (problem != null) {
            return failure(problem);
        }
        boolean changePassword = StoreServer.intField(form, "doChangePassword") == 1;
        String newPassword = form.getOrDefault("newPassword", "");
        if (changePassword) {
            if (!text(customer.get("password")).equals(form.getOrDefault("currentPassword", ""))) {
                return failure("The current password is not correct.");
            }
            if (newPassword.trim().length() < 6) {
                return failure("The new password must be at least 6 characters long.");
            }
            if (!newPassword.equals(form.getOrDefault("confirmPassword", ""))) {
                return failure("The new password and its confirmation do not match.");
            }
        }
        customer.addProperty("email", email);
        customer.addProperty("prefix", form.getOrDefault("prefix", "").trim());
        customer.addProperty("firstname", firstName);
        customer.addProperty("middlename", form.getOrDefault("middleName", "").trim());
        customer.addProperty("lastname", lastName);
        customer.addProperty("suffix", form.getOrDefault("suffix", "").trim());
        customer.addProperty("dob", form.getOrDefault("dob", "").trim());
        customer.addProperty("taxvat", form.getOrDefault("taxvat", "").trim());
        customer.addProperty("gender", genderCode(form.getOrDefault("gender", "")));
        customer.addProperty("mobile", form.getOrDefault("mobile", "").trim());
        if (changePassword) {
            customer.addProperty("password", newPassword.trim());
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("customerName", name(customer));
        reply.addProperty("message", changePassword ? "You saved the account information and changed your password."
                : "You saved the account information.");
        return reply;
    }

    /**
     * The fields the store's settings mark visible and required must be filled; a date of birth
     * is yyyy-MM-dd, a mobile number 10 digits. Returns what is wrong, or null.
     */
    private static String checkOptionalFields(JsonObject settings, String dob, String taxvat, String gender, String mobile) {
        if (bool(settings.get("isDOBVisible")) && bool(settings.get("isDOBRequired")) && dob.trim().isEmpty()) {
            return "Please enter your date of birth.";
        }
        if (!dob.trim().isEmpty() && !DATE.matcher(dob.trim()).matches()) {
            return "The date of birth must be written as yyyy-MM-dd.";
        }
        if (bool(settings.get("isTaxVisible")) && bool(settings.get("isTaxRequired")) && taxvat.trim().isEmpty()) {
            return "Please enter your Tax/VAT number.";
        }
        if (bool(settings.get("isGenderVisible")) && bool(settings.get("isGenderRequired")) && gender.isEmpty()) {
            return "Please select a gender.";
        }
        if (bool(settings.get("isMobileVisible")) && bool(settings.get("isMobileRequired")) && mobile.trim().isEmpty()) {
            return "Please enter your mobile number.";
        }
        if (!mobile.trim().isEmpty() && !mobile.trim().matches("\\d{10}")) {
            return "The mobile number must have 10 digits.";
        }
        return null;
    }

    // ----- addresses -----

    /**
     * The address form's settings and countries, with the address being edited (addressId not 0)
     * or, for a new one, the customer's names.
     */
    private static JsonObject addressFormData(StoreServer server, Map<String, String> form) {
        int customerId = StoreServer.intField(form, "customerId");
        JsonObject customer = customer(server, customerId);
        if (customer == null) {
            return failure("No such customer.");
        }
        int addressId = StoreServer.intField(form, "addressId");
        JsonObject reply = server.data().getAsJsonObject("addressForm").deepCopy();
        reply.add("countryData", array(server.data(), "countries").deepCopy());
        if (addressId != 0) {
            JsonObject address = address(server, customerId, addressId);
            if (address == null) {
                return failure("No such address.");
            }
            JsonObject addressData = address.deepCopy();
            addressData.remove("customerId");
            reply.add("addressData", addressData);
            reply.addProperty("firstName", text(address.get("firstname")));
            reply.addProperty("middleName", text(address.get("middlename")));
            reply.addProperty("lastName", text(address.get("lastname")));
            reply.addProperty("prefixValue", text(address.get("prefix")));
            reply.addProperty("suffixValue", text(address.get("suffix")));
        } else {
            reply.addProperty("firstName", text(customer.get("firstname")));
            reply.addProperty("middleName", text(customer.get("middlename")));
            reply.addProperty("lastName", text(customer.get("lastname")));
            reply.addProperty("prefixValue", text(customer.get("prefix")));
            reply.addProperty("suffixValue", text(customer.get("suffix")));
        }
        return reply;
    }

    /**
     * Adds (addressId 0) or changes one of the customer's addresses. addressData is the form as
     * JSON: names, telephone, street lines, city, region_id (a state of the country) or region,
     * postcode, country_id, and default_billing / default_shipping "1" to make it a default.
     */
    private static JsonObject saveAddress(StoreServer server, Map<String, String> form) {
        int customerId = StoreServer.intField(form, "customerId");
        if (customer(server, customerId) == null) {
            return failure("No such customer.");
        }
        JsonObject fields;
        try {
            fields = JsonParser.parseString(form.getOrDefault("addressData", "")).getAsJsonObject();
        } catch (RuntimeException e) {
            return failure("The address could not be read.");
        }
        int addressId = StoreServer.intField(form, "addressId");
        JsonObject address = addressId == 0 ? null : address(server, customerId, addressId);
        if (addressId != 0 && address == null) {
            return failure("No such address.");
        }
        for (String field : new String[]{"firstname", "lastname", "telephone", "city", "postcode", "country_id"}) {
            if (text(fields.get(field)).trim().isEmpty()) {
                return failure("Please fill in the required fields (" + field + ").");
            }
        }
        JsonArray street = fields.has("street") && fields.get("street").isJsonArray() ? fields.getAsJsonArray("street") : new JsonArray();
        if (street.size() == 0 || text(street.get(0)).trim().isEmpty()) {
            return failure("Please enter the street address.");
        }
        JsonObject country = country(server, text(fields.get("country_id")));
        if (country == null) {
            return failure("No such country: " + text(fields.get("country_id")) + ".");
        }
        String regionId = "";
        String region = text(fields.get("region")).trim();
        if (country.has("states") && country.getAsJsonArray("states").size() > 0) {
            int wanted = (int) number(fields.get("region_id"));
            for (JsonElement state : country.getAsJsonArray("states")) {
                if (state.getAsJsonObject().get("region_id").getAsInt() == wanted) {
                    regionId = String.valueOf(wanted);
                    region = text(state.getAsJsonObject().get("name"));
                }
            }
            if (regionId.isEmpty()) {
                return failure("Please choose a state of " + text(country.get("name")) + ".");
            }
        } else if (region.isEmpty()) {
            return failure("Please enter the state/province.");
        }
        if (address == null) {
            int next = 0;
            for (JsonElement element : array(server.data(), "addresses")) {
                next = Math.max(next, Integer.parseInt(text(element.getAsJsonObject().get("entity_id"))));
            }
            addressId = next + 1;
            address = new JsonObject();
            address.addProperty("entity_id", String.valueOf(addressId));
            address.addProperty("customerId", customerId);
            address.addProperty("isDefaultBilling", false);
            address.addProperty("isDefaultShipping", false);
            array(server.data(), "addresses").add(address);
        }
        for (String field : new String[]{"prefix", "firstname", "middlename", "lastname", "suffix", "company", "telephone", "fax", "city", "postcode", "country_id"}) {
            address.addProperty(field, text(fields.get(field)).trim());
        }
        JsonArray lines = new JsonArray();
        for (JsonElement line : street) {
            lines.add(text(line).trim());
        }
        address.add("street", lines);
        address.addProperty("region_id", regionId);
        address.addProperty("region", region);
        if ("1".equals(text(fields.get("default_billing")))) {
            makeDefault(server, customerId, address, "isDefaultBilling");
        }
        if ("1".equals(text(fields.get("default_shipping")))) {
            makeDefault(server, customerId, address, "isDefaultShipping");
        }
        return message("You saved the address.");
    }

    /** The customer's default billing and shipping addresses and the others, written out. */
    private static JsonObject addressBookData(StoreServer server, Map<String, String> form) {
        int customerId = StoreServer.intField(form, "customerId");
        if (customer(server, customerId) == null) {
            return failure("No such customer.");
        }
        JsonObject reply = new JsonObject();
        JsonArray others = new JsonArray();
        for (JsonObject address : addresses(server, customerId)) {
            JsonObject row = new JsonObject();
            row.addProperty("id", Integer.parseInt(text(address.get("entity_id"))));
            row.addProperty("value", writtenOut(server, address));
            if (bool(address.get("isDefaultBilling"))) {
                reply.add("billingAddress", row);
            }
            if (bool(address.get("isDefaultShipping"))) {
                reply.add("shippingAddress", row);
            }
            if (!bool(address.get("isDefaultBilling")) && !bool(address.get("isDefaultShipping"))) {
                others.add(row);
            }
        }
        reply.add("additionalAddress", others);
        return reply;
    }

    private static JsonObject deleteAddress(StoreServer server, Map<String, String> form) {
        int customerId = StoreServer.intField(form, "customerId");
        JsonObject address = address(server, customerId, StoreServer.intField(form, "addressId"));
        if (address == null) {
            return failure("No such address.");
        }
        array(server.data(), "addresses").remove(address);
        return message("You deleted the address.");
    }

    private static void makeDefault(StoreServer server, int customerId, JsonObject chosen, String flag) {
        for (JsonObject address : addresses(server, customerId)) {
            address.addProperty(flag, address == chosen);
        }
    }

    private static List<JsonObject> addresses(StoreServer server, int customerId) {
        List<JsonObject> addresses = new ArrayList<>();
        for (JsonElement element : array(server.data(), "addresses")) {
            if ((int) number(element.getAsJsonObject().get("customerId")) == customerId) {
                addresses.add(element.getAsJsonObject());
            }
        }
        return addresses;
    }

    private static JsonObject address(StoreServer server, int customerId, int addressId) {
        for (JsonObject address : addresses(server, customerId)) {
            if (text(address.get("entity_id")).equals(String.valueOf(addressId))) {
                return address;
            }
        }
        return null;
    }

    private static JsonObject country(StoreServer server, String countryId) {
        for (JsonElement country : array(server.data(), "countries")) {
            if (text(country.getAsJsonObject().get("country_id")).equals(countryId)) {
                return country.getAsJsonObject();
            }
        }
        return null;
    }

    /** The account information PDF (Account information's download): the customer and their addresses. */
    static String[] customerInfo(StoreServer server, int customerId) {
        JsonObject customer = customer(server, customerId);
        if (customer == null) {
            return null;
        }
        List<String> lines = new ArrayList<>();
        lines.add("Account information of " + name(customer));
        lines.add("Email: " + text(customer.get("email")));
        String[][] fields = {{"dob", "Date of birth"}, {"taxvat", "Tax/VAT number"}, {"mobile", "Mobile"}};
        for (String[] field : fields) {
            if (!text(customer.get(field[0])).isEmpty()) {
                lines.add(field[1] + ": " + text(customer.get(field[0])));
            }
        }
        for (JsonObject address : addresses(server, customerId)) {
            lines.add("Address:");
            lines.addAll(java.util.Arrays.asList(writtenOut(server, address).split("\n")));
        }
        return new String[]{"customer-" + customerId + ".pdf", "application/pdf", StoreServer.pdf(lines)};
    }

    /** The address information PDF (the address form's download): that address written out; null for an unknown id. */
    static String[] addressInfo(StoreServer server, int addressId) {
        for (JsonElement element : array(server.data(), "addresses")) {
            JsonObject address = element.getAsJsonObject();
            if (text(address.get("entity_id")).equals(String.valueOf(addressId))) {
                List<String> lines = new ArrayList<>();
                lines.add("Address information");
                lines.addAll(java.util.Arrays.asList(writtenOut(server, address).split("\n")));
                return new String[]{"address-" + addressId + ".pdf", "application/pdf", StoreServer.pdf(lines)};
            }
        }
        return null;
    }

    /** Name, street lines, "city, region, postcode", country and telephone, one per line. */
    private static String writtenOut(StoreServer server, JsonObject address) {
        StringBuilder text = new StringBuilder();
        text.append((text(address.get("firstname")) + " " + text(address.get("lastname"))).trim());
        for (JsonElement line : address.has("street") ? address.getAsJsonArray("street") : new JsonArray()) {
            if (!text(line).isEmpty()) {
                text.append('\n').append(text(line));
            }
        }
        text.append('\n').append(text(address.get("city")));
        if (!text(address.get("region")).isEmpty()) {
            text.append(", ").append(text(address.get("region")));
        }
        text.append(", ").append(text(address.get("postcode")));
        JsonObject country = country(server, text(address.get("country_id")));
        text.append('\n').append(country == null ? text(address.get("country_id")) : text(country.get("name")));
        text.append("\nT: ").append(text(address.get("telephone")));
        return text.toString();
    }

    // ----- profile and banner pictures -----

    /**
     * Answers what is not a form POST with a JSON reply: the profile and banner picture uploads
     * (multipart, "image" part; the customer id is in the path, after any prefix) and the uploaded
     * pictures themselves (GET under media/customer/). Returns false for every other path.
     * StoreServer's handler calls it before it looks up the form endpoints.
     */
    static boolean handleRaw(StoreServer server, HttpExchange exchange, String path) throws IOException {
        if (path.startsWith(PICTURES_PATH)) {
            byte[] picture;
            synchronized (PICTURES) {
                picture = pictures(server).get(path);
            }
            if (picture == null) {
                send(exchange, 404, "text/plain", "No such picture".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "image/jpeg", picture);
            }
            return true;
        }
        Matcher upload = UPLOAD.matcher(path);
        if (!upload.matches()) {
            return false;
        }
        JsonObject reply;
        synchronized (server) {
            reply = uploadPicture(server, exchange, upload.group(1), Integer.parseInt(upload.group(2)));
        }
        if (!reply.has("success")) {
            reply.addProperty("success", true);
        }
        reply.addProperty("responseCode", 1);
        String authKey = exchange.getRequestHeaders().getFirst("authKey");
        reply.addProperty("authKey", authKey == null ? "" : authKey);
        send(exchange, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
        return true;
    }

    private static JsonObject uploadPicture(StoreServer server, HttpExchange exchange, String kind, int customerId) throws IOException {
        JsonObject customer = customer(server, customerId);
        if (customer == null) {
            return failure("No such customer.");
        }
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Matcher boundary = contentType == null ? null : Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (boundary == null || !boundary.find()) {
            return failure("The picture must be sent as multipart/form-data.");
        }
        byte[] image = multipartPart(readBytes(exchange.getRequestBody()), boundary.group(1), "image");
        if (image == null || image.length == 0) {
            return failure("No picture was sent.");
        }
        // A JPEG starts with FF D8, a PNG with 89 'P'.
        boolean picture = image.length > 2 && ((image[0] & 0xff) == 0xff && (image[1] & 0xff) == 0xd8
                || (image[0] & 0xff) == 0x89 && image[1] == 'P');
        if (!picture) {
            return failure("The file is not a picture.");
        }
        String path;
        synchronized (PICTURES) {
            Map<String, byte[]> pictures = pictures(server);
            path = PICTURES_PATH + kind + "/" + customerId + "-" + (pictures.size() + 1) + ".jpg";
            pictures.put(path, image);
        }
        String url = server.baseUrl() + path;
        customer.addProperty(kind.equals("profile") ? "profileImage" : "bannerImage", url);
        JsonObject reply = new JsonObject();
        reply.addProperty("url", url);
        reply.addProperty("message", kind.equals("profile") ? "Your profile picture was updated." : "Your banner was updated.");
        return reply;
    }

    private static Map<String, byte[]> pictures(StoreServer server) {
        return PICTURES.computeIfAbsent(server, key -> new HashMap<>());
    }

    /** The content of the multipart part with the given name, or null. */
    private static byte[] multipartPart(byte[] body, String boundary, String name) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.ISO_8859_1);
            if (headers.matches("(?is).*content-disposition:[^\r\n]*\\bname=\"" + Pattern.quote(name) + "\".*")) {
                byte[] content = new byte[next - (headersEnd + 4)];
                System.arraycopy(body, headersEnd + 4, content, 0, content.length);
                return content;
            }
            start = next + 2;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    // ----- data helpers -----

    /**
     * The guest cart the app sends (quoteId) joins the customer's cart, as the cart area does it;
     * returns the customer's item count.
     */
    private static int cartCount(StoreServer server, Map<String, String> form, int customerId) {
        return CartEndpoints.mergeGuestCart(server, StoreServer.intField(form, "quoteId"), customerId);
    }

    private static JsonObject customer(StoreServer server, int customerId) {
        for (JsonElement customer : array(server.data(), "customers")) {
            if (customer.getAsJsonObject().get("id").getAsInt() == customerId) {
                return customer.getAsJsonObject();
            }
        }
        return null;
    }

    /** The customer with this email, ignoring case, other than exceptId. */
    private static JsonObject customerByEmail(StoreServer server, String email, int exceptId) {
        for (JsonElement element : array(server.data(), "customers")) {
            JsonObject customer = element.getAsJsonObject();
            if (customer.get("id").getAsInt() != exceptId && text(customer.get("email")).equalsIgnoreCase(email.trim())) {
                return customer;
            }
        }
        return null;
    }

    private static JsonObject customerByMobile(StoreServer server, String mobile) {
        for (JsonElement element : array(server.data(), "customers")) {
            JsonObject customer = element.getAsJsonObject();
            if (!mobile.isEmpty() && text(customer.get("mobile")).equals(mobile)) {
                return customer;
            }
        }
        return null;
    }

    private static String name(JsonObject customer) {
        return (text(customer.get("firstname")) + " " + text(customer.get("lastname"))).trim();
    }

    /** The app sends the gender as its code (1, 2) or as the label; stored as "1", "2" or "". */
    private static String genderCode(String gender) {
        switch (gender.trim()) {
            case "1":
            case "Male":
                return "1";
            case "2":
            case "Female":
                return "2";
            default:
                return "";
        }
    }

    private static boolean flag(JsonObject object, String name) {
        return bool(object.get(name));
    }

    private static boolean bool(JsonElement element) {
        return element != null && element.isJsonPrimitive() && element.getAsBoolean();
    }

    private static double number(JsonElement element) {
        if (element == null || !element.isJsonPrimitive()) {
            return 0;
        }
        String text = element.getAsString().trim();
        return text.isEmpty() ? 0 : Double.parseDouble(text);
    }

    private static String text(JsonElement element) {
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    /** The array under key, created empty when the seed has none. */
    private static JsonArray array(JsonObject object, String key) {
        if (!object.has(key) || !object.get(key).isJsonArray()) {
            object.add(key, new JsonArray());
        }
        return object.getAsJsonArray(key);
    }

    private static JsonObject failure(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", false);
        reply.addProperty("message", message);
        return reply;
    }

    private static JsonObject message(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("message", message);
        return reply;
    }
}
