/*
 * Handles the server's reply to an add-to-wishlist request for a product in the catalog list. It
 * reads the request inputs and UI handles from a shared ProductActionHandler. A reply with
 * response code 3 resends the same request with the session's current auth key. Any other reply
 * hides the progress UI, stores the returned auth key and shows a success or warning dialog. On
 * success it also marks the selected catalog item as wishlisted and records the returned item id,
 * which a later removal sends back.
 */
package com.lorvilia.mobikul.actions;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.DimenRes;
import com.lorvilia.mobikul.DrawableResources;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.wishlist.CatalogProductAddToWishlistResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps no state of its own: every value it reads or writes is on the handler. The handler's
 * productId, productName and selectedPosition must therefore still describe the tapped item when
 * the reply arrives.
 */
class AddToWishlistCallback implements Callback<CatalogProductAddToWishlistResponse> {
    final ProductActionHandler handler;

    AddToWishlistCallback(ProductActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onFailure(Call<CatalogProductAddToWishlistResponse> call, Throwable t) {
        handler.progressDialog.dismiss();
        // The handler's context is cast to CatalogProductActivity, so the cast throws if the
        // request was started from any other activity.
        ErrorHandler.handleError(t, (CatalogProductActivity) handler.context);
    }

    @Override
    public void onResponse(Call<CatalogProductAddToWishlistResponse> call, Response<CatalogProductAddToWishlistResponse> response) {
        // A reply with no parsed body, e.g. status 500, becomes a failure carrying "HTTP 500", so
        // the same dismiss-and-report path runs.
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        // Response code 3: send the same request again
        if (response.body().getResponseCode() == 3) {
            // The resend reads the auth key again from SessionHelper and reports to whatever the
            // handler holds in addWishlistCallback. The progress UI stays visible until a reply
            // without code 3 arrives.
            RetrofitClient.getClient().create(ApiInterface.class).addToWishlist(SessionHelper.getInstance().getAuthKey(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", PreferenceHelper.getStoreId(handler.context), handler.productId, PreferenceHelper.getCustomerId(handler.context), "{}").enqueue(this.handler.addWishlistCallback);
            return;
        }
        // Either progress indicator may be absent, so each one is hidden only if it is set.
        if (this.handler.progressDialog != null) {
            this.handler.progressDialog.dismiss();
        }
        if (this.handler.loadingAnimation != null) {
            this.handler.loadingAnimation.setVisibility(View.GONE);
        }
        // The auth key from the reply is stored before validation, so later requests use it even
        // when the reply is rejected.
        SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
        // When isResponseValid returns false, no dialog appears and the catalog item is left
        // unchanged.
        if (ErrorHandler.isResponseValid((Activity) this.handler.context, response, false)) {
            SweetAlertDialog sweetAlertDialog;
            if (response.body().isSuccess()) {
                sweetAlertDialog = new SweetAlertDialog(this.handler.context, SweetAlertDialog.SUCCESS_TYPE);
                sweetAlertDialog.setTitleText(this.handler.productName);
                sweetAlertDialog.setContentText(this.handler.context.getString(StringResources.has_been_added_to_your_wishlist));
                sweetAlertDialog.show();
                ((CatalogProductActivity) this.handler.context).catalogData.getCatalogProductCollection().get(this.handler.selectedPosition).setInWishlist(true);
                ((CatalogProductActivity) this.handler.context).catalogData.getCatalogProductCollection().get(this.handler.selectedPosition).setItemId(response.body().getItemId());
                ((CatalogProductActivity) this.handler.context).productAdapter.notifyDataSetChanged();
                // The confirm button is restyled only after show(), once the dialog's views exist:
                // wrap-content width, height from contextual_icon_dimens, and fixed pixel margins
                // and padding.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) this.handler.context.getResources().getDimension(DimenRes.contextual_icon_dimens));
                params.setMargins(15, 5, 15, 5);
                sweetAlertDialog.findViewById(ViewIds.confirm_button).setLayoutParams(params);
                sweetAlertDialog.findViewById(ViewIds.confirm_button).setPadding(30, 20, 30, 20);
                sweetAlertDialog.findViewById(ViewIds.confirm_button).setBackground(this.handler.context.getResources().getDrawable(DrawableResources.btn_custom_style_small_radius));
                return;
            }
            // A valid reply with success false shows the server's message as a warning and leaves
            // the catalog item's wishlist state as it was.
            sweetAlertDialog = new SweetAlertDialog(this.handler.context, SweetAlertDialog.WARNING_TYPE);
            sweetAlertDialog.setTitleText(this.handler.productName);
            sweetAlertDialog.setContentText(response.body().getMessage());
            sweetAlertDialog.show();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) this.handler.context.getResources().getDimension(DimenRes.contextual_icon_dimens));
            params.setMargins(15, 5, 15, 5);
            sweetAlertDialog.findViewById(ViewIds.confirm_button).setLayoutParams(params);
            sweetAlertDialog.findViewById(ViewIds.confirm_button).setPadding(30, 20, 30, 20);
            sweetAlertDialog.findViewById(ViewIds.confirm_button).setBackground(this.handler.context.getResources().getDrawable(DrawableResources.btn_custom_style_small_radius));
        }
    }
}
