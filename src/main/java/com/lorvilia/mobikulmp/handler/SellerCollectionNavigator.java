/*
 * Starts one of two seller screens whose activity classes come from MarketplaceApplication, so the
 * application object must be a MarketplaceApplication for either cast. Both pass the seller id
 * under "sellerId".
 */
package com.lorvilia.mobikulmp.handler;

import android.content.Context;
import android.content.Intent;

import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.helper.MarketplaceApplication;

public class SellerCollectionNavigator {

    private Context context;

    public SellerCollectionNavigator(Context context) {
        this.context = context;
    }

    public void openSellerCollection(int sellerId, String sellerTitle) {
        Intent sellerIntent = new Intent(context, ((MarketplaceApplication) context.getApplicationContext()).getCatalogActivityClass());
        sellerIntent.putExtra("sellerId", sellerId);
        // The title comes from filling the X_collection format with the seller title. If the
        // format were "%s Collection" and the title "Blue Shop", the extra would be "Blue Shop
        // Collection".
        sellerIntent.putExtra("categoryName", String.format(context.getString(R.string.X_collection), sellerTitle));
        context.startActivity(sellerIntent);
    }

    public void openSellerTitle(int sellerId, String sellerTitle) {
        // Goes to the class from getSellerProfileActivityClass and passes the raw title, not the formatted
        // collection name.
        Intent sellerIntent = new Intent(context, ((MarketplaceApplication) context.getApplicationContext()).getSellerProfileActivityClass());
        sellerIntent.putExtra("sellerId", sellerId);
        sellerIntent.putExtra("sellerTitle", sellerTitle);
        context.startActivity(sellerIntent);
    }

}
