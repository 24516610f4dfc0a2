/*
 * Keeps the store's auth key in one process-wide instance, created eagerly at class load. The
 * customer token is not stored but read from saved preferences on each call, so it follows login
 * and logout at once.
 */
package com.lorvilia.mobikul.helper;

/**
 * Holds the auth key the store hands out; every request sends it back in its authKey header.
 */
public class SessionHelper {

    private static final SessionHelper INSTANCE = new SessionHelper();

    private String authKey = "";

    public static SessionHelper getInstance() {
        return INSTANCE;
    }

    public String getAuthKey() {
        return authKey;
    }

    public void setAuthKey(String authKey) {
        // Null is stored as "", so getAuthKey and getAccessToken never return null.
        this.authKey = authKey == null ? "" : authKey;
    }

    /**
     * The auth key under the name the cart sync and the profile upload use.
     */
    public String getAccessToken() {
        return authKey;
    }

    /**
     * The logged-in customer's id, or "" for a guest.
     */
    public String getCustomerToken() {
        return PreferenceHelper.isLoggedIn(MobikulApplication.appContext)
                ? String.valueOf(PreferenceHelper.getCustomerId(MobikulApplication.appContext)) : "";
    }
}
