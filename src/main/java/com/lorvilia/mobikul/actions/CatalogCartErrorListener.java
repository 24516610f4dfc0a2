/*
 * Confirm-button listener for the catalog add-to-cart error dialog; a tap just closes the dialog
 * with its animation.
 */
package com.lorvilia.mobikul.actions;

import cn.pedant.SweetAlert.SweetAlertDialog;

class CatalogCartErrorListener implements SweetAlertDialog.OnSweetClickListener {
    final CatalogAddToCartCallback owner;

    CatalogCartErrorListener(CatalogAddToCartCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        sDialog.dismissWithAnimation();
    }
}
