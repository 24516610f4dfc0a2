/*
 * Holds the place-order reply as Gson reads it, on top of whatever BaseModel carries; incrementId
 * is kept as a string, and canReorder stays false when the key is absent.
 */
package com.lorvilia.mobikul.model.checkout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * The reply to placing the order: the new order's number, and whether it may be ordered again.
 */
public class PlaceOrderResponseData extends BaseModel {

    @SerializedName("incrementId")
    @Expose
    private String incrementId;

    @SerializedName("canReorder")
    @Expose
    private boolean canReorder;

    public String getIncrementId() {
        return incrementId;
    }

    public boolean isCanReorder() {
        return canReorder;
    }
}
