/*
 * Wraps one SQLite database of four tables. The first caches reply JSON under a (url, id) key. The
 * second queues cart items added offline, and the third keeps cart items refused on sync together
 * with a message. The fourth lists the ids of read notifications. A sync reads the queue oldest
 * first, calls removeCartItem for each answered row and saveFailedCartItem for each refusal. Every
 * method opens the database through getReadableDatabase or getWritableDatabase, and callers must
 * close the cursors returned.
 */
package com.lorvilia.mobikul.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's offline store: replies cached by endpoint path and id, cart items added while offline
 * (waiting for SyncCartDbWithServer), cart items the store refused on sync (shown by
 * OfflineCartActivity with the store's message), and the ids of notifications already read.
 */
public class CartDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "mobikulOffline.db";
    /**
     * Raising this runs onUpgrade, which drops all four tables with their data.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_RESPONSE = "offlineResponse";
    private static final String TABLE_CART = "offlineCart";
    private static final String TABLE_FAILED_CART = "failedCart";
    private static final String TABLE_NOTIFICATION = "readNotification";

    public CartDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The composite primary key lets saveOfflineResponse replace an entry by (url, id) instead
        // of adding a duplicate.
        db.execSQL("CREATE TABLE " + TABLE_RESPONSE + " (url TEXT NOT NULL, id TEXT NOT NULL, response TEXT, PRIMARY KEY (url, id))");
        db.execSQL("CREATE TABLE " + TABLE_CART + " (id INTEGER PRIMARY KEY AUTOINCREMENT, storeId INTEGER, productId INTEGER, qty INTEGER, params TEXT, quoteId INTEGER, customerId INTEGER, productName TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_FAILED_CART + " (id INTEGER PRIMARY KEY AUTOINCREMENT, storeId INTEGER, productId INTEGER, qty INTEGER, params TEXT, quoteId INTEGER, customerId INTEGER, productName TEXT, message TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_NOTIFICATION + " (notificationId TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_RESPONSE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CART);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAILED_CART);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NOTIFICATION);
        onCreate(db);
    }

    /**
     * Stores the reply JSON of the endpoint url for id (null: the endpoint's only entry),
     * replacing the one stored before.
     */
    public void saveOfflineResponse(String url, String response, String id) {
        ContentValues values = new ContentValues();
        values.put("url", url);
        // Null becomes "" because the column is NOT NULL; getOfflineResponse maps null the same
        // way, so the two keys match.
        values.put("id", id == null ? "" : id);
        values.put("response", response);
        // CONFLICT_REPLACE deletes the old row for this (url, id) and inserts the new one.
        getWritableDatabase().insertWithOnConflict(TABLE_RESPONSE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The stored reply JSON in column 0 of a one-row cursor, or null when none is stored.
     */
    public Cursor getOfflineResponse(String url, String id) {
        Cursor cursor = getReadableDatabase().query(TABLE_RESPONSE, new String[]{"response"}, "url = ? AND id = ?",
                new String[]{url, id == null ? "" : id}, null, null, null);
        // An empty cursor is closed here; a returned cursor sits before its first row, so the
        // caller must move to it and close it.
        if (cursor.getCount() == 0) {
            cursor.close();
            return null;
        }
        return cursor;
    }

    /**
     * Queues a cart item added while offline.
     */
    public void addOfflineCartItem(int storeId, int productId, int qty, String params, int quoteId, int customerId, String productName) {
        ContentValues values = new ContentValues();
        values.put("storeId", storeId);
        values.put("productId", productId);
        values.put("qty", qty);
        values.put("params", params);
        values.put("quoteId", quoteId);
        values.put("customerId", customerId);
        values.put("productName", productName);
        getWritableDatabase().insert(TABLE_CART, null, values);
    }

    /**
     * The queued cart items, oldest first.
     */
    public Cursor getCartItems() {
        // Ordering by the autoincrement id gives insertion order.
        return getReadableDatabase().query(TABLE_CART, null, null, null, null, null, "id");
    }

    public int getCartItemCount() {
        // queryNumEntries returns a long; narrowed to int.
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE_CART);
    }

    /**
     * Removes the queued cart item once the store has answered for it: the oldest row with these
     * fields, the one the sync sent (rows are sent oldest first). Later adds of the same item stay.
     */
    public void removeCartItem(int storeId, int productId, String params, int quoteId, int customerId) {
        // Example: rows 4 and 9 with the same store, product, params, quote and customer; only row
        // 4 is deleted. Qty and name are not compared.
        getWritableDatabase().delete(TABLE_CART, "id = (SELECT MIN(id) FROM " + TABLE_CART + " WHERE storeId = ? AND productId = ? AND params = ? AND quoteId = ? AND customerId = ?)",
                new String[]{String.valueOf(storeId), String.valueOf(productId), params, String.valueOf(quoteId), String.valueOf(customerId)});
    }

    /**
     * Keeps a cart item the store refused on sync, with the store's message.
     */
    public void saveFailedCartItem(int storeId, int productId, int qty, String params, int quoteId, int customerId, String productName, String message) {
        ContentValues values = new ContentValues();
        values.put("storeId", storeId);
        values.put("productId", productId);
        values.put("qty", qty);
        values.put("params", params);
        values.put("quoteId", quoteId);
        values.put("customerId", customerId);
        values.put("productName", productName);
        values.put("message", message);
        getWritableDatabase().insert(TABLE_FAILED_CART, null, values);
    }

    /**
     * The refused cart items, oldest first.
     */
    public Cursor getOfflineCartItems() {
        return getReadableDatabase().query(TABLE_FAILED_CART, null, null, null, null, null, "id");
    }

    public int getOfflineCartCount() {
        // Counts only the refused items, not the ones still queued.
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE_FAILED_CART);
    }

    /**
     * Deletes the refused cart item with this row id.
     */
    public void deleteItem(int id) {
        // This overload works on the refused items; the String overload below works on read
        // notifications.
        getWritableDatabase().delete(TABLE_FAILED_CART, "id = ?", new String[]{String.valueOf(id)});
    }

    public void markAsRead(String notificationId) {
        ContentValues values = new ContentValues();
        values.put("notificationId", notificationId);
        // CONFLICT_IGNORE leaves an id already marked unchanged, so marking twice keeps one row.
        getWritableDatabase().insertWithOnConflict(TABLE_NOTIFICATION, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /**
     * The ids of the notifications marked read.
     */
    public List<String> getNotificationIds() {
        List<String> ids = new ArrayList<>();
        // No order is requested, so the ids come back in whatever order SQLite returns.
        Cursor cursor = getReadableDatabase().query(TABLE_NOTIFICATION, new String[]{"notificationId"}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            ids.add(cursor.getString(0));
        }
        cursor.close();
        return ids;
    }

    /**
     * Deletes the stored id of this notification.
     */
    public void deleteItem(String notificationId) {
        // Afterwards the notification no longer appears in getNotificationIds.
        getWritableDatabase().delete(TABLE_NOTIFICATION, "notificationId = ?", new String[]{notificationId});
    }
}
