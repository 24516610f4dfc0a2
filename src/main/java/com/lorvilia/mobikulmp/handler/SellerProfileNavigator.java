/*
 * Starts seller screens from a stored context. It opens either the profile screen with the seller
 * id, or the catalog screen with the seller id and a title built from the seller name.
 */
package com.lorvilia.mobikulmp.handler;

import android.content.Context;
import android.content.Intent;

import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikulMP.R;

/**
 * Target activities come from the application's hooks, so the application context must be a
 * MobikulApplication.
 */
public class SellerProfileNavigator {

    private Context context;

    public SellerProfileNavigator(Context context) {
        this.context = context;
    }

    public void openSellerProfile(int sellerId) {
        // In MarketplaceApplication this hook returns SellerProfileActivity.
        Intent intent = new Intent(context, ((MobikulApplication) context.getApplicationContext()).getSellerProfileActivityClass());
        // Both screens receive the id under "sellerId".
        intent.putExtra("sellerId", sellerId);
        context.startActivity(intent);
    }

    public void openSellerCollection(int sellerId, String sellerName) {
        // If the application is not a MobikulApplication, this cast throws ClassCastException
        // before any screen starts.
        Intent intent = new Intent(context, ((MobikulApplication) context.getApplicationContext()).getCatalogActivityClass());
        intent.putExtra("sellerId", sellerId);
        // The seller name fills the X_collection format string.
        intent.putExtra("categoryName", String.format(context.getString(R.string.X_collection), sellerName));
        context.startActivity(intent);
    }
}
