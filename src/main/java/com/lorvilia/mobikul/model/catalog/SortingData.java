/*
 * Holds one sort choice, its code and label, read by Gson and passed through Parcels.
 * writeToParcel writes code then label, and the Parcel constructor reads them in that same order.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One attribute the catalog list can be sorted by (name, price, position).
 */
public class SortingData implements Parcelable {

    /**
     * Android finds this field by the exact name CREATOR to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<SortingData> CREATOR = new Creator<SortingData>() {
        @Override
        public SortingData createFromParcel(Parcel in) {
            return new SortingData(in);
        }

        @Override
        public SortingData[] newArray(int size) {
            return new SortingData[size];
        }
    };

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("label")
    @Expose
    private String label;

    /**
     * Reads code before label to match writeToParcel.
     */
    protected SortingData(Parcel in) {
        code = in.readString();
        label = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(label);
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
}
