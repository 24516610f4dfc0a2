/*
 * Extends the sign-up flow. After the base class saves the new customer's preferences, the seller
 * and pending-seller flags from the response are also stored. Unlike sign-in, no admin flag is
 * saved here.
 */
package com.lorvilia.mobikulmp.handler;

import android.content.Context;

import com.lorvilia.mobikul.account.CreateAccountFragment;
import com.lorvilia.mobikul.actions.SignUpHelper;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;
import com.lorvilia.mobikul.model.customer.signup.SignUpResponseData;

public class SignUpResponseHandler extends SignUpHelper {

    public SignUpResponseHandler(Context context, int type, CreateAccountFragment fragmentCreateAccount, CreateAccountFormData customerData) {
        super(context, type, fragmentCreateAccount, customerData);
    }

    @Override
    protected void saveCustomerPreferences(SignUpResponseData data) {
        super.saveCustomerPreferences(data);
        // Any exception while storing the flags is printed and goes no further, and the
        // preferences already saved by the base class stay in place.
        try {
            PreferenceHelper.setSeller(context, data.isIsSeller());
            PreferenceHelper.setPendingSeller(context, data.isIsPending());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
