/*
 * Holds the name and email that a data-bound drawer header reads through the getters. The setters
 * raise no BaseObservable change notification, so new values show only when the binding runs
 * again.
 */
package com.lorvilia.mobikul.model.customer;

import androidx.databinding.BaseObservable;

/**
 * The signed-in customer shown in the header of the end drawer.
 */
public class NavDrawerEndData extends BaseObservable {

    private String customerName;
    private String customerEmail;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }
}
