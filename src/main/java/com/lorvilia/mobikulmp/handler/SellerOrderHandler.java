/*
 * Stateless click target for order list rows. The clicked view supplies the context, and the
 * order's increment id goes to SellerOrderDetailActivity as an extra.
 */
package com.lorvilia.mobikulmp.handler;

import android.content.Intent;
import android.view.View;

import com.lorvilia.mobikulmp.activity.SellerOrderDetailActivity;

/**
 * Opens a seller order from its row in the order list.
 */
public class SellerOrderHandler {

    /**
     * SellerOrderDetailActivity reads the order under "incrementId".
     */
    public void onClickOrder(View view, String incrementId) {
        Intent intent = new Intent(view.getContext(), SellerOrderDetailActivity.class);
        intent.putExtra("incrementId", incrementId);
        view.getContext().startActivity(intent);
    }
}
