/*
 * Gson fills one order-list row, and every value except canReorder is a string as sent. Here
 * canReorder comes from the reply's own canReorder key, while the order-detail model has no such
 * key and gets the flag through its setter.
 */
package com.lorvilia.mobikul.model.customer.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the customer's order list.
 */
public class OrderList {

    @SerializedName("incrementId")
    @Expose
    private String incrementId;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("shipTo")
    @Expose
    private String shipTo;

    @SerializedName("orderTotal")
    @Expose
    private String orderTotal;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * false when the reply has no canReorder key.
     */
    @SerializedName("canReorder")
    @Expose
    private boolean canReorder;

    public String getIncrementId() {
        return incrementId;
    }

    public String getDate() {
        return date;
    }

    public String getShipTo() {
        return shipTo;
    }

    public String getOrderTotal() {
        return orderTotal;
    }

    public String getStatus() {
        return status;
    }

    public boolean isCanReorder() {
        return canReorder;
    }
}
