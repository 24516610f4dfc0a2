/*
 * Confirm listener for CartController's empty-cart dialog. It reuses the dialog handed to onClick
 * instead of opening a new one. It enqueues the empty-cart call with values read through the
 * controller's context and with the controller's shared emptyCartCallback.
 */
package com.lorvilia.mobikul.actions;

import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Confirm action of the empty-cart prompt: the prompt turns into the wait dialog that
 * EmptyCartCallback dismisses, and the request goes out.
 */
class EmptyCartConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    final CartController presenter;

    EmptyCartConfirmListener(CartController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.setTitleText(presenter.context.getString(StringResources.please_wait));
        // Null clears the question text, so only the wait title is shown.
        sweetAlertDialog.setContentText(null);
        sweetAlertDialog.showCancelButton(false);
        // Both the cancel button and back-press dismissal are turned off, so the wait dialog stays
        // until the answer arrives.
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        // The store, quote and customer ids are read from preferences when the button is tapped,
        // not when the controller was made.
        RetrofitClient.getClient().create(ApiInterface.class).emptyCart(SessionHelper.getInstance().getAuthKey(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", PreferenceHelper.getStoreId(presenter.context), PreferenceHelper.getQuoteId(presenter.context), PreferenceHelper.getCustomerId(presenter.context)).enqueue(presenter.emptyCartCallback);
    }
}
