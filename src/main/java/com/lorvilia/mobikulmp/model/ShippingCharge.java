package com.lorvilia.mobikulmp.model;

/**
 * Type of the shipping field in the order data models.
 */
public class ShippingCharge {

public String getValue() {
    throw null;
}

}
