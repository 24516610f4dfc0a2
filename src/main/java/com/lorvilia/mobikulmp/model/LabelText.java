/*
 * A label and value string pair that Gson fills from the matching keys. Both getters return null
 * for keys the JSON leaves out.
 */
package com.lorvilia.mobikulmp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Type of the shippingMethodData field in the order data models.
 */
public class LabelText {
    @SerializedName("label")
    @Expose
    private String label;

    @SerializedName("value")
    @Expose
    private String value;

    public String getLabel() {
        return label;
    }

        public String getValue() {
            return value;
        }

    }
