/*
 * Gson fills one instance per entry of the items list in InvoiceDetailData and
 * CreditMemoDetailData. There are no setters, and each field is null when its key is missing.
 */
package com.lorvilia.mobikulmp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Order line as sent by the server. Money fields stay text.
 */
public class OrderedItem {

    @SerializedName("productName")
    @Expose
    private String productName;

    @SerializedName("price")
    @Expose
    private String price;

    /**
     * The quantity text, sent as an object with a value.
     */
    @SerializedName("qty")
    @Expose
    private QuantityValue qty;

    @SerializedName("subTotal")
    @Expose
    private String subTotal;

    /**
     * The field keeps the key's exact spelling, adminComission. Gson matches keys exactly.
     */
    @SerializedName("adminComission")
    @Expose
    private String adminComission;

    /**
     * price, subTotal, vendorTotal and adminComission are all Strings, so any arithmetic on them
     * needs parsing first.
     */
    @SerializedName("vendorTotal")
    @Expose
    private String vendorTotal;

    public String getAdminComission() {
        return adminComission;
    }

    public String getPrice() {
        return price;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * Returns the QuantityValue wrapper rather than a number, and null when the qty key is absent.
     */
    public QuantityValue getQty() {
        return qty;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public String getVendorTotal() {
        return vendorTotal;
    }
}
