/*
 * Gson fills term and popularity from the reply; popularity is a primitive int, so a missing key
 * reads as 0 rather than null.
 */
package com.lorvilia.mobikul.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One popular search term and how often it was searched.
 */
public class SearchTermData {

    @SerializedName("term")
    @Expose
    private String term;

    @SerializedName("popularity")
    @Expose
    private int popularity;

    public String getTerm() {
        return term;
    }

    public int getPopularity() {
        return popularity;
    }
}
