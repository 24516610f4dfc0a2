package com.lorvilia.mobikul.actions;

import android.view.View;

import com.lorvilia.mobikul.model.checkout.CheckoutActivityData;

/**
 * guestCheckout sets the target for the shipping step: 2 for guests, 3 otherwise.
 */
public class CheckoutNavigationHandler {

    private boolean guestCheckout = false;
    private final androidx.fragment.app.m fragmentManager;

    public CheckoutNavigationHandler(androidx.fragment.app.m fragmentManager,boolean guestCheckout) {
        this.guestCheckout = guestCheckout;
        this.fragmentManager = fragmentManager;
    }

    public void goToStepOne(View view, CheckoutActivityData cartTotals) {
        // Calls f() repeatedly until b() returns exactly 1, and does nothing if it already does.
        // view and cartTotals are not used.
        while (fragmentManager.b() != 1) {
            fragmentManager.f();
        }
    }

    public void goToShippingStep(View view, CheckoutActivityData cartTotals) {
        if (guestCheckout) {
            while (fragmentManager.b() != 2) {
                fragmentManager.f();
            }
        } else {
            while (fragmentManager.b() != 3) {
                fragmentManager.f();
            }
        }
    }

    public void goToStepTwo(View view, CheckoutActivityData cartTotals) {
        while (fragmentManager.b() != 2) {
            fragmentManager.f();
        }
    }
}
