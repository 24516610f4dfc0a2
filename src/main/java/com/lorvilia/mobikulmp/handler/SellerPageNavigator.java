/*
 * Opens the seller's order list or review list as a new screen from the given context. Neither
 * intent carries extras, so the data given to the constructor does not reach either screen.
 */
package com.lorvilia.mobikulmp.handler;

import android.content.Context;
import android.content.Intent;

import com.lorvilia.mobikulmp.activity.SellerOrderActivity;
import com.lorvilia.mobikulmp.activity.SellerReviewActivity;
import com.lorvilia.mobikulmp.model.SellerDashboardData;

public class SellerPageNavigator {

    private final Context context;
    private final SellerDashboardData seller;

    public SellerPageNavigator(Context context, SellerDashboardData data) {
        this.context = context;
        seller = data;
    }

    public void openOrders() {
        Intent intent = new Intent(context, SellerOrderActivity.class);
        context.startActivity(intent);
    }

    public void openReviews() {
        Intent intent = new Intent(context, SellerReviewActivity.class);
        context.startActivity(intent);
    }
}
