/*
 * Rewinds a checkout flow kept on a FragmentManager back stack by popping entries until the stack
 * reaches a fixed depth, so each method returns the user to one checkout step. The depth for the
 * shipping step depends on guestCheckout, which is fixed at construction.
 */
package com.lorvilia.mobikul.actions;

import android.view.View;

import com.lorvilia.mobikul.model.checkout.CheckoutActivityData;

public class CheckoutNavigationHandler {

    /**
     * Chooses the shipping step's depth: 2 for a guest, 3 otherwise.
     */
    private boolean guestCheckout = false;
    private final androidx.fragment.app.FragmentManager fragmentManager;

    public CheckoutNavigationHandler(androidx.fragment.app.FragmentManager fragmentManager,boolean guestCheckout) {
        this.guestCheckout = guestCheckout;
        this.fragmentManager = fragmentManager;
    }

    public void goToStepOne(View view, CheckoutActivityData cartTotals) {
        // Calls popBackStackImmediate() repeatedly until getBackStackEntryCount() returns exactly 1, and does nothing if it already does.
        // view and cartTotals are not used.
        while (fragmentManager.getBackStackEntryCount() != 1) {
            fragmentManager.popBackStackImmediate();
        }
    }

    public void goToShippingStep(View view, CheckoutActivityData cartTotals) {
        if (guestCheckout) {
            // Popping only lowers the count, so in every method the stack must already hold at
            // least the target depth for the loop to end.
            while (fragmentManager.getBackStackEntryCount() != 2) {
                fragmentManager.popBackStackImmediate();
            }
        } else {
            while (fragmentManager.getBackStackEntryCount() != 3) {
                fragmentManager.popBackStackImmediate();
            }
        }
    }

    public void goToStepTwo(View view, CheckoutActivityData cartTotals) {
        while (fragmentManager.getBackStackEntryCount() != 2) {
            fragmentManager.popBackStackImmediate();
        }
    }
}
