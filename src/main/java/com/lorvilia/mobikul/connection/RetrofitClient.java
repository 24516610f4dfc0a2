package com.lorvilia.mobikul.connection;

import android.content.Context;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients. The store's base URL and the LinkedIn OAuth URL are settings: the
 * system properties store.url and linkedin.url, or setBaseUrl / setLinkedinUrl.
 */
public class RetrofitClient {

    private static final Dispatcher REQUEST_QUEUE = new Dispatcher();
    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient.Builder().dispatcher(REQUEST_QUEUE).build();

    private static String baseUrl = System.getProperty("store.url", "http://127.0.0.1:8080/");
    private static String linkedinUrl = System.getProperty("linkedin.url", baseUrl + "linkedin/oauth/v2/");
    private static Retrofit client;
    private static Retrofit linkedinClient;

    public static synchronized Retrofit getClient() {
        if (client == null) {
            client = build(baseUrl);
        }
        return client;
    }

    public static Retrofit getClient(Context context) {
        return getClient();
    }

    public static synchronized Retrofit getLinkedinClient() {
        if (linkedinClient == null) {
            linkedinClient = build(linkedinUrl);
        }
        return linkedinClient;
    }

    /**
     * The queue of requests in flight; cancelAll() drops them.
     */
    public static Dispatcher getRequestQueue() {
        return REQUEST_QUEUE;
    }

    public static synchronized void setBaseUrl(String url) {
        baseUrl = url;
        client = null;
    }

    public static synchronized void setLinkedinUrl(String url) {
        linkedinUrl = url;
        linkedinClient = null;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    private static Retrofit build(String url) {
        return new Retrofit.Builder().baseUrl(url).client(HTTP_CLIENT)
                .addConverterFactory(GsonConverterFactory.create()).build();
    }
}
