package com.lorvilia.mobikulmp.model;

public class CreditInfo {

public String getValue() {
    throw null;
}

}
