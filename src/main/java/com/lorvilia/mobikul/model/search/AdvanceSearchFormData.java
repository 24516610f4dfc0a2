/*
 * Gson fills fieldList from the reply; it stays null when the key is missing, so callers must
 * check it before building the form.
 */
package com.lorvilia.mobikul.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

/**
 * The fields of the advanced search form, in the order the form shows them.
 */
public class AdvanceSearchFormData extends BaseModel {

    @SerializedName("fieldList")
    @Expose
    private List<AdvanceSearchFieldData> fieldList = null;

    public List<AdvanceSearchFieldData> getFieldList() {
        return fieldList;
    }
}
