package com.lorvilia.mobikul.model.catalog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A product in a list (hot deals, catalog pages, wishlist).
 */
public class ProductData implements Serializable {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("formattedPrice")
    @Expose
    private String formattedPrice;

    @SerializedName("thumbNail")
    @Expose
    private String thumbNail;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }

    public String getThumbNail() {
        return thumbNail;
    }
}
