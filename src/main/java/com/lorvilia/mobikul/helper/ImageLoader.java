/*
 * Shows a placeholder at once, then downloads and decodes the image on a pool of four daemon
 * threads and posts the bitmap to the main looper to set. REQUESTED_URLS links each view to its
 * latest url: it is written before the download starts and checked again on the main thread before
 * the bitmap is set. Because of that check, only the newest request for a view can reach it,
 * whatever order the downloads finish in.
 */
package com.lorvilia.mobikul.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads http(s) images into ImageViews: the download and decoding run on a background thread, the
 * bitmap is set on the main thread.
 */
public class ImageLoader {

    /**
     * At most four downloads run at once, and further requests wait in the executor's queue;
     * daemon threads do not keep the process alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "ImageLoader");
        thread.setDaemon(true);
        return thread;
    });

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * The last url asked for each view, so a recycled row never shows the image of an earlier
     * request. Read and written on the main thread only.
     */
    private static final Map<ImageView, String> REQUESTED_URLS = new WeakHashMap<>();

    /**
     * Shows placeholder (or, when it is null, the dominantColor such as "#a0b0c0") until the image
     * at url has loaded. A null or empty url leaves the placeholder; a failed load is only logged.
     */
    public static void loadImage(final ImageView imageView, final String url, Drawable placeholder, String dominantColor) {
        if (placeholder != null) {
            imageView.setImageDrawable(placeholder);
        } else if (dominantColor != null && !dominantColor.isEmpty()) {
            // Color.parseColor throws IllegalArgumentException for text it cannot read, so a bad
            // colour only logs and leaves the view's current image in place.
            try {
                imageView.setImageDrawable(new ColorDrawable(Color.parseColor(dominantColor)));
            } catch (IllegalArgumentException e) {
                Log.d("DEBUG", "ImageLoader loadImage: no color " + dominantColor);
            }
        }
        // The url is stored even when it is null or empty, so a view rebound to a row without an
        // image drops any download still in flight for its earlier url.
        REQUESTED_URLS.put(imageView, url);
        if (url == null || url.isEmpty()) {
            return;
        }
        EXECUTOR.execute(() -> {
            final Bitmap bitmap = download(url);
            // A null bitmap, from a failed request or data BitmapFactory cannot decode, posts
            // nothing and leaves the placeholder showing.
            if (bitmap != null) {
                MAIN_HANDLER.post(() -> {
                    // The view may have been rebound during the download: if it asked for a.png
                    // and then b.png, a.png's callback compares "a.png" with "b.png", finds no
                    // match and is skipped.
                    if (url.equals(REQUESTED_URLS.get(imageView))) {
                        imageView.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }

    private static Bitmap download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Both waits are capped at 15 seconds, so a stalled server frees the pool thread
            // instead of holding it.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setInstanceFollowRedirects(true);
            // Any status other than 200 is treated as a failure and logged with its code.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.d("DEBUG", "ImageLoader download: " + url + " answered " + connection.getResponseCode());
                return null;
            }
            try (InputStream inputStream = connection.getInputStream()) {
                return BitmapFactory.decodeStream(inputStream);
            }
        } catch (Exception e) {
            Log.d("DEBUG", "ImageLoader download: " + url + " failed: " + e);
            return null;
        } finally {
            // disconnect runs on every path, after try-with-resources has closed the stream.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
