/*
 * Gson fills one review row. id is an int, 0 when missing, and the string fields are shown as
 * sent; with no setters, a row changes only through a new reply.
 */
package com.lorvilia.mobikul.model.customer.review;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the customer's review list.
 */
public class ReviewList {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("productName")
    @Expose
    private String productName;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("status")
    @Expose
    private String status;

    public int getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }
}
