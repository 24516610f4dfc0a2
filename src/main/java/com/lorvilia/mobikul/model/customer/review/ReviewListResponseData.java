/*
 * Gson fills the rows and totalCount, which does not depend on the size of reviewList. reviewList
 * starts null, so a reply without the key gives null rather than an empty list.
 */
package com.lorvilia.mobikul.model.customer.review;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

/**
 * The reviews the customer wrote, newest first.
 */
public class ReviewListResponseData extends BaseModel {

    @SerializedName("reviewList")
    @Expose
    private List<ReviewList> reviewList = null;

    @SerializedName("totalCount")
    @Expose
    private int totalCount;

    public List<ReviewList> getReviewList() {
        return reviewList;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
