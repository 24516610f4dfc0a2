/*
 * Gson fills every field of one search field description from the reply, and only getters follow,
 * so the values are read-only once parsed.
 */
package com.lorvilia.mobikul.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One advanced search field. inputType is "string", "price", "date", "select" or "yesno"; a select
 * field lists its options.
 */
public class AdvanceSearchFieldData {

    @SerializedName("label")
    @Expose
    private String label;

    @SerializedName("inputType")
    @Expose
    private String inputType;

    @SerializedName("attributeCode")
    @Expose
    private String attributeCode;

    /**
     * Null unless the reply sends an options list, which belongs to select fields; callers reading
     * options for other input types must expect null.
     */
    @SerializedName("options")
    @Expose
    private List<AdvanceSearchFieldOption> options = null;

    public String getLabel() {
        return label;
    }

    public String getInputType() {
        return inputType;
    }

    public String getAttributeCode() {
        return attributeCode;
    }

    public List<AdvanceSearchFieldOption> getOptions() {
        return options;
    }
}
