/*
 * Opens the seller order filter as a dialog fragment. The fragment starts from the current
 * orderFilter of the hosting SellerOrderActivity and the status list of the loaded orders.
 */
package com.lorvilia.mobikulmp.handler;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.seller.order.SellerOrderFilterFragment;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikulmp.activity.SellerOrderActivity;
import com.lorvilia.mobikulmp.model.OrderListModel;

public class OrderDialogHandler {

    private Context context;

    public OrderDialogHandler(Context context) {
        this.context = context;
    }

    public void showOrderDialog(OrderListModel data) {
        // Both casts need the context to be a SellerOrderActivity that is also a BaseActivity. Any
        // other context throws ClassCastException.
        FragmentManager fm = ((BaseActivity) context).getSupportFragmentManager();
        SellerOrderFilterFragment.newInstance(((SellerOrderActivity) context).orderFilter, data.getOrderStatusList()).show(fm, SellerOrderFilterFragment.class.getSimpleName());
    }
}
