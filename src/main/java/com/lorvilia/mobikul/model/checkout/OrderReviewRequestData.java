/*
 * Holds the order review as Gson reads it and passes it between screens as a Parcelable. The
 * product rows come first as a typed list, each written by OrderReviewItemProduct's own
 * writeToParcel. They are followed by the two addresses, the two method names and the three
 * amounts, all as strings, and the Parcel constructor reads the same sequence back. Nothing here
 * computes a total: subtotal, shippingAmount and grandTotal are kept as the strings received.
 */
package com.lorvilia.mobikul.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The order review: what the order will hold once placed, with its addresses, methods and totals.
 */
public class OrderReviewRequestData extends BaseModel implements Parcelable {

    public static final Creator<OrderReviewRequestData> CREATOR = new Creator<OrderReviewRequestData>() {
        @Override
        public OrderReviewRequestData createFromParcel(Parcel in) {
            return new OrderReviewRequestData(in);
        }

        @Override
        public OrderReviewRequestData[] newArray(int size) {
            return new OrderReviewRequestData[size];
        }
    };

    /**
     * Starts empty, and the public no-arg constructor lets Gson keep that list when the items key
     * is absent.
     */
    @SerializedName("items")
    @Expose
    private List<OrderReviewItemProduct> items = new ArrayList<>();

    @SerializedName("billingAddress")
    @Expose
    private String billingAddress;

    @SerializedName("shippingAddress")
    @Expose
    private String shippingAddress;

    @SerializedName("shippingMethod")
    @Expose
    private String shippingMethod;

    @SerializedName("paymentMethod")
    @Expose
    private String paymentMethod;

    @SerializedName("subtotal")
    @Expose
    private String subtotal;

    @SerializedName("shippingAmount")
    @Expose
    private String shippingAmount;

    @SerializedName("grandTotal")
    @Expose
    private String grandTotal;

    public OrderReviewRequestData() {
    }

    /**
     * Reads must follow writeToParcel exactly: items first, then the seven strings in the same
     * order.
     */
    protected OrderReviewRequestData(Parcel in) {
        items = in.createTypedArrayList(OrderReviewItemProduct.CREATOR);
        billingAddress = in.readString();
        shippingAddress = in.readString();
        shippingMethod = in.readString();
        paymentMethod = in.readString();
        subtotal = in.readString();
        shippingAmount = in.readString();
        grandTotal = in.readString();
    }

    /**
     * Only the fields declared here are written; nothing held by BaseModel is written, so it does
     * not survive a Parcel round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(items);
        dest.writeString(billingAddress);
        dest.writeString(shippingAddress);
        dest.writeString(shippingMethod);
        dest.writeString(paymentMethod);
        dest.writeString(subtotal);
        dest.writeString(shippingAmount);
        dest.writeString(grandTotal);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<OrderReviewItemProduct> getItems() {
        return items;
    }

    public String getBillingAddress() {
        return billingAddress;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    public String getShippingMethod() {
        return shippingMethod;
    }

    public String getPaymentMethod() {
        return paymentMethod;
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
}
