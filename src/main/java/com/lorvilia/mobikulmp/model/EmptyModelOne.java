package com.lorvilia.mobikulmp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The primary link of OrderLinks: the caption of its button and the id of the order's invoice.
 */
public class EmptyModelOne {

    @SerializedName("label")
    @Expose
    private String label;

    @SerializedName("id")
    @Expose
    private int id;

    public String getLabel() {
        return label;
    }

    public int getId() {
        return id;
    }
}
