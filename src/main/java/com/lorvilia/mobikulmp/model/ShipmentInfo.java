package com.lorvilia.mobikulmp.model;

public class ShipmentInfo {


        public String getValue() {
            throw null;
        }

}
