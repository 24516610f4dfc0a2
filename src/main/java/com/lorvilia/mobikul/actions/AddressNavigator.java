/*
 * Starts NewAddressActivity in three modes: editing a billing address, editing a shipping address,
 * or creating a new one. Each intent carries a localized title under "activityTitle". The two edit
 * modes also carry the address id under "billingAddressId", and the new-address mode sends no id.
 */
package com.lorvilia.mobikul.actions;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.NewAddressActivity;

public class AddressNavigator {

    private final Context context;

    public AddressNavigator(Context context) {

        this.context = context;
    }

    /**
     * The view argument is unused; only the id and the title go into the intent.
     */
    public void openBillingAddress(View view, int billAddID) {
        Intent intent = new Intent(context, NewAddressActivity.class);
        intent.putExtra("billingAddressId", billAddID);
        intent.putExtra("activityTitle", context.getString(R.string.title_activity_billing_address));
        context.startActivity(intent);
    }

    public void openShippingAddress(View view, int shipAddID) {
        Intent intent = new Intent(context, NewAddressActivity.class);
        intent.putExtra("billingAddressId", shipAddID);
        intent.putExtra("activityTitle", context.getString(R.string.title_activity_shipping_address));
        context.startActivity(intent);
    }

    public void openNewAddress(View view) {
        Intent intent = new Intent(context, NewAddressActivity.class);
        intent.putExtra("activityTitle", context.getString(R.string.title_activity_new_address));
        context.startActivity(intent);
    }
}
