/*
 * Starts the order review step of checkout when the place-order button is tapped. placeOrder
 * collects the shipping code and payment method from fragments found by their class-name tags. It
 * also checks the GDPR agreement when the payment data asks for it. requestOrderReview then shows
 * a blocking progress dialog and sends the review request. CheckoutReviewCallback uses this
 * object's fields to retry, dismiss the dialog and show the result.
 */
package com.lorvilia.mobikul.actions;

import static com.lorvilia.mobikul.helper.PreferenceHelper.getCustomerId;
import static com.lorvilia.mobikul.helper.PreferenceHelper.getQuoteId;
import static com.lorvilia.mobikul.helper.PreferenceHelper.getStoreId;

import android.content.Context;
import android.view.View;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.CheckoutActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.fragment.PaymentMethodFragment;
import com.lorvilia.mobikul.account.ShippingMethodFragment;
import com.lorvilia.mobikul.helper.SnackbarUtils;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.checkout.OrderReviewRequestData;
import com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Callback;

public class PaymentCheckoutHandler {
    String paymentMethod;
    SweetAlertDialog progressDialog;
    /**
     * Stays empty unless a ShippingMethodFragment is found, so a checkout without that fragment
     * sends an empty code.
     */
    String shippingMethodCode = "";
    /**
     * Built with this, so the callback sees the fields that placeOrder sets later.
     */
    Callback<OrderReviewRequestData> reviewCallback = new CheckoutReviewCallback(this);
    Context context;

    public PaymentCheckoutHandler(Context context) {
        this.context = context;
    }

    public void placeOrder(View view) {
        // The payment fragment is dereferenced without a check, so it must be present. The
        // shipping fragment may be absent.
        PaymentMethodFragment paymentMethodFragment = (PaymentMethodFragment) ((CheckoutActivity) this.context).getSupportFragmentManager().findFragmentByTag(PaymentMethodFragment.class.getSimpleName());
        ShippingMethodFragment shippingMethodFragment = (ShippingMethodFragment) ((CheckoutActivity) this.context).getSupportFragmentManager().findFragmentByTag(ShippingMethodFragment.class.getSimpleName());
        if (shippingMethodFragment != null) {
            this.shippingMethodCode = shippingMethodFragment.getShippingMethodInfo().getSelectedShippingMethodCode();
        }
        this.paymentMethod = paymentMethodFragment.getSelectedPaymentMethod();
        ShippingMethodInfoData data = paymentMethodFragment.getPaymentMethodData().getShippingMethodInfoData();
        // Agreement is checked only when data exists, GDPR is enabled and the agreement is
        // displayed on the payment page. For example, enabled but not displayed goes straight to
        // the review request.
        if (data == null || !data.isGdprEnable() || !data.isGdprDisplayOnPaymentPage()) {
            requestOrderReview();
        } else if (data.isAgreeToPaymentGDPRAgreement()) {
            requestOrderReview();
        } else {
            SnackbarUtils.makeSnackbar((CheckoutActivity) view.getContext(), view.getContext().getString(R.string.please_agree_to_terms_and_conditions_to_continue_further)).show();
        }
    }

    private void requestOrderReview() {
        // An empty payment method stops here, before any dialog or request. paymentMethod must be
        // non-null for this check.
        if (this.paymentMethod.isEmpty()) {
            SnackbarUtils.makeSnackbar((CheckoutActivity) this.context, this.context.getString(R.string.message_no_payment_method_chosen)).show();
            return;
        }
        this.progressDialog = new SweetAlertDialog(this.context, SweetAlertDialog.PROGRESS_TYPE);
        this.progressDialog.setTitleText(this.context.getString(R.string.please_wait));
        // Not cancelable, so only the callback can close it once the request finishes.
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
        RetrofitClient.getClient().create(ApiInterface.class).getOrderReviewData(SessionHelper.getInstance().getAuthKey(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", getStoreId(this.context), getQuoteId(this.context), getCustomerId(this.context), this.shippingMethodCode, "", "", "", "", "", this.paymentMethod).enqueue(this.reviewCallback);
    }
}
