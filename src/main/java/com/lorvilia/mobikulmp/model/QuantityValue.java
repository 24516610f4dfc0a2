package com.lorvilia.mobikulmp.model;

/**
 * Returned by OrderItem2.getQty. Reading its value always throws.
 */
public class QuantityValue {

    // stub: always throws a NullPointerException
    public String getValue() {
        throw null;
    }
}
