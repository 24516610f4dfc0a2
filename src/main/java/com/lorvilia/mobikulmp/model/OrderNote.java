package com.lorvilia.mobikulmp.model;

public class OrderNote {

public String getValue() {
    throw null;
}

}
