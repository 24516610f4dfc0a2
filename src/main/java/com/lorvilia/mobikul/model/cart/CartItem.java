/*
 * One cart row as Gson reads it from the items array. Only qty has a setter, so a quantity edit
 * can be kept on the row while every other field stays as the reply sent it.
 */
package com.lorvilia.mobikul.model.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the cart. id is the cart item's id, which remove and move-to-wishlist send.
 */
public class CartItem {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("productId")
    @Expose
    private int productId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("price")
    @Expose
    private String price;

    /**
     * qty and subTotal are strings; setQty stores any text without checking that it is a number.
     */
    @SerializedName("qty")
    @Expose
    private String qty;

    @SerializedName("subTotal")
    @Expose
    private String subTotal;

    /**
     * Starts empty, so a row without messages needs no null check.
     */
    @SerializedName("messages")
    @Expose
    private List<String> messages = new ArrayList<>();

    public int getId() {
        return id;
    }

    public int getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public List<String> getMessages() {
        return messages;
    }
}
