/*
 * Gson fills customerName from the reply key of the same name, on top of what BaseModel reads, and
 * nothing here changes it afterwards.
 */
package com.lorvilia.mobikul.model.customer.accountInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * Reply to saving the account information: the customer's name as stored.
 */
public class SaveAccountInfoResponseData extends BaseModel {

    @SerializedName("customerName")
    @Expose
    private String customerName;

    public String getCustomerName() {
        return customerName;
    }
}
