/*
 * Gson model pairing a text label with a float value, exposed only through getters after
 * deserialization.
 */
package com.lorvilia.mobikulmp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LabelValue {

    @SerializedName("label")
    @Expose
    private String label;

    @SerializedName("value")
    @Expose
    private float value;

    public String getLabel() {
        return label;
    }

    public float getValue() {
        return value;
    }
}
