/*
 * Confirm action for the remove-item dialog opened by CartItemActions.confirmRemove. It closes the
 * dialog and sends the removal for the stored position, and RemoveCartItemCallback handles the
 * reply.
 */
package com.lorvilia.mobikul.actions;

import static com.lorvilia.mobikul.helper.PreferenceHelper.getCustomerId;
import static com.lorvilia.mobikul.helper.PreferenceHelper.getQuoteId;
import static com.lorvilia.mobikul.helper.PreferenceHelper.getStoreId;

import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.SessionHelper;

import cn.pedant.SweetAlert.SweetAlertDialog;

class RemoveConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    final CartItemActions holder;

    RemoveConfirmListener(CartItemActions cartItemActions) {
        this.holder = cartItemActions;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // Dismissed before the request, which is then handled by the holder's shared
        // removeCallback.
        sweetAlertDialog.dismiss();
        RetrofitClient.getClient().create(ApiInterface.class).removeCartItem(SessionHelper.getInstance().getAuthKey(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", getStoreId(this.holder.context), getQuoteId(this.holder.context), getCustomerId(this.holder.context), this.holder.position).enqueue(this.holder.removeCallback);
    }
}
