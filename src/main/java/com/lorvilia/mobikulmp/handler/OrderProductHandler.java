package com.lorvilia.mobikulmp.handler;

import android.content.Context;

import com.lorvilia.mobikulmp.model.OrderItem3;

/**
 * Opens the product page of one product line of a seller order.
 */
public class OrderProductHandler {

    private final Context context;
    private final OrderItem3 item;

    public OrderProductHandler(Context context, OrderItem3 item) {
        this.context = context;
        this.item = item;
    }

    public void onProductClick() {
        new ProductNavigator(context).openProduct(item.productId, item.productName);
    }
}
