/*
 * Gson fills one wishlist entry. id and productId are separate ints, each 0 when missing, and must
 * not be swapped for each other. price and thumbNail are strings as sent, and qty is an int.
 */
package com.lorvilia.mobikul.model.customer.wishlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One wishlist entry: the wishlist item id and the product it holds.
 */
public class WishlistItemData {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("productId")
    @Expose
    private int productId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("price")
    @Expose
    private String price;

    @SerializedName("thumbNail")
    @Expose
    private String thumbNail;

    @SerializedName("qty")
    @Expose
    private int qty;

    public int getId() {
        return id;
    }

    public int getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getThumbNail() {
        return thumbNail;
    }

    public int getQty() {
        return qty;
    }
}
