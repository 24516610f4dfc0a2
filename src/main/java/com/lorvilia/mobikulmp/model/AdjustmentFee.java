package com.lorvilia.mobikulmp.model;

/**
 * Type of the adjustmentFee field in OrderDetailData2.
 */
public class AdjustmentFee {

    public String getValue() {
        throw null;
    }

}
