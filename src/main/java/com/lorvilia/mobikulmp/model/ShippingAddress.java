package com.lorvilia.mobikulmp.model;

/**
 * Type of the shippingAddressData field in the order data models.
 */
public class ShippingAddress {

public String getValue() {
    throw null;
}

}
