/*
 * Handles the reply to an add-to-cart request started from the catalog list, using the request
 * inputs and dialog slot kept on a shared ProductActionHandler. Response code 3 resends the
 * request with the current auth key and the stored quantity and options. Any other reply closes
 * the progress dialog and stores the returned auth key. A successful reply shows a non-cancelable
 * success dialog, saves a nonzero quote id and refreshes the cart badge. A failed reply shows a
 * cancelable error dialog titled with the product name.
 */
package com.lorvilia.mobikul.actions;

import android.widget.LinearLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.DimenRes;
import com.lorvilia.mobikul.DrawableResources;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.product.ProductAddToCartResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The handler's progressDialog field is reused: the progress dialog is dismissed and the field is
 * then replaced by the result dialog. Later code that dismisses handler.progressDialog therefore
 * closes the result dialog instead.
 */
class CatalogAddToCartCallback implements Callback<ProductAddToCartResponse> {
    final ProductActionHandler handler;

    CatalogAddToCartCallback(ProductActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onFailure(Call<ProductAddToCartResponse> call, Throwable t) {
        handler.progressDialog.dismiss();
        t.printStackTrace();
        // The cast throws unless the handler's context is a CatalogProductActivity.
        ErrorHandler.handleError(t, (CatalogProductActivity) handler.context);
    }

    @Override
    public void onResponse(Call<ProductAddToCartResponse> call, Response<ProductAddToCartResponse> response) {
        if (response.body() == null) {
            // A reply with no parsed body, e.g. status 404, is reported as "HTTP 404" through
            // onFailure.
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        // Response code 3: send the same request again
        if (response.body().getResponseCode() == 3) {
            // quantity and cartOptions are resent exactly as stored on the handler.
            RetrofitClient.getClient().create(ApiInterface.class).addToCart(SessionHelper.getInstance().getAuthKey(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", PreferenceHelper.getStoreId(this.handler.context), this.handler.productId, this.handler.quantity, this.handler.cartOptions, PreferenceHelper.getQuoteId(this.handler.context), PreferenceHelper.getCustomerId(this.handler.context)).enqueue(this.handler.addToCartCallback);
            return;
        }
        // Dismissed without a null check, so the caller must have shown a progress dialog before
        // enqueueing.
        this.handler.progressDialog.dismiss();
        // Each reply carries a fresh auth key, which is stored for the next request.
        SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
        if (response.body().getSuccess()) {
            this.handler.progressDialog = new SweetAlertDialog(this.handler.context, SweetAlertDialog.SUCCESS_TYPE);
            this.handler.progressDialog.setTitleText(this.handler.context.getString(StringResources.added_to_Card));
            this.handler.progressDialog.setContentText(response.body().getMessage());
            this.handler.progressDialog.setConfirmClickListener(new CatalogCartSuccessListener(this));
            this.handler.progressDialog.setCancelable(false);
            this.handler.progressDialog.show();
            // Restyled after show(), once the confirm button has been inflated.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) this.handler.context.getResources().getDimension(DimenRes.contextual_icon_dimens));
            params.setMargins(15, 5, 15, 5);
            this.handler.progressDialog.findViewById(ViewIds.confirm_button).setLayoutParams(params);
            this.handler.progressDialog.findViewById(ViewIds.confirm_button).setPadding(30, 20, 30, 20);
            this.handler.progressDialog.findViewById(ViewIds.confirm_button).setBackground(this.handler.context.getResources().getDrawable(DrawableResources.btn_custom_style_small_radius));
            // Zero counts as no quote id, so the saved id is replaced only by a nonzero one. Later
            // addToCart calls send that id back through PreferenceHelper.getQuoteId.
            if (response.body().getQuoteId() != 0) {
                PreferenceHelper.setQuoteId(this.handler.context, response.body().getQuoteId());
            }
            ((BaseActivity) this.handler.context).updateCartBadge(response.body().getCartCount());
            return;
        }
        // Unlike the success dialog, this one keeps its default button styling and can be closed
        // with the back button.
        this.handler.progressDialog = new SweetAlertDialog(this.handler.context, SweetAlertDialog.ERROR_TYPE);
        this.handler.progressDialog.setTitleText(this.handler.productName);
        this.handler.progressDialog.setContentText(response.body().getMessage());
        this.handler.progressDialog.setConfirmClickListener(new CatalogCartErrorListener(this));
        this.handler.progressDialog.setCancelable(true);
        this.handler.progressDialog.show();
    }
}
