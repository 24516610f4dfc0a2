/*
 * Gson fills the three strings from the code, label and price keys. The Parcel constructor and
 * writeToParcel copy them in the same order, so an item can travel inside a parcelled list.
 */
package com.lorvilia.mobikul.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One shipping method of a carrier: the code sent back with the order, its label and its price.
 */
public class ShippingMethodItem implements Parcelable {

    /**
     * Rebuilds an item through the protected Parcel constructor.
     */
    public static final Creator<ShippingMethodItem> CREATOR = new Creator<ShippingMethodItem>() {
        @Override
        public ShippingMethodItem createFromParcel(Parcel in) {
            return new ShippingMethodItem(in);
        }

        @Override
        public ShippingMethodItem[] newArray(int size) {
            return new ShippingMethodItem[size];
        }
    };

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("label")
    @Expose
    private String label;

    /**
     * Kept as the string the reply sends; nothing here parses it as a number.
     */
    @SerializedName("price")
    @Expose
    private String price;

    /**
     * The only constructor needs a Parcel, so Gson creates instances without running any
     * constructor and leaves a field null when its key is missing.
     */
    protected ShippingMethodItem(Parcel in) {
        code = in.readString();
        label = in.readString();
        price = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(label);
        dest.writeString(price);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public String getPrice() {
        return price;
    }
}
