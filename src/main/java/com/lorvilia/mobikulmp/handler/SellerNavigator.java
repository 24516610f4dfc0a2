/*
 * Starts either the login/sign-up screen for a result or the seller list screen. The login intent
 * carries selectPage 1 and request code 1. The result returns to the context, which must be an
 * Activity for that cast.
 */
package com.lorvilia.mobikulmp.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;
import com.lorvilia.mobikulmp.activity.SellerListActivity;

public class SellerNavigator {

    private Context context;

    public SellerNavigator(Context context) {
        this.context = context;
    }

    public void openLogin() {
        Intent loginActivity = new Intent(context, LoginAndSignUpActivity.class);
        loginActivity.putExtra("selectPage", 1);
        ((Activity) context).startActivityForResult(loginActivity, 1);
    }

    public void openSellerList() {
        Intent sellerListActivity = new Intent(context, SellerListActivity.class);
        context.startActivity(sellerListActivity);
    }

}
