/*
 * Holds one filter value with its label and product count, read by Gson and passed through
 * Parcels. writeToParcel writes id, label and count, and the Parcel constructor reads them back in
 * the same order, which LayeredData relies on when it flattens its options list.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One value of a catalog filter and how many products of the list have it.
 */
public class LayeredDataOption implements Parcelable {

    public static final Creator<LayeredDataOption> CREATOR = new Creator<LayeredDataOption>() {
        @Override
        public LayeredDataOption createFromParcel(Parcel in) {
            return new LayeredDataOption(in);
        }

        @Override
        public LayeredDataOption[] newArray(int size) {
            return new LayeredDataOption[size];
        }
    };

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("label")
    @Expose
    private String label;

    /**
     * count is an int, so an absent key leaves 0.
     */
    @SerializedName("count")
    @Expose
    private int count;

    /**
     * Reached through CREATOR; the order id, label, count must stay in step with writeToParcel.
     */
    protected LayeredDataOption(Parcel in) {
        id = in.readString();
        label = in.readString();
        count = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(label);
        dest.writeInt(count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public int getCount() {
        return count;
    }
}
