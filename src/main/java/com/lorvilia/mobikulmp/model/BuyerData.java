package com.lorvilia.mobikulmp.model;

/**
 * Type of the buyerData field in the order data models.
 */
public class BuyerData {

        public String getValue() {
            throw null;
        }


}
