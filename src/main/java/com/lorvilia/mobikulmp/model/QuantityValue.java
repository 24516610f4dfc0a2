package com.lorvilia.mobikulmp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Returned by OrderedItem.getQty: the quantity text of an ordered item.
 */
public class QuantityValue {
    @SerializedName("value")
    @Expose
    private String value;

    public String getValue() {
        return value;
    }
}
