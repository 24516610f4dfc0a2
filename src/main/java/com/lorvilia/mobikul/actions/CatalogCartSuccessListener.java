/*
 * Confirm-button listener for the catalog add-to-cart success dialog; a tap just closes the dialog
 * with its animation.
 */
package com.lorvilia.mobikul.actions;

import cn.pedant.SweetAlert.SweetAlertDialog;

class CatalogCartSuccessListener implements SweetAlertDialog.OnSweetClickListener {
    final CatalogAddToCartCallback owner;

    CatalogCartSuccessListener(CatalogAddToCartCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        sDialog.dismissWithAnimation();
    }
}
