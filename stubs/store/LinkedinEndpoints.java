// Stand-in for LinkedIn's sign-in service (OAuth authorization page, access-token call, profile call) for the one member it keeps (seed-linkedin.json), served by StoreServer under linkedin/.
package store;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.UUID;

/**
 * The authorization page signs the member in and redirects to redirect_uri with a new code and the
 * caller's state; the token call trades a code once, for the same client and redirect_uri, for an
 * access token; the profile call answers the fields its selector names for a known bearer token.
 * Codes and tokens are kept in the store's data ("linkedinCodes", "linkedinTokens").
 */
final class LinkedinEndpoints {

    private static final String OAUTH = "linkedin/oauth/v2/";
    private static final String PROFILE = "linkedin/v1/people/~";

    private LinkedinEndpoints() {
    }

    /** Answers the paths under linkedin/; returns false for every other path. */
    static boolean handleRaw(StoreServer server, HttpExchange exchange, String path) throws IOException {
        if (!path.startsWith("linkedin/")) {
            return false;
        }
        String query = exchange.getRequestURI().getRawQuery();
        Map<String, String> params = StoreServer.parseForm(query == null ? "" : query);
        params.putAll(StoreServer.parseForm(StoreServer.readBody(exchange.getRequestBody())));
        synchronized (server) {
            JsonObject codes = kept(server, "linkedinCodes");
            JsonObject tokens = kept(server, "linkedinTokens");
            if (path.equals(OAUTH + "authorization")) {
                String redirect = params.getOrDefault("redirect_uri", "");
                if (!"code".equals(params.get("response_type")) || params.getOrDefault("client_id", "").isEmpty() || redirect.isEmpty()) {
                    StoreServer.send(exchange, 400, "text/html", "<html><body>Invalid authorization request.</body></html>");
                    return true;
                }
                // The code is issued at once, with no member sign-in or consent step, and
                // redirect_uri is not checked against registered URLs, as LinkedIn's authorization
                // page does.
                String code = UUID.randomUUID().toString();
                codes.addProperty(code, params.get("client_id") + " " + redirect);
                String location = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code
                        + "&state=" + URLEncoder.encode(params.getOrDefault("state", ""), "UTF-8");
                exchange.getResponseHeaders().add("Location", location);
                StoreServer.send(exchange, 302, "text/html", "<html><body><a href=\"" + location + "\">Continue</a></body></html>");
            } else if (path.equals(OAUTH + "accessToken")) {
                String code = params.getOrDefault("code", "");
                String issuedFor = codes.has(code) ? codes.remove(code).getAsString() : null;
                // No client_secret is read or checked here, unlike LinkedIn's token call, which
                // requires it.
                if (!"authorization_code".equals(params.get("grant_type"))
                        || !(params.get("client_id") + " " + params.get("redirect_uri")).equals(issuedFor)) {
                    StoreServer.send(exchange, 400, "application/json", "{\"error\":\"invalid_grant\",\"error_description\":\"The authorization code is unknown, used or for another client.\"}");
                    return true;
                }
                String token = UUID.randomUUID().toString();
                // The token is kept until the server stops: the expires_in sent back is never
                // enforced, and unused codes never time out either, while LinkedIn's codes and
                // tokens do expire.
                tokens.addProperty(token, true);
                StoreServer.send(exchange, 200, "application/json", "{\"access_token\":\"" + token + "\",\"expires_in\":5184000}");
            } else if (path.startsWith(PROFILE)) {
                String authorization = exchange.getRequestHeaders().getFirst("Authorization");
                if (authorization == null || !authorization.startsWith("Bearer ") || !tokens.has(authorization.substring(7))) {
                    StoreServer.send(exchange, 401, "application/json", "{\"status\":401,\"message\":\"Invalid access token.\"}");
                    return true;
                }
                JsonObject member = server.data().getAsJsonObject("linkedinMember");
                // ~:(first-name,email-address) selects fields, named in the reply in camel case.
                String selector = path.startsWith(PROFILE + ":(") && path.endsWith(")") ? path.substring(PROFILE.length() + 2, path.length() - 1) : "";
                JsonObject reply = selector.isEmpty() ? member.deepCopy() : new JsonObject();
                for (String field : selector.isEmpty() ? new String[0] : selector.split(",")) {
                    StringBuilder name = new StringBuilder();
                    for (String part : field.trim().split("-")) {
                        name.append(name.length() == 0 ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
                    }
                    if (member.has(name.toString())) {
                        reply.add(name.toString(), member.get(name.toString()));
                    }
                }
                StoreServer.send(exchange, 200, "application/json", reply.toString());
            } else {
                StoreServer.send(exchange, 404, "application/json", "{\"status\":404,\"message\":\"No such resource: " + path + "\"}");
            }
        }
        return true;
    }

    /** The object of the store's data kept under name, made on first use. */
    private static JsonObject kept(StoreServer server, String name) {
        if (!server.data().has(name)) {
            server.data().add(name, new JsonObject());
        }
        return server.data().getAsJsonObject(name);
    }
}
