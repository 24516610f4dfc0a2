/*
 * Holds one catalog filter, read by Gson from code, label and options, and moved between Android
 * components as a Parcelable. writeToParcel flattens code, then label, then the option list, and
 * the Parcel constructor reads them back in that same order. Each option goes through
 * LayeredDataOption's own parcel methods.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One filter of the catalog list (an attribute code with its values).
 */
public class LayeredData implements Parcelable {

    /**
     * Android looks up this public static field by its exact name CREATOR to rebuild the object,
     * and arrays of it, from a Parcel.
     */
    public static final Creator<LayeredData> CREATOR = new Creator<LayeredData>() {
        @Override
        public LayeredData createFromParcel(Parcel in) {
            return new LayeredData(in);
        }

        @Override
        public LayeredData[] newArray(int size) {
            return new LayeredData[size];
        }
    };

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("label")
    @Expose
    private String label;

    @SerializedName("options")
    @Expose
    private List<LayeredDataOption> options = new ArrayList<>();

    /**
     * Reads must match writeToParcel field for field; a reordered or added field shifts every
     * later read.
     */
    protected LayeredData(Parcel in) {
        code = in.readString();
        label = in.readString();
        options = in.createTypedArrayList(LayeredDataOption.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(label);
        dest.writeTypedList(options);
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

    public List<LayeredDataOption> getOptions() {
        return options;
    }
}
