/*
 * Gson model of a credit memo list response extending BaseModel. It holds a heading, an
 * OrderLabels set of captions and the CreditMemo entries, all read through getters.
 */
package com.lorvilia.mobikulmp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

public class CreditMemoListData extends BaseModel {


    @SerializedName("mainHeading")
    @Expose
    private String mainHeading;
    @SerializedName("labels")
    @Expose
    private OrderLabels labels;
    @SerializedName("creditMemoList")
    @Expose
    private List<CreditMemo> creditMemoList = null;

    public List<CreditMemo> getCreditMemoList() {
        return creditMemoList;
    }

    public OrderLabels getLabels() {
        return labels;
    }

    public String getMainHeading() {
        return mainHeading;
    }

}
