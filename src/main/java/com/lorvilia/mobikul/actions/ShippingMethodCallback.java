/*
 * Handles the reply to the shipping-method request that CheckoutPresenter sends after billing
 * submit, reading the presenter's progress dialog, context and saved request fields. Failures and
 * missing bodies dismiss the dialog and show a request-failed snackbar. Response code 3 resends
 * through presenter.shippingCallback. Other codes store the returned auth key and then either push
 * the next checkout fragment or show a warning with the server's message. The context must be a
 * CheckoutActivity.
 */
package com.lorvilia.mobikul.actions;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.lorvilia.mobikul.DimenRes;
import com.lorvilia.mobikul.DrawableResources;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.account.ShippingMethodFragment;
import com.lorvilia.mobikul.activity.CheckoutActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.fragment.PaymentMethodFragment;
import com.lorvilia.mobikul.helper.SnackbarUtils;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData;

import cn.pedant.SweetAlert.SweetAlertDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ShippingMethodCallback implements Callback<ShippingMethodInfoData> {
    final CheckoutPresenter presenter;

    ShippingMethodCallback(CheckoutPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<ShippingMethodInfoData> call, Throwable t) {
        // For a null body this prints the status exception built in onResponse, such as "HTTP
        // 404".
        t.printStackTrace();
        presenter.progressDialog.dismiss();
        SnackbarUtils.makeSnackbar((CheckoutActivity) presenter.context, presenter.context.getString(StringResources.error_request_failed)).show();
    }

    @Override
    public void onResponse(Call<ShippingMethodInfoData> call, Response<ShippingMethodInfoData> response) {
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        // Response code 3: the same request is sent again
        if (response.body().getResponseCode() == 3) {
            // The progress dialog stays up during the resend; auth key and store, quote and
            // customer ids are read again, while method name and billing and shipping JSON come
            // from the presenter's saved fields.
            RetrofitClient.getClient().create(ApiInterface.class).getShippingMethodInfoData(SessionHelper.getInstance().getAuthKey(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", PreferenceHelper.getStoreId(presenter.context), PreferenceHelper.getQuoteId(presenter.context), PreferenceHelper.getCustomerId(presenter.context), presenter.checkoutMethodName, presenter.billingJson, presenter.shippingJson).enqueue(presenter.shippingCallback);
        } else {
            presenter.progressDialog.dismiss();
            // Saved whatever isSuccess reports.
            SessionHelper.getInstance().setAuthKey(response.body().getAuthKey());
            if (response.body().isSuccess()) {
                // virtualCart comes from the form's isIsVirtual flag: a virtual cart skips shipping
                // and opens the payment step, as ShippingMethodHandler does after a method is
                // chosen; otherwise ShippingMethodFragment opens. Each is tagged with its simple
                // class name, which PaymentCheckoutHandler looks it up by.
                if (presenter.virtualCart) {
                    FragmentTransaction fragmentTransaction = ((CheckoutActivity) presenter.context).getSupportFragmentManager().beginTransaction();
                    // Added rather than replaced, so the billing fragment stays beneath it in the
                    // container; the whole reply body is handed to the new fragment, and the
                    // back-stack entry lets Back pop this transaction.
                    fragmentTransaction.add(ViewIds.container, PaymentMethodFragment.newInstance(response.body()), PaymentMethodFragment.class.getSimpleName());
                    fragmentTransaction.addToBackStack(PaymentMethodFragment.class.getSimpleName() + "backstack");
                    fragmentTransaction.commit();
                } else {
                    FragmentTransaction fragmentTransaction = ((CheckoutActivity) presenter.context).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.add(ViewIds.container, ShippingMethodFragment.newInstance(response.body()), ShippingMethodFragment.class.getSimpleName());
                    fragmentTransaction.addToBackStack(ShippingMethodFragment.class.getSimpleName() + "backstack");
                    fragmentTransaction.commit();
                }
            } else {
                // An unsuccessful reply pushes no fragment, so checkout stays on the billing step
                // while a cancelable warning shows the server's message.
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(presenter.context, SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog.setTitleText(presenter.context.getString(StringResources.something_went_wrong));
                sweetAlertDialog.setContentText(response.body().getMessage());
                sweetAlertDialog.show();
                ((TextView) sweetAlertDialog.findViewById(ViewIds.content_text)).setMinLines(2);
                // Confirm button restyled after show(): wrap-content width, height from
                // contextual_icon_dimens in whole pixels, 15 px side and 5 px vertical margins,
                // 30/20 px padding.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) presenter.context.getResources().getDimension(DimenRes.contextual_icon_dimens));
                layoutParams.setMargins(15, 5, 15, 5);
                sweetAlertDialog.findViewById(ViewIds.confirm_button).setLayoutParams(layoutParams);
                sweetAlertDialog.findViewById(ViewIds.confirm_button).setPadding(30, 20, 30, 20);
                sweetAlertDialog.findViewById(ViewIds.confirm_button).setBackground(presenter.context.getResources().getDrawable(DrawableResources.btn_custom_style_small_radius));
            }
        }
    }
}
