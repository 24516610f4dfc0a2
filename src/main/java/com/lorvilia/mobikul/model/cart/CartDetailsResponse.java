/*
 * Gson reply for the cart, adding item rows and totals to the BaseModel fields. The totals are
 * kept as strings exactly as the reply sends them, and no arithmetic is done on them here.
 */
package com.lorvilia.mobikul.model.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart as the store holds it: its items and totals, and whether it holds only virtual products
 * (then checkout has no shipping step).
 */
public class CartDetailsResponse extends BaseModel {

    /**
     * Starts as an empty list, so a reply without items yields no rows instead of null; an
     * explicit null in the JSON would still replace it.
     */
    @SerializedName("items")
    @Expose
    private List<CartItem> items = new ArrayList<>();

    @SerializedName("isVirtual")
    @Expose
    private boolean isVirtual;

    @SerializedName("subtotal")
    @Expose
    private String subtotal;

    @SerializedName("grandTotal")
    @Expose
    private String grandTotal;

    public List<CartItem> getItems() {
        return items;
    }

    public boolean getIsVirtual() {
        return isVirtual;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public String getGrandTotal() {
        return grandTotal;
    }
}
