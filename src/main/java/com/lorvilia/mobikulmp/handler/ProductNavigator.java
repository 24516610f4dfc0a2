/*
 * Opens the product screen from the given context, passing the product id and name as the extras
 * "productId" and "productName".
 */
package com.lorvilia.mobikulmp.handler;

import android.content.Context;
import android.content.Intent;

import com.lorvilia.mobikul.activity.NewProductActivity;

public class ProductNavigator {

    private Context context;

    public ProductNavigator(Context context) {
        this.context = context;
    }

    public void openProduct(int productId, String productName) {
        Intent productIntent = new Intent(context, NewProductActivity.class);
        productIntent.putExtra("productId", productId);
        productIntent.putExtra("productName", productName);
        context.startActivity(productIntent);
    }

}
