/*
 * Drives the billing step of checkout. On submit it validates the billing and shipping form and
 * copies its fields into package-visible state. It then shows a blocking progress dialog and
 * requests shipping-method info, and ShippingMethodCallback handles the reply using that same
 * state. Invalid forms produce a snackbar instead, unless the failure is a GDPR error. Warning and
 * error messages go through DobPickerDialogFragment with the listener given at construction, and
 * the context must be a CheckoutActivity for the casts to hold.
 */
package com.lorvilia.mobikul.actions;

import android.content.Context;
import android.view.View;

import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.activity.CheckoutActivity;
import com.lorvilia.mobikul.account.CheckoutFragment;
import com.lorvilia.mobikul.account.DobPickerDialogFragment;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;
import com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData;
import com.lorvilia.mobikul.helper.SnackbarUtils;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.json.JSONObject;

import retrofit2.Callback;

public class CheckoutPresenter {
    Context context;

    private final CheckoutFragment checkoutView;

    private final DobPickerDialogFragment.OnDobSetListener messageListener;
    /**
     * Set by onBillingSubmit and dismissed by ShippingMethodCallback once a failure or a reply
     * other than response code 3 arrives.
     */
    SweetAlertDialog progressDialog;

    String checkoutMethodName = "";

    /**
     * Copied from the form on each valid submit; ShippingMethodCallback uses it to open the
     * payment step instead of shipping-method selection.
     */
    boolean virtualCart = false;

    /**
     * Kept so ShippingMethodCallback can resend the identical request on response code 3.
     */
    JSONObject billingJson, shippingJson;

    /**
     * One instance serves the first request and every resend.
     */
    Callback<ShippingMethodInfoData> shippingCallback = new ShippingMethodCallback(this);

    public CheckoutPresenter(Context context, CheckoutFragment view, DobPickerDialogFragment.OnDobSetListener listener) {
        this.context = context;
        this.checkoutView = view;
        this.messageListener = listener;
    }

    public void onBillingSubmit(View view, BillingShippingInfoData billingShippingInfoData) {
        billingShippingInfoData.setDisplayError(true);
        if (billingShippingInfoData.isFormValidated()) {
            virtualCart = billingShippingInfoData.isIsVirtual();
            checkoutMethodName = billingShippingInfoData.getCheckoutMethodName(context);
            billingJson = billingShippingInfoData.getBillingJsonData();
            shippingJson = billingShippingInfoData.getShippingJsonData();
            progressDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.setTitleText(context.getString(StringResources.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();
            // Sends the fields saved above; a resend from ShippingMethodCallback reads the same
            // fields, so they must stay unchanged while the request is pending.
            RetrofitClient.getClient().create(ApiInterface.class).getShippingMethodInfoData(SessionHelper.getInstance().getAuthKey(), "YOUR_API_USERNAME", "YOUR_API_PASSWORD", PreferenceHelper.getStoreId(context), PreferenceHelper.getQuoteId(context), PreferenceHelper.getCustomerId(context), checkoutMethodName, billingJson, shippingJson).enqueue(shippingCallback);
        } else {
            // When the validation failure is a GDPR error, no snackbar is shown here.
            if (!billingShippingInfoData.isGDPRError()) {
                AlertHelper.hideKeyboard((CheckoutActivity) context);
                Context activity = context;
                SnackbarUtils.makeSnackbar((CheckoutActivity) activity, context.getString(StringResources.msg_fill_req_field)).show();
            }
        }
    }

    public void showWarningDialog(View view, String message) {
        // Both dialogs use the class simple name as fragment tag; the warning passes 2 as the
        // third argument and the error passes 1.
        DobPickerDialogFragment.newInstance(messageListener, message, 2).show(((CheckoutActivity) context).getSupportFragmentManager(), DobPickerDialogFragment.class.getSimpleName());
    }

    public void showErrorDialog(View view, String message) {
        DobPickerDialogFragment.newInstance(messageListener, message, 1).show(((CheckoutActivity) context).getSupportFragmentManager(), DobPickerDialogFragment.class.getSimpleName());
    }

    public void setProgressVisible(boolean progressVisible) {
        checkoutView.setProgressVisible(progressVisible);
    }
}
