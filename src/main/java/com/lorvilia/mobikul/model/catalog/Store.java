/*
 * Holds one store view as Gson reads it from id, code and name, with read-only getters and
 * Serializable so it can be passed whole.
 */
package com.lorvilia.mobikul.model.catalog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A store view: its id is the storeId of every request, its code the app's language.
 */
public class Store implements Serializable {

    /**
     * id is an int, so an absent key leaves 0.
     */
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("name")
    @Expose
    private String name;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
