/*
 * Handles the reply to CartController's empty-cart request, using the controller's dialog and
 * context. A network failure or a missing body dismisses the dialog and shows a request-failed
 * snackbar. Response code 3 resends emptyCart through the controller's own emptyCartCallback. Any
 * other code stores the returned auth key and shows a success or warning alert. It then sets the
 * cart badge to 0 and starts CartActivity again, both whether or not the server reported success.
 */
package com.lorvilia.mobikul.actions;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.DimenRes;
import com.lorvilia.mobikul.DrawableResources;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.activity.CartActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.SnackbarUtils;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.BaseModel;

import cn.pedant.SweetAlert.SweetAlertDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EmptyCartCallback implements Callback<BaseModel> {
    final CartController presenter;

    EmptyCartCallback(CartController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<BaseModel> call, Throwable t) {
        // Failure dismisses the dialog and shows an alert, and the context must be a CartActivity.
        presenter.dialog.dismiss();
        SnackbarUtils.makeSnackbar((CartActivity) presenter.context, presenter.context.getResources().getString(StringResources.error_request_failed)).show();
    }

    @Override
    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
        if (response.body() == null) {
            // A null body is passed on with a null Throwable, which onFailure never reads, so it
            // shows the same snackbar as a network failure.
            onFailure(call, null);
            return;
        }
        // Response code 3: the same request is sent again
        if (response.body().getResponseCode() == 3) {
            // The dialog stays up during the resend; auth key, store, quote and customer ids are
            // all read again from the session and preferences.
            RetrofitClient.getClient().create(ApiInterface.class).emptyCart(SessionHelper.getInstance().getAuthKey(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", PreferenceHelper.getStoreId(presenter.context), PreferenceHelper.getQuoteId(presenter.context), PreferenceHelper.getCustomerId(presenter.context)).enqueue(presenter.emptyCartCallback);
        } else {
            presenter.dialog.dismiss();
            // Saved regardless of what isSuccess reports.
            SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
            if (response.body().isSuccess()) {

                // The success alert uses fixed strings, not the server's message.
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(presenter.context, SweetAlertDialog.SUCCESS_TYPE);
                sweetAlertDialog.setTitleText(presenter.context.getString(StringResources.title_activity_cart));
                sweetAlertDialog.setContentText(presenter.context.getString(StringResources.message_bag_updated_suceessfully));
                sweetAlertDialog.setConfirmText(presenter.context.getString(StringResources.ok));
                sweetAlertDialog.show();
                // Styled after show(), when the button view exists: wrap-content width, height
                // from contextual_icon_dimens truncated to int pixels, 15 px side and 5 px
                // vertical margins, then 30/20 px padding.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) presenter.context.getResources().getDimension(DimenRes.contextual_icon_dimens));
                layoutParams.setMargins(15, 5, 15, 5);
                sweetAlertDialog.findViewById(ViewIds.confirm_button).setLayoutParams(layoutParams);
                sweetAlertDialog.findViewById(ViewIds.confirm_button).setPadding(30, 20, 30, 20);
                sweetAlertDialog.findViewById(ViewIds.confirm_button).setBackground(presenter.context.getResources().getDrawable(DrawableResources.btn_custom_style_small_radius));
                ((TextView) sweetAlertDialog.findViewById(ViewIds.content_text)).setMinLines(2);
            } else {
                // The failure alert shows a generic something-went-wrong text rather than the
                // server's message.
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(presenter.context, SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog.setTitleText(presenter.context.getString(StringResources.title_activity_cart));
                sweetAlertDialog.setContentText(presenter.context.getString(StringResources.something_went_wrong));
                sweetAlertDialog.setConfirmText(presenter.context.getString(StringResources.ok));
                sweetAlertDialog.show();

                ((TextView) sweetAlertDialog.findViewById(ViewIds.content_text)).setMinLines(2);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) presenter.context.getResources().getDimension(DimenRes.contextual_icon_dimens));
                layoutParams.setMargins(15, 5, 15, 5);
                sweetAlertDialog.findViewById(ViewIds.confirm_button).setLayoutParams(layoutParams);
                sweetAlertDialog.findViewById(ViewIds.confirm_button).setPadding(30, 20, 30, 20);
                sweetAlertDialog.findViewById(ViewIds.confirm_button).setBackground(presenter.context.getResources().getDrawable(DrawableResources.btn_custom_style_small_radius));
            }
            ((CartActivity) presenter.context).updateCartBadge(0);
            // Starts CartActivity again from the current one, which this code does not finish.
            Intent intent = new Intent(presenter.context, CartActivity.class);
            presenter.context.startActivity(intent);
        }
    }
}
