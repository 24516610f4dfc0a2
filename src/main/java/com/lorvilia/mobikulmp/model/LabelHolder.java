package com.lorvilia.mobikulmp.model;

/**
 * Holds no state; its only method never returns a value.
 */
public class LabelHolder {

    // Always throws a NullPointerException.
    public String getLabel() {
        throw null;
    }
}
