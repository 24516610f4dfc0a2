package com.lorvilia.mobikul.account;

import android.util.Log;
import android.view.View;
import android.widget.RadioButton;

import com.lorvilia.mobikul.ViewIds;

/**
 * Shared by every shipping method row and its radio button in ShippingMethodFragment.
 */
class ShippingMethodClickListener implements View.OnClickListener {

    final ShippingMethodFragment fragment;

    ShippingMethodClickListener(ShippingMethodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Log.d("DEBUG", "ShippingMethodFragment onClick : " + v.getTag());
        // Check only the radio button of the clicked shipping method.
        for (View view : fragment.shippingMethodViews) {
            // Tags are compared by reference, so the row and its radio button must carry the same
            // code object, as addShippingMethods sets them.
            if (view.getTag() == v.getTag()) {
                ((RadioButton) view.findViewById(ViewIds.shipping_method_rb)).setChecked(true);
                fragment.shippingMethodInfo.setSelectedShippingMethodCode(v.getTag().toString());
            } else {
                ((RadioButton) view.findViewById(ViewIds.shipping_method_rb)).setChecked(false);
            }
        }
    }
}
