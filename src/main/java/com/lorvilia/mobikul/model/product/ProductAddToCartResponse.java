/*
 * Gson maps quoteId from the reply; as a primitive int it reads 0 when the key is absent, never
 * null.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * Reply to add-to-cart: the cart (quote) the item went into.
 */
public class ProductAddToCartResponse extends BaseModel {

    @SerializedName("quoteId")
    @Expose
    private int quoteId;

    public int getQuoteId() {
        return quoteId;
    }
}
