/*
 * Gson fills every field from the reply and only getters follow, so the values are read-only once
 * parsed.
 */
package com.lorvilia.mobikul.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One value of a custom option (a drop-down entry, a radio button, a checkbox) with its price:
 * a fixed amount or, for "percent", a share of the product's final price.
 */
public class ProductCustomOptionValues {

    @SerializedName("optionId")
    @Expose
    private String optionId;

    @SerializedName("optionTypeId")
    @Expose
    private String optionTypeId;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * defaultPrice is the number to compute with, formatedDefaultPrice the store's ready-made
     * display text. With type "percent", a value of 10 on a final price of 50 adds 5.
     */
    @SerializedName("defaultPrice")
    @Expose
    private double defaultPrice;

    @SerializedName("defaultPriceType")
    @Expose
    private String defaultPriceType;

    @SerializedName("formatedDefaultPrice")
    @Expose
    private String formatedDefaultPrice;

    public String getOptionId() {
        return optionId;
    }

    public String getOptionTypeId() {
        return optionTypeId;
    }

    public String getTitle() {
        return title;
    }

    public double getDefaultPrice() {
        return defaultPrice;
    }

    public String getDefaultPriceType() {
        return defaultPriceType;
    }

    public String getFormatedDefaultPrice() {
        return formatedDefaultPrice;
    }
}
