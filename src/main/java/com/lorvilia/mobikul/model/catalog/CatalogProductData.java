/*
 * One page of products, together with the sort options and the layered filter groups the list
 * offers. The filter groups are what FilterHelper searches to turn a chosen code and option id
 * into labels. totalCount is the size of the whole list and is kept apart from the rows of this
 * page.
 */
package com.lorvilia.mobikul.model.catalog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a catalog list (a category, a search, an advanced search, a notification's or a
 * seller's collection) with the list's size and the sort and filter choices it offers.
 */
public class CatalogProductData extends BaseModel {

    /**
     * The JSON key is productCollection, but the getter is getCatalogProductCollection.
     */
    @SerializedName("productCollection")
    @Expose
    private ArrayList<ProductData> productCollection = new ArrayList<>();

    @SerializedName("totalCount")
    @Expose
    private int totalCount;

    @SerializedName("sortingData")
    @Expose
    private List<SortingData> sortingData = new ArrayList<>();

    /**
     * All three lists start empty, so a page without products, sorting or filters needs no null
     * check.
     */
    @SerializedName("layeredData")
    @Expose
    private List<LayeredData> layeredData = new ArrayList<>();

    /**
     * Which list this is: 1 category, 2 search, 3 advanced search, 4 notification collection,
     * 6 seller collection. Kept on the device only.
     */
    private int requestType;

    public ArrayList<ProductData> getCatalogProductCollection() {
        return productCollection;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<SortingData> getSortingData() {
        return sortingData;
    }

    public List<LayeredData> getLayeredData() {
        return layeredData;
    }

    public int getRequestType() {
        return requestType;
    }

    /**
     * Set by the caller after parsing, because the reply does not carry it; until then it is 0,
     * which is none of the listed types.
     */
    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }
}
