/*
 * Gson model for a labelled remaining amount, keeping both fields as server-sent strings.
 */
package com.lorvilia.mobikulmp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemainingAmount {

    @SerializedName("label")
    @Expose
    public String label;

    @SerializedName("amount")
    @Expose
    public String amount;

}
