/*
 * Holds one carrier and its methods as Gson reads them, and passes them through Parcels.
 * writeToParcel writes the title and then the method list, each item flattened by
 * ShippingMethodItem's own writeToParcel, and the Parcel constructor reads them back in that
 * order.
 */
package com.lorvilia.mobikul.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One shipping carrier with the methods it offers for the cart.
 */
public class ShippingMethod implements Parcelable {

    public static final Creator<ShippingMethod> CREATOR = new Creator<ShippingMethod>() {
        @Override
        public ShippingMethod createFromParcel(Parcel in) {
            return new ShippingMethod(in);
        }

        @Override
        public ShippingMethod[] newArray(int size) {
            return new ShippingMethod[size];
        }
    };

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("method")
    @Expose
    private List<ShippingMethodItem> method = new ArrayList<>();

    /**
     * title must be read before the list to match the write order; swapping them would misread
     * every later byte.
     */
    protected ShippingMethod(Parcel in) {
        title = in.readString();
        method = in.createTypedArrayList(ShippingMethodItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeTypedList(method);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public List<ShippingMethodItem> getMethod() {
        return method;
    }
}
