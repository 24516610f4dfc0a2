/*
 * Gson fills label and value, and the Parcelable members carry them between components: label is
 * written as a string, value as a float, and the Parcel constructor reads them back in that order.
 */
package com.lorvilia.mobikul.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One rating of a review (or of a seller's average): the rating's name and its stars, 0 to 5.
 */
public class ProductRatingData implements Parcelable {

    /**
     * Android calls CREATOR to rebuild single ratings and the typed lists that ProductReviewData
     * writes.
     */
    public static final Creator<ProductRatingData> CREATOR = new Creator<ProductRatingData>() {
        @Override
        public ProductRatingData createFromParcel(Parcel in) {
            return new ProductRatingData(in);
        }

        @Override
        public ProductRatingData[] newArray(int size) {
            return new ProductRatingData[size];
        }
    };

    @SerializedName("label")
    @Expose
    private String label;

    /**
     * A float, so half stars such as 3.5 survive both the JSON mapping and the parcel.
     */
    @SerializedName("value")
    @Expose
    private float value;

    protected ProductRatingData(Parcel in) {
        label = in.readString();
        value = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeFloat(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getLabel() {
        return label;
    }

    public float getValue() {
        return value;
    }
}
