/*
 * Holds one payment option, its code and the title shown for it, read by Gson and passed through
 * Parcels. writeToParcel writes code then title, and the Parcel constructor reads them back in
 * that order.
 */
package com.lorvilia.mobikul.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One payment method the cart can be paid with.
 */
public class PaymentMethod implements Parcelable {

    /**
     * Android finds this field by the exact name CREATOR to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<PaymentMethod> CREATOR = new Creator<PaymentMethod>() {
        @Override
        public PaymentMethod createFromParcel(Parcel in) {
            return new PaymentMethod(in);
        }

        @Override
        public PaymentMethod[] newArray(int size) {
            return new PaymentMethod[size];
        }
    };

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("title")
    @Expose
    private String title;

    protected PaymentMethod(Parcel in) {
        code = in.readString();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }
}
