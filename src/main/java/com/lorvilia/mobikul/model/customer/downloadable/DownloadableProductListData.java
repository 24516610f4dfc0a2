/*
 * Gson fills this page's rows and totalCount, which does not depend on how many rows downloadsList
 * holds.
 */
package com.lorvilia.mobikul.model.customer.downloadable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

/**
 * One page of the downloadable products the customer bought.
 */
public class DownloadableProductListData extends BaseModel {

    /**
     * Set to null, so a reply without the key gives a null list rather than an empty one.
     */
    @SerializedName("downloadsList")
    @Expose
    private List<DownloadsList> downloadsList = null;

    @SerializedName("totalCount")
    @Expose
    private int totalCount;

    public List<DownloadsList> getDownloadsList() {
        return downloadsList;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
