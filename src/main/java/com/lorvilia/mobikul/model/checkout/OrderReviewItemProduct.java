/*
 * Holds one order-review line as Gson reads it: name, quantity, unit price and line subtotal, with
 * the two amounts kept as strings. It travels inside OrderReviewRequestData's items list, which
 * writes it with writeTypedList.
 */
package com.lorvilia.mobikul.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product row of the order review.
 */
public class OrderReviewItemProduct implements Parcelable {

    public static final Creator<OrderReviewItemProduct> CREATOR = new Creator<OrderReviewItemProduct>() {
        @Override
        public OrderReviewItemProduct createFromParcel(Parcel in) {
            return new OrderReviewItemProduct(in);
        }

        @Override
        public OrderReviewItemProduct[] newArray(int size) {
            return new OrderReviewItemProduct[size];
        }
    };

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * qty is an int, so an absent key leaves 0.
     */
    @SerializedName("qty")
    @Expose
    private int qty;

    @SerializedName("price")
    @Expose
    private String price;

    @SerializedName("subTotal")
    @Expose
    private String subTotal;

    /**
     * Reads name, qty, price and subTotal in the order writeToParcel writes them; qty is the only
     * int, so its slot must not move.
     */
    protected OrderReviewItemProduct(Parcel in) {
        name = in.readString();
        qty = in.readInt();
        price = in.readString();
        subTotal = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(qty);
        dest.writeString(price);
        dest.writeString(subTotal);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public int getQty() {
        return qty;
    }

    public String getPrice() {
        return price;
    }

    public String getSubTotal() {
        return subTotal;
    }
}
