package com.lorvilia.mobikulmp.model;

/**
 * Holds no fields. Gson ignores every key of the mapped object.
 */
public class EmptyModelTwo {

}
