package com.lorvilia.mobikulmp.model;

/**
 * Type of the billingAddressData field in the order data models.
 */
public class BillingAddress {

        public String getValue() {
            throw null;
        }

}
