/*
 * Carries one response of a customer's orders and their total count, filled by Gson from the
 * annotated JSON keys, plus a lazyLoading flag that data-binding views can observe.
 */
package com.lorvilia.mobikul.model.customer.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.BindingFieldIds;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

public class OrderListResponseData extends BaseModel {

    @SerializedName("orderList")
    @Expose
    private List<OrderList> orderList = null;
    @SerializedName("totalCount")
    @Expose
    private int totalCount;

    private boolean lazyLoading;

    public List<OrderList> getOrderList() {
        return orderList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public boolean isLazyLoading() {
        return lazyLoading;
    }

    /**
     * Sends the lazyLoading binding notification so views bound to the flag update as soon as it
     * changes.
     */
    public void setLazyLoading(boolean lazyLoading) {
        this.lazyLoading = lazyLoading;
        notifyPropertyChanged(BindingFieldIds.lazyLoading);
    }
}
