/*
 * Gson row with label and amount strings, exposed as public fields without getters.
 */
package com.lorvilia.mobikulmp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceLine {

@SerializedName("label")
@Expose
public String label;
@SerializedName("amount")
@Expose
public String amount;



}
