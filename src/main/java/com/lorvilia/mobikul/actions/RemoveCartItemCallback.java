/*
 * Handles the server reply to removing a cart item for CartItemActions, reading its context,
 * dialog, position and product name. A response code of 3 re-sends the removal with the current
 * auth key and this same callback. Any other reply closes the dialog, saves the returned auth key
 * and updates the cart badge from the reply's count. It then shows either a success dialog and
 * reopens the cart screen, or a warning with the server message.
 */
package com.lorvilia.mobikul.actions;

import static com.lorvilia.mobikul.helper.PreferenceHelper.getCustomerId;
import static com.lorvilia.mobikul.helper.PreferenceHelper.getQuoteId;
import static com.lorvilia.mobikul.helper.PreferenceHelper.getStoreId;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.activity.CartActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.SnackbarUtils;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.BaseModel;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RemoveCartItemCallback implements Callback<BaseModel> {
    final CartItemActions holder;

    RemoveCartItemCallback(CartItemActions cartItemActions) {
        this.holder = cartItemActions;
    }

    @Override
    public void onFailure(Call<BaseModel> call, Throwable t) {
        // Shows a generic request-failed snackbar. The holder's context must be a CartActivity.
        SnackbarUtils.makeSnackbar((CartActivity) this.holder.context, this.holder.context.getString(R.string.error_request_failed)).show();
    }

    @Override
    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
        if (response.body() == null) {
            // An empty body is handled inline here rather than by calling onFailure.
            this.holder.dialog.dismiss();
            SnackbarUtils.makeSnackbar((CartActivity) this.holder.context, this.holder.context.getString(R.string.error_request_failed)).show();
            return;
        }
        if (response.body().getResponseCode() == 3) {
            // Rebuilds the same request RemoveConfirmListener sent, using preferences and the
            // stored position.
            RetrofitClient.getClient().create(ApiInterface.class).removeCartItem(SessionHelper.getInstance().getAuthKey(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", getStoreId(this.holder.context), getQuoteId(this.holder.context), getCustomerId(this.holder.context), this.holder.position).enqueue(this.holder.removeCallback);
            return;
        }
        this.holder.dialog.dismiss();
        // Saved before the success check, so every reply except a retry refreshes the session key.
        SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
        ((BaseActivity) this.holder.context).updateCartBadge(response.body().getCartCount());
        if (response.body().isSuccess()) {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this.holder.context, SweetAlertDialog.SUCCESS_TYPE);
            sweetAlertDialog.setTitleText(this.holder.productName);
            sweetAlertDialog.setContentText(this.holder.context.getString(R.string.has_been_removed_from_cart));
            sweetAlertDialog.show();
            ((TextView) sweetAlertDialog.findViewById(ViewIds.content_text)).setMinLines(2);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, (int) this.holder.context.getResources().getDimension(R.dimen.contextual_icon_dimens));
            layoutParams.setMargins(15, 5, 15, 5);
            sweetAlertDialog.findViewById(ViewIds.confirm_button).setLayoutParams(layoutParams);
            sweetAlertDialog.findViewById(ViewIds.confirm_button).setPadding(30, 20, 30, 20);
            sweetAlertDialog.findViewById(ViewIds.confirm_button).setBackground(this.holder.context.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
            // Starts CartActivity again so the cart is shown afresh. The success dialog is
            // attached to the current context.
            this.holder.context.startActivity(new Intent(this.holder.context, CartActivity.class));
            return;
        }
        SweetAlertDialog sweetAlertDialog2 = new SweetAlertDialog(this.holder.context, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog2.setTitleText(this.holder.productName);
        // On failure the server's message is shown with the same button styling, and the screen
        // does not change.
        sweetAlertDialog2.setContentText(response.body().getMessage());
        sweetAlertDialog2.show();
        ((TextView) sweetAlertDialog2.findViewById(ViewIds.content_text)).setMinLines(2);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, (int) this.holder.context.getResources().getDimension(R.dimen.contextual_icon_dimens));
        layoutParams2.setMargins(15, 5, 15, 5);
        sweetAlertDialog2.findViewById(ViewIds.confirm_button).setLayoutParams(layoutParams2);
        sweetAlertDialog2.findViewById(ViewIds.confirm_button).setPadding(30, 20, 30, 20);
        sweetAlertDialog2.findViewById(ViewIds.confirm_button).setBackground(this.holder.context.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
    }
}
