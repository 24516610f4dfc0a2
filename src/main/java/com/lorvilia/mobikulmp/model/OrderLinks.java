package com.lorvilia.mobikulmp.model;

/**
 * Holds no state; neither link getter ever returns a value.
 */
public class OrderLinks {
    
    // Always throws a NullPointerException.
    public EmptyModelOne getPrimaryLink() {
        throw null;
    }
    
    // Always throws a NullPointerException.
    public EmptyModelTwo getSecondaryLink() {
        throw null;
    }
}
