/*
 * Gson fills id and value. Only value has a setter, so a caller can relabel an entry while id
 * keeps what the reply sent, or 0 for an entry parsed without one.
 */
package com.lorvilia.mobikul.model.customer.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the checkout address spinners: a saved address (its id and one-line text), or the
 * "new address" entry, whose id stays 0.
 */
public class BillingShippingAddress {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("value")
    @Expose
    private String value;

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
