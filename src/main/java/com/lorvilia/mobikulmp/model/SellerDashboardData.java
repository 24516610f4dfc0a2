/*
 * Gson response model for the seller dashboard. It holds period sales figures, payout and
 * remaining amounts, untyped order and review lists, and the graph points.
 */
package com.lorvilia.mobikulmp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

public class SellerDashboardData extends BaseModel {

    @SerializedName("today")
    @Expose
    public PriceLine today;

    @SerializedName("week")
    @Expose
    public PriceRow week;

    @SerializedName("month")
    @Expose
    public AmountItem month;

    @SerializedName("payout")
    @Expose
    public PayoutAmount payout;

    @SerializedName("remaining")
    @Expose
    public RemainingAmount remaining;

    @SerializedName("orderList")
    @Expose
    public List<Object> orderList = null;

    @SerializedName("recentReviews")
    @Expose
    public List<Object> recentReviews = null;

    @SerializedName("graphData")
    @Expose
    public List<Float> graphData = null;

    /**
     * Returns true at the first non-zero point, and false for an empty or all-zero list. graphData
     * must be non-null.
     */
    public boolean hasGraphData() {
        for(float i : this.graphData){
            if(i != 0)
                return true;
        }
        return false;
    }
}
