/*
 * Gson fills termList from the reply and keeps the array's order; it is null when the key is
 * missing, so callers check it before use.
 */
package com.lorvilia.mobikul.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

/**
 * The store's popular search terms, most searched first.
 */
public class SearchTermsResponseData extends BaseModel {

    @SerializedName("termList")
    @Expose
    private List<SearchTermData> termList = null;

    public List<SearchTermData> getTermList() {
        return termList;
    }
}
