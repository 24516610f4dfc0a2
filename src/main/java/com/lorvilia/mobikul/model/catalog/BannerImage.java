/*
 * Home banner that Gson reads from a reply. Being Serializable, it can be passed through Java
 * serialization, for example in a Bundle.
 */
package com.lorvilia.mobikul.model.catalog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A home banner; bannerType "category" or "product" says what id and name open.
 */
public class BannerImage implements Serializable {

    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("bannerType")
    @Expose
    private String bannerType;

    /**
     * Stays 0 when the reply omits id, as it is a primitive int.
     */
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    public String getUrl() {
        return url;
    }

    public String getBannerType() {
        return bannerType;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
