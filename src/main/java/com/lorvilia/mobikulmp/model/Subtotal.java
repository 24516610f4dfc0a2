package com.lorvilia.mobikulmp.model;

/**
 * Type of the subtotal field in the order data models.
 */
public class Subtotal {

public String getValue() {
    throw null;
}

}
