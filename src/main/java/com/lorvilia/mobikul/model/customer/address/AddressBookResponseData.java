/*
 * Gson fills the three fields from the billingAddress, shippingAddress and additionalAddress keys.
 * None has a default, so each getter returns null when its key is missing or null, and callers
 * must check before use.
 */
package com.lorvilia.mobikul.model.customer.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

/**
 * The customer's address book: the default billing and shipping addresses (null when none is
 * set) and the other addresses.
 */
public class AddressBookResponseData extends BaseModel {

    @SerializedName("billingAddress")
    @Expose
    private AddressBookItem billingAddress;

    @SerializedName("shippingAddress")
    @Expose
    private AddressBookItem shippingAddress;

    /**
     * Not started as an empty list, so it can be null as well as empty.
     */
    @SerializedName("additionalAddress")
    @Expose
    private List<AddressBookItem> additionalAddress;

    public AddressBookItem getBillingAddress() {
        return billingAddress;
    }

    public AddressBookItem getShippingAddress() {
        return shippingAddress;
    }

    public List<AddressBookItem> getAdditionalAddress() {
        return additionalAddress;
    }
}
