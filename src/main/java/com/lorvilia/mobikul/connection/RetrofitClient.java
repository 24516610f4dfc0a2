/*
 * Creates the Retrofit clients for the store and for LinkedIn and routes every request through one
 * shared OkHttp client. All calls go through CALLS, which stamps each request with the current
 * screen as its tag. The queue of that client can then be searched by tag in cancelAll. Both
 * Retrofit instances are built lazily and kept until setBaseUrl discards them, so the next get
 * call rebuilds them with the new URL.
 */
package com.lorvilia.mobikul.connection;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients. The store's base URL and the LinkedIn OAuth URL are settings: the
 * system properties store.url (or setBaseUrl) and linkedin.url; without linkedin.url the LinkedIn
 * client follows the store's current URL.
 */
public class RetrofitClient {

    /**
     * One dispatcher shared by every client built here, so getRequestQueue and cancelAll see all
     * calls of the app.
     */
    private static final Dispatcher REQUEST_QUEUE = new Dispatcher();
    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient.Builder().dispatcher(REQUEST_QUEUE).build();
    // The screen created or started last; every call is made with it as its tag, so a screen's
    // stop cancels its own calls only.
    private static Object screen;
    /**
     * Rebuilds each request with the screen that is current when the call is created, so a later
     * setScreen does not retag calls already made.
     */
    private static final Call.Factory CALLS = request -> HTTP_CLIENT.newCall(request.newBuilder().tag(screen).build());

    /**
     * Retrofit rejects a base URL that does not end in "/", so a store.url setting needs the
     * trailing slash.
     */
    private static String baseUrl = System.getProperty("store.url", "http://127.0.0.1:8080/");
    private static final String linkedinUrl = System.getProperty("linkedin.url");
    private static Retrofit client;
    private static Retrofit linkedinClient;

    /**
     * Lazily builds the store client; synchronized so two threads cannot build two instances.
     */
    public static synchronized Retrofit getClient() {
        if (client == null) {
            client = build(baseUrl);
        }
        return client;
    }

    /**
     * The context is not used; every caller gets the same shared client.
     */
    public static Retrofit getClient(Context context) {
        return getClient();
    }

    public static synchronized Retrofit getLinkedinClient() {
        if (linkedinClient == null) {
            linkedinClient = build(linkedinUrl != null ? linkedinUrl : baseUrl + "linkedin/oauth/v2/");
        }
        return linkedinClient;
    }

    /**
     * The queue of requests in flight.
     */
    public static Dispatcher getRequestQueue() {
        return REQUEST_QUEUE;
    }

    public static void setScreen(Object activity) {
        screen = activity;
    }

    /**
     * Cancels the calls in flight that the given screen made; the other screens' calls go on.
     */
    public static void cancelAll(Object activity) {
        // queuedCalls returns an unmodifiable list, so it is copied before the running calls are
        // appended.
        List<Call> calls = new ArrayList<>(REQUEST_QUEUE.queuedCalls());
        calls.addAll(REQUEST_QUEUE.runningCalls());
        for (Call call : calls) {
            // Tags are compared by identity, so only calls made while this exact object was the
            // screen match.
            if (call.request().tag() == activity) {
                call.cancel();
            }
        }
    }

    public static synchronized void setBaseUrl(String url) {
        baseUrl = url;
        // Clearing both clients makes the next getClient or getLinkedinClient rebuild with the new
        // URL; a Retrofit a caller already holds keeps the old one.
        client = null;
        linkedinClient = null;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    private static Retrofit build(String url) {
        return new Retrofit.Builder().baseUrl(url).callFactory(CALLS)
                .addConverterFactory(GsonConverterFactory.create()).build();
    }
}
