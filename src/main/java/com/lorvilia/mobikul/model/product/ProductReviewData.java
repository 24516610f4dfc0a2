/*
 * Gson fills a review from JSON, and the Parcelable members copy it between components.
 * writeToParcel writes the four strings and then the ratings list; the Parcel constructor reads
 * them in the same order and rebuilds each rating through ProductRatingData.CREATOR, so the parcel
 * formats of both classes must change together.
 */
package com.lorvilia.mobikul.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One review shown on the product page: its title, text, writer, date and ratings.
 */
public class ProductReviewData implements Parcelable {

    /**
     * Android uses CREATOR to rebuild a review, or an array of them, from a parcel.
     */
    public static final Creator<ProductReviewData> CREATOR = new Creator<ProductReviewData>() {
        @Override
        public ProductReviewData createFromParcel(Parcel in) {
            return new ProductReviewData(in);
        }

        @Override
        public ProductReviewData[] newArray(int size) {
            return new ProductReviewData[size];
        }
    };

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("details")
    @Expose
    private String details;

    @SerializedName("reviewBy")
    @Expose
    private String reviewBy;

    @SerializedName("reviewOn")
    @Expose
    private String reviewOn;

    /**
     * Initialised empty, but the Parcel constructor replaces it with whatever was written; a null
     * list written by writeTypedList comes back as null.
     */
    @SerializedName("ratings")
    @Expose
    private List<ProductRatingData> ratings = new ArrayList<>();

    protected ProductReviewData(Parcel in) {
        title = in.readString();
        details = in.readString();
        reviewBy = in.readString();
        reviewOn = in.readString();
        ratings = in.createTypedArrayList(ProductRatingData.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(details);
        dest.writeString(reviewBy);
        dest.writeString(reviewOn);
        // writeTypedList writes the list's size and then each rating through its own
        // writeToParcel.
        dest.writeTypedList(ratings);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public String getDetails() {
        return details;
    }

    public String getReviewBy() {
        return reviewBy;
    }

    public String getReviewOn() {
        return reviewOn;
    }

    public List<ProductRatingData> getRatings() {
        return ratings;
    }
}
