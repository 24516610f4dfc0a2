/*
 * Carries one home-page category tile as Gson reads it from the keys url, categoryId and
 * categoryName. With private fields and no setters, its values come only from deserialization.
 */
package com.lorvilia.mobikul.model.catalog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A category shown with its image on the home page.
 */
public class FeaturedCategory implements Serializable {

    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("categoryId")
    @Expose
    private int categoryId;

    @SerializedName("categoryName")
    @Expose
    private String categoryName;

    public String getUrl() {
        return url;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
