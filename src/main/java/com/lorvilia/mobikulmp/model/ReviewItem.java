/*
 * One review as parsed by Gson: a title, a summary and a list of LabelValue ratings. Unlike
 * ReviewListModel's list getter, getRating returns null when the rating key is absent.
 */
package com.lorvilia.mobikulmp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReviewItem {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("summary")
    @Expose
    private String summary;
    @SerializedName("rating")
    @Expose
    private List<LabelValue> rating = null;

    public List<LabelValue> getRating() {
        return rating;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }
}
