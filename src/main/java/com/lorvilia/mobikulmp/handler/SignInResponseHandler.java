/*
 * Extends the fingerprint login flow. After the base class saves the signed-in customer, the
 * seller, pending-seller and admin flags from the response are also stored in preferences.
 */
package com.lorvilia.mobikulmp.handler;

import android.content.Context;

import com.lorvilia.mobikul.account.LoginFragment;
import com.lorvilia.mobikul.actions.FingerprintLoginHelper;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.model.customer.signin.SignInResponseData;

public class SignInResponseHandler extends FingerprintLoginHelper {

    public SignInResponseHandler(Context context, LoginFragment fragment) {
        super(context, fragment);
    }

    @Override
    protected void saveCustomerData(SignInResponseData data) {
        super.saveCustomerData(data);
        // Any exception while storing the flags is printed and goes no further, and the base
        // class's saved data is kept.
        try {
            PreferenceHelper.setSeller(context, data.isSeller());
            PreferenceHelper.setPendingSeller(context, data.isPending());
            PreferenceHelper.setAdmin(context, data.isAdmin());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
