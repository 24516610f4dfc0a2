/*
 * Gson fills the new customer's id, name and email and two seller flags from the create-account
 * reply. Unlike the log-in reply, this one has no admin flag or images, and the flag getters are
 * named isIsSeller and isIsPending. Missing flags read as false and a missing id reads as 0.
 */
package com.lorvilia.mobikul.model.customer.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * Reply to the create-account request: the new customer and, for the marketplace, the seller flags.
 */
public class SignUpResponseData extends BaseModel {

    @SerializedName("customerId")
    @Expose
    private int customerId;

    @SerializedName("customerName")
    @Expose
    private String customerName;

    @SerializedName("customerEmail")
    @Expose
    private String customerEmail;

    @SerializedName("isSeller")
    @Expose
    private boolean isSeller;

    @SerializedName("isPending")
    @Expose
    private boolean isPending;

    public int getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public boolean isIsSeller() {
        return isSeller;
    }

    public boolean isIsPending() {
        return isPending;
    }
}
