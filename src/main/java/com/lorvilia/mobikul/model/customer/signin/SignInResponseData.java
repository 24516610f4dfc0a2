/*
 * Gson fills the signed-in customer's data from the log-in reply. The annotations map the
 * profileImage and bannerImage keys onto customerProfileImage and customerBannerImage, so the Java
 * names differ from the JSON. The three flags are false when their keys are missing, so a reply
 * without seller data reads as an ordinary customer.
 */
package com.lorvilia.mobikul.model.customer.signin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * Reply to the log-in request: the signed-in customer and, for the marketplace, the seller flags.
 */
public class SignInResponseData extends BaseModel {

    @SerializedName("customerId")
    @Expose
    private int customerId;

    @SerializedName("customerName")
    @Expose
    private String customerName;

    @SerializedName("customerEmail")
    @Expose
    private String customerEmail;

    @SerializedName("profileImage")
    @Expose
    private String customerProfileImage;

    @SerializedName("bannerImage")
    @Expose
    private String customerBannerImage;

    @SerializedName("isSeller")
    @Expose
    private boolean isSeller;

    @SerializedName("isPending")
    @Expose
    private boolean isPending;

    @SerializedName("isAdmin")
    @Expose
    private boolean isAdmin;

    /**
     * customerId is an int, 0 when the key is missing.
     */
    public int getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getCustomerProfileImage() {
        return customerProfileImage;
    }

    public String getCustomerBannerImage() {
        return customerBannerImage;
    }

    /**
     * These getters take the fields' own names, isSeller, isPending and isAdmin, unlike the
     * isIsSeller style of the sign-up reply.
     */
    public boolean isSeller() {
        return isSeller;
    }

    public boolean isPending() {
        return isPending;
    }

    public boolean isAdmin() {
        return isAdmin;
    }
}
