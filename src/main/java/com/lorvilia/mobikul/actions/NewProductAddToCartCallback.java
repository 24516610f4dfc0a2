/*
 * Handles the reply to an add-to-cart request made from the product detail page, reading its
 * inputs and view from a ProductCartPresenter. Response code 3 resends the request with the
 * current auth key and the presenter's product id, quantity and options. Other replies close the
 * progress dialog through DialogHelper and store the returned auth key. On success the buyNow flag
 * picks the next step, a nonzero quote id is saved and the cart badge is refreshed. On failure a
 * cancelable error dialog shows the server's message.
 */
package com.lorvilia.mobikul.actions;

import android.content.Intent;
import android.widget.LinearLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.DimenRes;
import com.lorvilia.mobikul.DrawableResources;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.activity.CartActivity;
import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.DialogHelper;
import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.product.ProductAddToCartResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each result dialog replaces the presenter's dialog field, so the field ends up referring to the
 * last alert shown.
 */
class NewProductAddToCartCallback implements Callback<ProductAddToCartResponse> {
    final ProductCartPresenter handler;

    NewProductAddToCartCallback(ProductCartPresenter handler) {
        this.handler = handler;
    }

    @Override
    public void onFailure(Call<ProductAddToCartResponse> call, Throwable t) {
        // Progress is closed by context through DialogHelper rather than through a stored dialog
        // reference.
        DialogHelper.dismissDialog(this.handler.view.getContext());
        t.printStackTrace();
        ErrorHandler.handleError(t, this.handler.view.getActivity());
    }

    @Override
    public void onResponse(Call<ProductAddToCartResponse> call, Response<ProductAddToCartResponse> response) {
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        // Response code 3: send the same request again
        if (response.body().getResponseCode() == 3) {
            // qty is held as a string and parsed on every resend. A non-numeric value such as "2x"
            // throws NumberFormatException here, and nothing is sent.
            RetrofitClient.getClient().create(ApiInterface.class).addToCart(SessionHelper.getInstance().getAuthKey(), "<API_KEY>", "<API_PASSWORD>", PreferenceHelper.getStoreId(this.handler.view.getContext()), this.handler.productId, Integer.parseInt(this.handler.qty), this.handler.cartOptions, PreferenceHelper.getQuoteId(this.handler.view.getContext()), PreferenceHelper.getCustomerId(this.handler.view.getContext())).enqueue(this.handler.addToCartCallback);
            return;
        }
        DialogHelper.dismissDialog(this.handler.view.getContext());
        SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
        if (response.body().isSuccess()) {
            // When buyNow is false the app goes straight to CartActivity with no dialog. When it
            // is true the app stays on the page and confirms with a dialog.
            if (!this.handler.buyNow) {
                this.handler.view.startActivity(new Intent(this.handler.view.getContext(), CartActivity.class));
            } else {
                this.handler.dialog = new SweetAlertDialog(this.handler.view.getContext(), SweetAlertDialog.SUCCESS_TYPE);
                this.handler.dialog.setTitleText(this.handler.view.getString(StringResources.added_to_cart));
                this.handler.dialog.setContentText(response.body().getMessage());
                this.handler.dialog.setConfirmClickListener(new CartSuccessAlertListener(this));
                // Not cancelable, so the user must press confirm, whose listener dismisses the
                // dialog.
                this.handler.dialog.setCancelable(false);
                this.handler.dialog.show();
                // The button is styled only after show(), when the dialog's views exist.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) this.handler.view.getResources().getDimension(DimenRes.contextual_icon_dimens));
                params.setMargins(15, 5, 15, 5);
                this.handler.dialog.findViewById(ViewIds.confirm_button).setLayoutParams(params);
                this.handler.dialog.findViewById(ViewIds.confirm_button).setPadding(30, 20, 30, 20);
                this.handler.dialog.findViewById(ViewIds.confirm_button).setBackground(this.handler.view.getResources().getDrawable(DrawableResources.btn_custom_style_small_radius));
            }
            // A quote id of zero leaves the saved id unchanged; a nonzero id is stored for later
            // addToCart calls.
            if (response.body().getQuoteId() != 0) {
                PreferenceHelper.setQuoteId(this.handler.view.getContext(), response.body().getQuoteId());
            }
            ((NewProductActivity) this.handler.view.getContext()).updateCartBadge(response.body().getCartCount());
            return;
        }
        // Failure path: a cancelable dialog with the server message. Its listener's click handler
        // calls dismissWithAnimation().
        this.handler.dialog = new SweetAlertDialog(this.handler.view.getContext(), SweetAlertDialog.ERROR_TYPE);
        // The title is a generic error string rather than the product name, and the server's
        // message is the body.
        this.handler.dialog.setTitleText(this.handler.view.getString(StringResources.some_error));
        this.handler.dialog.setContentText(response.body().getMessage());
        this.handler.dialog.setConfirmClickListener(new CartErrorAlertListener(this));
        this.handler.dialog.setCancelable(true);
        this.handler.dialog.show();
        // Same confirm-button styling as the success dialog: wrap-content width, height from
        // contextual_icon_dimens, and fixed pixel margins and padding.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) this.handler.view.getResources().getDimension(DimenRes.contextual_icon_dimens));
        params.setMargins(15, 5, 15, 5);
        this.handler.dialog.findViewById(ViewIds.confirm_button).setLayoutParams(params);
        this.handler.dialog.findViewById(ViewIds.confirm_button).setPadding(30, 20, 30, 20);
        this.handler.dialog.findViewById(ViewIds.confirm_button).setBackground(this.handler.view.getResources().getDrawable(DrawableResources.btn_custom_style_small_radius));
    }
}
