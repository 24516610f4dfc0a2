/*
 * Handles the reply to moving a cart row to the wishlist for CartItemActions, reading its context,
 * progress dialog, position and product name. A response code of 3 re-sends the move with the
 * current auth key and this same callback, leaving the dialog open. Any other reply closes the
 * dialog and stores the returned auth key. It then shows either a success dialog and reopens the
 * cart, or the server message as a warning, and in both cases updates the cart badge.
 */
package com.lorvilia.mobikul.actions;

import static com.lorvilia.mobikul.helper.PreferenceHelper.getCustomerId;
import static com.lorvilia.mobikul.helper.PreferenceHelper.getStoreId;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.activity.CartActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.BaseModel;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class WishlistMoveCallback implements Callback<BaseModel> {
    final CartItemActions holder;

    WishlistMoveCallback(CartItemActions cartItemActions) {
        this.holder = cartItemActions;
    }

    @Override
    public void onFailure(Call<BaseModel> call, Throwable t) {
        // Needs the progress dialog created by addToWishlist and a CartActivity context.
        this.holder.dialog.dismiss();
        ErrorHandler.handleError(t, (CartActivity) this.holder.context);
    }

    @Override
    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
        if (response.body() == null) {
            // An empty body becomes a failure carrying the HTTP status, e.g. "HTTP 500".
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        if (response.body().getResponseCode() == 3) {
            // The position stored by addToWishlist is sent again as the item argument.
            RetrofitClient.getClient().create(ApiInterface.class).moveToWishlist(SessionHelper.getInstance().getAuthKey(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", getStoreId(this.holder.context), getCustomerId(this.holder.context), this.holder.position).enqueue(this.holder.wishlistCallback);
            return;
        }
        this.holder.dialog.dismiss();
        // Saved on success and failure alike, before the branch.
        SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
        if (response.body().isSuccess()) {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this.holder.context, SweetAlertDialog.SUCCESS_TYPE);
            sweetAlertDialog.setTitleText(this.holder.productName);
            sweetAlertDialog.setContentText(this.holder.context.getString(R.string.has_been_moved_to_your_wishlist));
            sweetAlertDialog.show();
            ((TextView) sweetAlertDialog.findViewById(ViewIds.content_text)).setMinLines(2);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, (int) this.holder.context.getResources().getDimension(R.dimen.contextual_icon_dimens));
            layoutParams.setMargins(15, 5, 15, 5);
            sweetAlertDialog.findViewById(ViewIds.confirm_button).setLayoutParams(layoutParams);
            sweetAlertDialog.findViewById(ViewIds.confirm_button).setPadding(30, 20, 30, 20);
            sweetAlertDialog.findViewById(ViewIds.confirm_button).setBackground(this.holder.context.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
            // Starts CartActivity again so the cart is shown afresh.
            this.holder.context.startActivity(new Intent(this.holder.context, CartActivity.class));
        } else {
            SweetAlertDialog sweetAlertDialog2 = new SweetAlertDialog(this.holder.context, SweetAlertDialog.WARNING_TYPE);
            sweetAlertDialog2.setTitleText(this.holder.productName);
            sweetAlertDialog2.setContentText(response.body().getMessage());
            sweetAlertDialog2.show();
            ((TextView) sweetAlertDialog2.findViewById(ViewIds.content_text)).setMinLines(2);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, (int) this.holder.context.getResources().getDimension(R.dimen.contextual_icon_dimens));
            layoutParams2.setMargins(15, 5, 15, 5);
            sweetAlertDialog2.findViewById(ViewIds.confirm_button).setLayoutParams(layoutParams2);
            sweetAlertDialog2.findViewById(ViewIds.confirm_button).setPadding(30, 20, 30, 20);
            sweetAlertDialog2.findViewById(ViewIds.confirm_button).setBackground(this.holder.context.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
        }
        ((CartActivity) this.holder.context).updateCartBadge(response.body().getCartCount());
    }
}
