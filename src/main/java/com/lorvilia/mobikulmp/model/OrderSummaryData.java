/*
 * Gson model of one order summary, with public fields read directly and no accessors; itemList
 * stays null when the response has no itemList key, so check it before iterating.
 */
package com.lorvilia.mobikulmp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderSummaryData {
    
    @SerializedName("incrementId")
    @Expose
    public String incrementId;
    
    @SerializedName("state")
    @Expose
    public String state;
    
    @SerializedName("status")
    @Expose
    public String status;
    
    @SerializedName("orderTotal")
    @Expose
    public String orderTotal;
    
    @SerializedName("summary")
    @Expose
    public String summary;

    @SerializedName("itemList")
    @Expose
    public List<SellerOrderItem> itemList = null;

}
