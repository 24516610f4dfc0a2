/*
 * Gson reads region_id into the int regionId and the display name into name; a missing region_id
 * leaves 0.
 */
package com.lorvilia.mobikul.model.customer.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One region of a country's state list.
 */
public class State {

    @SerializedName("region_id")
    @Expose
    private int regionId;

    @SerializedName("name")
    @Expose
    private String name;

    public int getRegionId() {
        return regionId;
    }

    public String getName() {
        return name;
    }
}
