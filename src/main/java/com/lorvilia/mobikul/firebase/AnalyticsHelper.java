/*
 * Records two kinds of product events as text lines in a shared in-memory list and echoes each one
 * to the debug log. Nothing else is done with them.
 */
package com.lorvilia.mobikul.firebase;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Firebase Analytics, which is not served: the events are only kept in memory (in
 * {@link #events}, oldest first) and written to the log; nothing is sent anywhere.
 */
public class AnalyticsHelper {

    /**
     * Synchronized so events can be added from any thread; code that iterates it must still hold
     * the list's lock.
     */
    public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    /**
     * Only writes a log line; the context is not kept.
     */
    public static void init(Context context) {
        Log.d("AnalyticsHelper", "init");
    }

    public static void logAddToCartEvent(Context context, int productId, String productName) {
        logEvent("add_to_cart", productId, productName);
    }

    public static void logAddToWishlistEvent(Context context, int productId, String productName) {
        logEvent("add_to_wishlist", productId, productName);
    }

    private static void logEvent(String name, int productId, String productName) {
        // Example: productId 12 and name "Shirt" give "add_to_cart productId=12
        // productName=Shirt".
        String event = name + " productId=" + productId + " productName=" + productName;
        events.add(event);
        Log.d("AnalyticsHelper", event);
    }
}
