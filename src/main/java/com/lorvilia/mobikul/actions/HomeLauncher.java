/*
 * Starts the application's home activity, whose class MobikulApplication supplies, from the
 * context of the clicked view.
 */
package com.lorvilia.mobikul.actions;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorvilia.mobikul.helper.MobikulApplication;

/**
 * Continue-shopping button of an empty screen: opens the home screen over the others.
 */
public class HomeLauncher {

    public void onClickContinueShopping(View view) {
        Context context = view.getContext();
        Intent intent = new Intent(context, ((MobikulApplication) context.getApplicationContext()).getHomeActivityClass());
        // With CLEAR_TOP, if the home activity is already in the task, the screens above it are
        // finished instead of another copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
