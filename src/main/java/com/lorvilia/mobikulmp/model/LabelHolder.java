package com.lorvilia.mobikulmp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One text label, such as the seller's location.
 */
public class LabelHolder {

    @SerializedName("label")
    @Expose
    private String label;

    public String getLabel() {
        return label;
    }
}
