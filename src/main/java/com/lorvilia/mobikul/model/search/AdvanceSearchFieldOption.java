/*
 * Gson fills label and value from the reply; both are plain strings, null when missing, and
 * nothing here changes them after parsing.
 */
package com.lorvilia.mobikul.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One choice of a select field of the advanced search form.
 */
public class AdvanceSearchFieldOption {

    @SerializedName("label")
    @Expose
    private String label;

    @SerializedName("value")
    @Expose
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
