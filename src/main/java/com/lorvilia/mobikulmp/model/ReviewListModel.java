/*
 * Gson model of a review list response extending BaseModel. It holds whether a review may be
 * written, the accompanying message, and the ReviewItem entries.
 */
package com.lorvilia.mobikulmp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class ReviewListModel extends BaseModel {


    @SerializedName("canReviewMsg")
    @Expose
    private String canReviewMsg;
    @SerializedName("canReview")
    @Expose
    private boolean canReview;
    @SerializedName("reviewList")
    @Expose
    private List<ReviewItem> reviewList = null;

    public String getCanReviewMsg() {
        return canReviewMsg;
    }

    public boolean isCanReview() {
        return canReview;
    }

    /**
     * Swaps a null list for an empty ArrayList through setReviewList and keeps it. This getter
     * therefore never returns null, and items added to the returned list stay in the model.
     */
    public List<ReviewItem> getReviewList() {
        if (reviewList == null) {
            setReviewList(new ArrayList<>());
        }
        return reviewList;
    }

    public void setReviewList(List<ReviewItem> reviewList) {
        this.reviewList = reviewList;
    }
}
