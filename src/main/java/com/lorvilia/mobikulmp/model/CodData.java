package com.lorvilia.mobikulmp.model;

/**
 * Type of the cod field in OrderInfoData and OrderSummaryData2.
 */
public class CodData {

    public String getValue() {
        throw null;
    }

}
