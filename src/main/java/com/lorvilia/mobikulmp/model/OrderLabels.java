/*
 * Five caption strings read from the JSON keys incrementId, total, tax, shipping and price through
 * plain getters. There are no setters, so Gson is the only source of values, and a key missing
 * from the response leaves its getter returning null.
 */
package com.lorvilia.mobikulmp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Type of the labels field in CreditMemoListData: the captions shown beside each credit memo's
 * values.
 */
public class OrderLabels {

    @SerializedName("incrementId")
    @Expose
    private String incrementId;
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("tax")
    @Expose
    private String tax;
    @SerializedName("shipping")
    @Expose
    private String shipping;
    @SerializedName("price")
    @Expose
    private String price;

    public String getIncrementId() {
        return incrementId;
    }

    public String getTotal() {
        return total;
    }

    public String getTax() {
        return tax;
    }

    public String getShipping() {
        return shipping;
    }

    public String getPrice() {
        return price;
    }
}
