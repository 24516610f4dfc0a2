/*
 * An immutable value built in one constructor call; every field is final, so a changed row means a
 * new object. Only the row id, quantity, product name and message can be read back.
 */
package com.lorvilia.mobikul.model.offlineCart;

import org.json.JSONObject;

/**
 * One row of the local cart table: a product added while offline, with the message the store
 * gave when it could not be added on sync.
 */
public class OfflineCartItem {

    private final int table_row_id;
    private final int storeId;
    private final int productId;
    private final int qty;
    private final int quoteId;
    private final int customerId;
    /**
     * The constructor stores the JSONObject reference it is given, so later changes made to that
     * object through another reference show through here.
     */
    private final JSONObject params;
    private final String productName;
    private final String message;

    public OfflineCartItem(int table_row_id, int storeId, int productId, int qty, int quoteId, int customerId, JSONObject params, String productName, String message) {
        this.table_row_id = table_row_id;
        this.storeId = storeId;
        this.productId = productId;
        this.qty = qty;
        this.quoteId = quoteId;
        this.customerId = customerId;
        this.params = params;
        this.productName = productName;
        this.message = message;
    }

    public int getTable_row_id() {
        return table_row_id;
    }

    public int getQty() {
        return qty;
    }

    public String getProductName() {
        return productName;
    }

    public String getMessage() {
        return message;
    }
}
