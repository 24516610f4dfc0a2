/*
 * Gson builds one instance per memo object, and each field maps to the key in its SerializedName.
 * entityId is a primitive int, so a memo without that key reads as 0, while absent text fields
 * read as null.
 */
package com.lorvilia.mobikulmp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One credit memo of an order, as listed by creditmemoList. Amounts stay the formatted text
 * received.
 */
public class CreditMemo {

    @SerializedName("entityId")
    @Expose
    private int entityId;
    @SerializedName("incrementId")
    @Expose
    private String incrementId;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("tax")
    @Expose
    private String tax;
    @SerializedName("shipping")
    @Expose
    private String shipping;

    /**
     * The numeric id, as opposed to incrementId, which is text.
     */
    public int getEntityId() {
        return entityId;
    }

    public String getIncrementId() {
        return incrementId;
    }

    public String getPrice() {
        return price;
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
}
