/*
 * Handles the cart's buttons. emptyCart opens a confirmation dialog whose confirm listener sends
 * the empty-cart request, answered by EmptyCartCallback. proceedToCheckout starts CheckoutActivity
 * at once, or shows a bottom sheet whose three choices call loginAndCheckout, registerAndCheckout
 * or checkoutAsGuest. The sheet handlers need proceedToCheckout to have set bottomSheet first.
 */
package com.lorvilia.mobikul.actions;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.activity.CartActivity;
import com.lorvilia.mobikul.activity.CheckoutActivity;
import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;
import com.lorvilia.mobikul.binding.BottomSheetCartProceedToCheckoutBinding;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.model.BaseModel;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Callback;

/**
 * Handler of the cart screen and of its proceed-to-checkout bottom sheet. The context must be the
 * CartActivity: the login and sign-up choices are started for its result (request codes 0 and 1),
 * which then opens checkout.
 */
public class CartController {
    final Context context;
    /**
     * Holds the last dialog emptyCart built; each call replaces it.
     */
    SweetAlertDialog dialog;
    /**
     * One callback for every empty-cart request; EmptyCartConfirmListener enqueues it through this
     * controller.
     */
    final Callback<BaseModel> emptyCartCallback = new EmptyCartCallback(this);
    /**
     * Set only when proceedToCheckout shows the sheet to a guest; the three sheet handlers dismiss
     * it first, so they rely on it being non-null.
     */
    BottomSheetDialog bottomSheet;

    public CartController(Context context) {
        this.context = context;
    }

    /**
     * Asks first; the confirm button sends the request (EmptyCartConfirmListener).
     */
    public void emptyCart(View view) {
        dialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText(context.getString(StringResources.warning_are_you_sure));
        dialog.setContentText(context.getString(StringResources.question_want_to_empty_cart));
        dialog.setConfirmText(context.getString(StringResources.message_yes_remove_it));
        dialog.setCancelText(context.getString(StringResources.cancel));
        dialog.showCancelButton(true);
        dialog.setConfirmClickListener(new EmptyCartConfirmListener(this));
        dialog.show();
    }

    /**
     * A logged-in customer goes straight to checkout; a guest chooses between login, sign-up and
     * guest checkout in the bottom sheet.
     */
    public void proceedToCheckout(View view) {
        if (PreferenceHelper.isLoggedIn(context)) {
            startCheckout();
            return;
        }
        // Inflated with no parent because the BottomSheetDialog supplies the container.
        BottomSheetCartProceedToCheckoutBinding sheetBinding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutRes.bottom_sheet_cart_proceed_to_checkout, null, false);
        // The sheet's buttons call back into this same controller.
        sheetBinding.setHandler(this);
        bottomSheet = new BottomSheetDialog(context);
        bottomSheet.setContentView(sheetBinding.getRoot());
        bottomSheet.show();
    }

    public void loginAndCheckout(View view) {
        bottomSheet.dismiss();
        Intent intent = new Intent(context, LoginAndSignUpActivity.class);
        // selectPage 0 with request code 0 picks the login page; registerAndCheckout uses 1 for
        // both.
        intent.putExtra("selectPage", 0);
        ((CartActivity) context).startActivityForResult(intent, 0);
    }

    public void registerAndCheckout(View view) {
        bottomSheet.dismiss();
        Intent intent = new Intent(context, LoginAndSignUpActivity.class);
        intent.putExtra("selectPage", 1);
        ((CartActivity) context).startActivityForResult(intent, 1);
    }

    public void checkoutAsGuest(View view) {
        bottomSheet.dismiss();
        startCheckout();
    }

    private void startCheckout() {
        Intent intent = new Intent(context, CheckoutActivity.class);
        // Passes the CartActivity's isVirtual field on to checkout as an extra.
        intent.putExtra("isVirtual", ((CartActivity) context).isVirtual);
        // Started without a request code, so the cart stays below checkout and no result comes
        // back.
        context.startActivity(intent);
    }
}
