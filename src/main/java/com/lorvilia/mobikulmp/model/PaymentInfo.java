package com.lorvilia.mobikulmp.model;

public class PaymentInfo {

public String getValue() {
    throw null;
}

}
