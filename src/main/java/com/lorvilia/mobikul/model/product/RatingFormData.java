/*
 * Gson fills id, name and values from the review form's JSON; ratingValue is set only through
 * setRatingValue. All four fields travel in the parcel, written and read in the same order, so a
 * half-filled form survives being passed between components.
 */
package com.lorvilia.mobikul.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One rating the review form asks for (quality, price, ...). values holds the store's option id
 * for 1 to 5 stars; ratingValue is the stars the customer chose, 0 while none is chosen.
 */
public class RatingFormData implements Parcelable {

    public static final Creator<RatingFormData> CREATOR = new Creator<RatingFormData>() {
        @Override
        public RatingFormData createFromParcel(Parcel in) {
            return new RatingFormData(in);
        }

        @Override
        public RatingFormData[] newArray(int size) {
            return new RatingFormData[size];
        }
    };

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("values")
    @Expose
    private List<String> values = new ArrayList<>();

    /**
     * Carries no Gson annotations: it holds the customer's choice, not anything from the reply.
     */
    private int ratingValue;

    protected RatingFormData(Parcel in) {
        id = in.readInt();
        name = in.readString();
        values = in.createStringArrayList();
        ratingValue = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeStringList(values);
        dest.writeInt(ratingValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getRatingValue() {
        return ratingValue;
    }

    public void setRatingValue(int ratingValue) {
        this.ratingValue = ratingValue;
    }

    /**
     * The option id for the chosen stars.
     */
    public String getSelectedRatingValue() {
        // Maps stars to a list index: 3 stars reads values.get(2). ratingValue must lie between 1
        // and values.size(); at 0, with no choice made yet, the index is -1 and the call throws.
        return values.get(ratingValue - 1);
    }
}
