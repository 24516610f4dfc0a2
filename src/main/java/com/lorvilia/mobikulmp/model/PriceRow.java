/*
 * Gson row with public label and amount string fields and no getters.
 */
package com.lorvilia.mobikulmp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceRow {

@SerializedName("label")
@Expose
public String label;
@SerializedName("amount")
@Expose
public String amount;



}
