package com.lorvilia.mobikulmp.model;

public class DiscountInfo {

public String getValue() {
    throw null;
}

}
