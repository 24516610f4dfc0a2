/*
 * Gson model of one product in a seller's strip. There are no setters, so the fields are filled
 * only through Gson's reflection and read through the four getters.
 */
package com.lorvilia.mobikulmp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product in a seller's product strip on the landing page.
 */
public class SellerProduct {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;

    /**
     * Kept as the string the JSON carries; the class does not parse it into a colour.
     */
    @SerializedName("dominantColor")
    @Expose
    private String dominantColor;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDominantColor() {
        return dominantColor;
    }
}
