/*
 * Handles the reply to adding a product to the wishlist for ProductCartPresenter, reading its
 * dialog, view, binding, product id, name and wishlist options. A response code of 3 re-sends the
 * add request with the current auth key and this same callback. Other replies hide the progress
 * bar and store the new auth key. If ErrorHandler.isResponseValid accepts the reply, the product
 * is either marked as in the wishlist with the returned item id and rebound, or the server's
 * warning is shown.
 */
package com.lorvilia.mobikul.actions;

import static com.lorvilia.mobikul.helper.ErrorHandler.isResponseValid;
import static com.lorvilia.mobikul.helper.PreferenceHelper.getCustomerId;
import static com.lorvilia.mobikul.helper.PreferenceHelper.getStoreId;

import android.view.View;
import android.widget.LinearLayout;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.wishlist.CatalogProductAddToWishlistResponse;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class WishlistAddCallback implements Callback<CatalogProductAddToWishlistResponse> {
    final ProductCartPresenter holder;

    WishlistAddCallback(ProductCartPresenter productCartPresenter) {
        this.holder = productCartPresenter;
    }

    @Override
    public void onFailure(Call<CatalogProductAddToWishlistResponse> call, Throwable t) {
        // Closes the holder's dialog and passes the error to ErrorHandler with the view's
        // activity.
        this.holder.dialog.dismiss();
        t.printStackTrace();
        ErrorHandler.handleError(t, this.holder.view.getActivity());
    }

    @Override
    public void onResponse(Call<CatalogProductAddToWishlistResponse> call, Response<CatalogProductAddToWishlistResponse> response) {
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        if (response.body().getResponseCode() == 3) {
            // The options are sent in their string form. The product id comes from the holder, not
            // from preferences.
            RetrofitClient.getClient().create(ApiInterface.class).addToWishlist(SessionHelper.getInstance().getAuthKey(), "<API_KEY>", "<API_PASSWORD>", getStoreId(this.holder.view.getContext()), this.holder.productId, getCustomerId(this.holder.view.getContext()), this.holder.wishlistOptions.toString()).enqueue(this.holder.addToWishlistCallback);
            return;
        }
        // Hidden before validation, so it disappears whatever the outcome.
        this.holder.binding.progressBar.setVisibility(View.GONE);
        SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
        // When isResponseValid returns false, nothing further happens in this method.
        if (isResponseValid(this.holder.view.getActivity(), response, false)) {
            if (response.body().isSuccess()) {
                this.holder.view.productData.setIsInWishlist(true);
                // Stores the returned item id on the product, and rebinding makes the view show
                // the new wishlist state.
                this.holder.view.productData.setItemId(response.body().getItemId());
                this.holder.view.binding.setData(this.holder.view.productData);
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this.holder.view.getContext(), SweetAlertDialog.SUCCESS_TYPE);
                sweetAlertDialog.setTitleText(this.holder.productName);
                sweetAlertDialog.setContentText(this.holder.view.getContext().getString(R.string.has_been_added_to_your_wishlist));
                sweetAlertDialog.show();
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, (int) this.holder.view.getResources().getDimension(R.dimen.contextual_icon_dimens));
                layoutParams.setMargins(15, 5, 15, 5);
                sweetAlertDialog.findViewById(ViewIds.confirm_button).setLayoutParams(layoutParams);
                sweetAlertDialog.findViewById(ViewIds.confirm_button).setPadding(30, 20, 30, 20);
                sweetAlertDialog.findViewById(ViewIds.confirm_button).setBackground(this.holder.view.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
                return;
            }
            // A valid but unsuccessful reply shows the server message as a warning titled with the
            // product name.
            SweetAlertDialog sweetAlertDialog2 = new SweetAlertDialog(this.holder.view.getContext(), SweetAlertDialog.WARNING_TYPE);
            sweetAlertDialog2.setTitleText(this.holder.productName);
            sweetAlertDialog2.setContentText(response.body().getMessage());
            sweetAlertDialog2.show();
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, (int) this.holder.view.getResources().getDimension(R.dimen.contextual_icon_dimens));
            layoutParams2.setMargins(15, 5, 15, 5);
            sweetAlertDialog2.findViewById(ViewIds.confirm_button).setLayoutParams(layoutParams2);
            sweetAlertDialog2.findViewById(ViewIds.confirm_button).setPadding(30, 20, 30, 20);
            sweetAlertDialog2.findViewById(ViewIds.confirm_button).setBackground(this.holder.view.getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
        }
    }
}
