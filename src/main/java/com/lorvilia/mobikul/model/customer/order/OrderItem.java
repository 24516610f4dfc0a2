/*
 * Gson fills one order line. qty is an int, 0 when missing, while price and subTotal are strings
 * as sent, so subTotal is read as given rather than computed from price times qty.
 */
package com.lorvilia.mobikul.model.customer.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product line of an order.
 */
public class OrderItem {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("price")
    @Expose
    private String price;

    @SerializedName("qty")
    @Expose
    private int qty;

    @SerializedName("subTotal")
    @Expose
    private String subTotal;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public int getQty() {
        return qty;
    }

    public String getSubTotal() {
        return subTotal;
    }
}
