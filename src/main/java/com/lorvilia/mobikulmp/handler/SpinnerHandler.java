/*
 * Implementers supply four click reactions, each taking no arguments and returning nothing.
 */
package com.lorvilia.mobikulmp.handler;

/**
 * Clicks of the order filter form: its two date fields and its two buttons.
 */
public interface SpinnerHandler {

    void onFirstClick();

    void onSecondClick();

    void onThirdClick();

    void onFourthClick();
}
