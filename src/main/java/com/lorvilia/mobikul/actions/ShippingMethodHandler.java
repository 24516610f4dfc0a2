/*
 * Checks the shipping step and pushes PaymentMethodFragment over the checkout container. Two
 * checks run in order, and each shows a snackbar and stops: a method must be picked whenever the
 * list offers any, and the GDPR box must be ticked when GDPR is enabled and shown on this page. If
 * both checks pass, the payment fragment is added with the same data object and put on the back
 * stack, so Back returns to the shipping step.
 */
package com.lorvilia.mobikul.actions;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.activity.CheckoutActivity;
import com.lorvilia.mobikul.fragment.PaymentMethodFragment;
import com.lorvilia.mobikul.helper.SnackbarUtils;
import com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData;

/**
 * Handler of the shipping method step: continue opens the payment step once a method is chosen
 * (a cart the store offers no method for, a virtual one, goes on without) and, when GDPR is shown
 * on this page, agreed to. The view's context must be the CheckoutActivity.
 */
public class ShippingMethodHandler {

    public void onClickContinue(View view, ShippingMethodInfoData data) {
        CheckoutActivity activity = (CheckoutActivity) view.getContext();
        // An empty method list skips this check: a cart with no methods on offer continues, while
        // one with two methods and no code chosen stops here.
        if (!data.getShippingMethods().isEmpty() && data.getSelectedShippingMethodCode().isEmpty()) {
            SnackbarUtils.makeSnackbar(activity, activity.getString(StringResources.message_no_shipping_method_chosen)).show();
            return;
        }
        // All three flags are needed for this check, so with GDPR disabled, or shown on another
        // page, the agreement is not required here.
        if (data.isGdprEnable() && data.isGdprDisplayOnShippingPage() && !data.isAgreeToShippingGDPRAgreement()) {
            SnackbarUtils.makeSnackbar(activity, activity.getString(StringResources.please_agree_to_terms_and_conditions_to_continue_further)).show();
            return;
        }
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // add is used here, not replace, so the shipping fragment stays under the payment
        // fragment.
        transaction.add(ViewIds.container, PaymentMethodFragment.newInstance(data), PaymentMethodFragment.class.getSimpleName());
        transaction.addToBackStack(PaymentMethodFragment.class.getSimpleName() + "backstack");
        transaction.commit();
    }
}
