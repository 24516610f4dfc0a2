package com.lorvilia.mobikulmp.model;

/**
 * Type of the labels field in CreditMemoListData.
 */
public class OrderLabels {

public String getValue() {
    throw null;
}

}
