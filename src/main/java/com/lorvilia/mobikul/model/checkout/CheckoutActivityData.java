/*
 * Holds three flags for the checkout step indicator, all false until set. Each setter stores the
 * value and then calls notifyPropertyChanged with that property's id from BindingFieldIds, so data
 * binding re-reads the matching getter and updates the bound view.
 */
package com.lorvilia.mobikul.model.checkout;

import androidx.databinding.BaseObservable;

import com.lorvilia.mobikul.BindingFieldIds;

/**
 * Which checkout steps of the step indicator can be clicked: the steps already reached.
 */
public class CheckoutActivityData extends BaseObservable {

    private boolean shippingMethodClickable;

    private boolean paymentMethodClickable;

    private boolean orderReviewClickable;

    public boolean isShippingMethodClickable() {
        return shippingMethodClickable;
    }

    /**
     * The field is written before the notify, so a view that re-reads on the notification sees the
     * new value, not the old one.
     */
    public void setShippingMethodClickable(boolean shippingMethodClickable) {
        this.shippingMethodClickable = shippingMethodClickable;
        notifyPropertyChanged(BindingFieldIds.shippingMethodClickable);
    }

    public boolean isPaymentMethodClickable() {
        return paymentMethodClickable;
    }

    public void setPaymentMethodClickable(boolean paymentMethodClickable) {
        this.paymentMethodClickable = paymentMethodClickable;
        notifyPropertyChanged(BindingFieldIds.paymentMethodClickable);
    }

    public boolean isOrderReviewClickable() {
        return orderReviewClickable;
    }

    public void setOrderReviewClickable(boolean orderReviewClickable) {
        this.orderReviewClickable = orderReviewClickable;
        notifyPropertyChanged(BindingFieldIds.orderReviewClickable);
    }
}
