/*
 * Forwards an edit of a checkout address field to its owning binding, passing the field number so
 * one onFieldEdited method can tell which form field changed.
 */
package com.lorvilia.mobikul.binding;

import androidx.databinding.InverseBindingListener;

/**
 * Reports an edit of one field of the checkout address form back to its binding, which writes it
 * into the model.
 */
class CheckoutFieldWatcher implements InverseBindingListener {

    final FragmentBillingShippingBinding owner;
    final int field;

    CheckoutFieldWatcher(FragmentBillingShippingBinding owner, int field) {
        this.owner = owner;
        this.field = field;
    }

    @Override
    public void onChange() {
        owner.onFieldEdited(field);
    }
}
