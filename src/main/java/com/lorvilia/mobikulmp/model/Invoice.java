package com.lorvilia.mobikulmp.model;

public class Invoice {

        public String getValue() {
            throw null;
        }

}
