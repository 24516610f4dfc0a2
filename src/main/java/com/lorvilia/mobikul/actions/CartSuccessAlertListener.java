/*
 * Confirm-button listener for the product page's add-to-cart success dialog; a tap just closes the
 * dialog with its animation.
 */
package com.lorvilia.mobikul.actions;

import cn.pedant.SweetAlert.SweetAlertDialog;

class CartSuccessAlertListener implements SweetAlertDialog.OnSweetClickListener {
    final NewProductAddToCartCallback owner;

    CartSuccessAlertListener(NewProductAddToCartCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
    }
}
