package com.lorvilia.mobikulmp.model;

/**
 * Type of the shippingMethodData field in the order data models.
 */
public class ShippingMethod2 {

        public String getValue() {
            throw null;
        }

    }
