/*
 * Gson fills one review and the product it belongs to. productId is an int, 0 when missing, and
 * the other scalar fields, date included, are strings as sent. ratingData is null when the key is
 * absent, so check it before iterating. With no setters, the object is read-only once parsed.
 */
package com.lorvilia.mobikul.model.customer.review;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.product.ProductRatingData;

import java.util.List;

/**
 * One of the customer's reviews with the product it is about and its ratings.
 */
public class ReviewDetailsResponseData extends BaseModel {

    @SerializedName("productId")
    @Expose
    private int productId;

    @SerializedName("productName")
    @Expose
    private String productName;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("detail")
    @Expose
    private String detail;

    @SerializedName("nickname")
    @Expose
    private String nickname;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("ratingData")
    @Expose
    private List<ProductRatingData> ratingData = null;

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getNickname() {
        return nickname;
    }

    public String getDate() {
        return date;
    }

    public List<ProductRatingData> getRatingData() {
        return ratingData;
    }
}
