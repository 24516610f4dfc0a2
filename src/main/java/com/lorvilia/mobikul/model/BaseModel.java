/*
 * Base of the store's JSON replies. Gson fills its fields by their @SerializedName keys, and
 * subclasses add their own fields and inherit these getters. Extending BaseObservable lets
 * subclasses notify data-bound views when a value changes.
 */
package com.lorvilia.mobikul.model;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The part every store reply shares. responseCode 2 carries a new authKey; 3 asks the caller to
 * send the same request again.
 */
public class BaseModel extends BaseObservable {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("responseCode")
    @Expose
    private int responseCode;

    @SerializedName("authKey")
    @Expose
    private String authKey;

    /**
     * Stays 0 when the reply has no cartCount key, since Gson leaves primitive fields at their
     * default.
     */
    @SerializedName("cartCount")
    @Expose
    private int cartCount;

    public boolean isSuccess() {
        return success;
    }

    /**
     * Returns the same field as isSuccess.
     */
    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getAuthKey() {
        return authKey;
    }

    public int getCartCount() {
        return cartCount;
    }
}
