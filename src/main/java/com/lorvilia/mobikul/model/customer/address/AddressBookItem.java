/*
 * Gson fills both fields; id is an int, so a missing key leaves it 0, while value stays null and
 * is otherwise kept as sent.
 */
package com.lorvilia.mobikul.model.customer.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One address of the address book: its id and the address written out on several lines.
 */
public class AddressBookItem {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("value")
    @Expose
    private String value;

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
