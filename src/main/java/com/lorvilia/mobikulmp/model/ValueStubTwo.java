package com.lorvilia.mobikulmp.model;

/**
 * Has no state. getValue never returns to its caller.
 */
public class ValueStubTwo {

    // stub: always throws a NullPointerException
    public String getValue() {
        throw null;
    }
}
