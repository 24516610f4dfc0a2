/*
 * Gson model of an order list response. It holds a total count, the OrderSummaryData entries and
 * the StatusLabel list. It also has a lazyLoading flag with no @SerializedName or @Expose, which
 * is set through setLazyLoading.
 */
package com.lorvilia.mobikulmp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class OrderListModel extends BaseModel {


    @SerializedName("totalCount")
    @Expose
    public int totalCount;
    @SerializedName("orderList")
    @Expose
    public List<OrderSummaryData> orderList = null;
    @SerializedName("orderStatusList")
    @Expose
    public ArrayList<StatusLabel> orderStatusList = null;
    public boolean lazyLoading;

    /**
     * Replaces a null list with a new empty ArrayList and keeps it, so this never returns null and
     * later calls return the same instance.
     */
    public ArrayList<StatusLabel> getOrderStatusList() {
        if (orderStatusList == null) {
            orderStatusList = new ArrayList<>();
        }
        return orderStatusList;
    }

    public void setLazyLoading(boolean lazyLoading) {
        this.lazyLoading = lazyLoading;
    }
}
