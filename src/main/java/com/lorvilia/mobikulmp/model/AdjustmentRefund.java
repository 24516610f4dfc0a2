package com.lorvilia.mobikulmp.model;

/**
 * Type of the adjustmentRefund field in OrderDetailData2.
 */
public class AdjustmentRefund {

public String getValue() {
    throw null;
}

}
