/*
 * Gson fills every annotated field from the order-detail reply, and amounts, dates and addresses
 * stay strings exactly as sent. canReorder has no annotations and is false until setCanReorder is
 * called, so it must be set before anything reads isCanReorder. items is null when the reply has
 * no items key.
 */
package com.lorvilia.mobikul.model.customer.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

/**
 * The store's reply with one order's details. canReorder is not part of the reply: the screen
 * sets it from its launching intent.
 */
public class OrderDetailResponseData extends BaseModel {

    @SerializedName("incrementId")
    @Expose
    private String incrementId;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("orderDate")
    @Expose
    private String orderDate;

    @SerializedName("shippingAddress")
    @Expose
    private String shippingAddress;

    @SerializedName("billingAddress")
    @Expose
    private String billingAddress;

    @SerializedName("shippingMethod")
    @Expose
    private String shippingMethod;

    @SerializedName("paymentMethod")
    @Expose
    private String paymentMethod;

    @SerializedName("items")
    @Expose
    private List<OrderItem> items = null;

    /**
     * The three amounts are preformatted strings, and nothing here adds them up, so grandTotal is
     * read as sent rather than derived from subtotal and shippingAmount.
     */
    @SerializedName("subtotal")
    @Expose
    private String subtotal;

    @SerializedName("shippingAmount")
    @Expose
    private String shippingAmount;

    @SerializedName("grandTotal")
    @Expose
    private String grandTotal;

    private boolean canReorder;

    public String getIncrementId() {
        return incrementId;
    }

    public String getStatus() {
        return status;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    public String getBillingAddress() {
        return billingAddress;
    }

    public String getShippingMethod() {
        return shippingMethod;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public List<OrderItem> getItems() {
        return items;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public String getShippingAmount() {
        return shippingAmount;
    }

    public String getGrandTotal() {
        return grandTotal;
    }

    public boolean isCanReorder() {
        return canReorder;
    }

    /**
     * The only setter; every other field is fixed once Gson has filled it.
     */
    public void setCanReorder(boolean canReorder) {
        this.canReorder = canReorder;
    }
}
