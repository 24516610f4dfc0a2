package com.lorvilia.mobikulmp.model;

/**
 * Type of the grandTotal field in OrderDetailData2.
 */
public class GrandTotal {

public String getValue() {
    throw null;
}

}
