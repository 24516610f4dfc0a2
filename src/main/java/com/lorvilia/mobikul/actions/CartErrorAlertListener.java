/*
 * Confirm-button listener for the product page's add-to-cart error dialog; a tap just closes the
 * dialog with its animation.
 */
package com.lorvilia.mobikul.actions;

import cn.pedant.SweetAlert.SweetAlertDialog;

class CartErrorAlertListener implements SweetAlertDialog.OnSweetClickListener {
    final NewProductAddToCartCallback owner;

    CartErrorAlertListener(NewProductAddToCartCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
    }
}
