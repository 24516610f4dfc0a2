/*
 * Gson fills label and value from JSON, and the Parcelable members let the row pass between
 * Android components: writeToParcel writes both strings and the Parcel constructor reads them back
 * in the same order.
 */
package com.lorvilia.mobikul.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of a product's additional information: an attribute label and its value.
 */
public class AdditionalInformationData implements Parcelable {

    /**
     * Android looks up this static CREATOR to rebuild instances, and arrays of them, from a
     * parcel.
     */
    public static final Creator<AdditionalInformationData> CREATOR = new Creator<AdditionalInformationData>() {
        @Override
        public AdditionalInformationData createFromParcel(Parcel in) {
            return new AdditionalInformationData(in);
        }

        @Override
        public AdditionalInformationData[] newArray(int size) {
            return new AdditionalInformationData[size];
        }
    };

    @SerializedName("label")
    @Expose
    private String label;

    @SerializedName("value")
    @Expose
    private String value;

    /**
     * Reads must follow writeToParcel's order, label then value; swapping them would silently swap
     * the two strings.
     */
    protected AdditionalInformationData(Parcel in) {
        label = in.readString();
        value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
