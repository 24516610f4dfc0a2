/*
 * Gson reads one item of a seller's order into these public fields, which callers read directly
 * because the class has no getters.
 */
package com.lorvilia.mobikulmp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON keys id, name and qty map to renamed fields; quantity stays a String.
 */
public class SellerOrderItem {
    @SerializedName("id")
    @Expose
    public int productId;
    @SerializedName("name")
    @Expose
    public String productName;
    @SerializedName("qty")
    @Expose
    public String quantity;
}
