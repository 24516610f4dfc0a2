package com.lorvilia.mobikulmp.model;

public class RefundInfo {

public String getValue() {
    throw null;
}

}
