package com.lorvilia.mobikulmp.model;

public class OrderComment {
    public String getValue() {
        throw null;
    }
}
