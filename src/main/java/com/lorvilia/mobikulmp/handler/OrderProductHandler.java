/*
 * Click target for one seller-order line: it keeps the context and item given at construction and,
 * on each click, hands the item's productId and productName to a new ProductNavigator.
 */
package com.lorvilia.mobikulmp.handler;

import android.content.Context;

import com.lorvilia.mobikulmp.model.SellerOrderItem;

/**
 * Opens the product page of one product line of a seller order.
 */
public class OrderProductHandler {

    private final Context context;
    private final SellerOrderItem item;

    public OrderProductHandler(Context context, SellerOrderItem item) {
        this.context = context;
        this.item = item;
    }

    public void onProductClick() {
        new ProductNavigator(context).openProduct(item.productId, item.productName);
    }
}
