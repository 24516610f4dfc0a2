/*
 * Starts the chat activity class supplied by MarketplaceApplication. It passes the customer name,
 * customer id and session token as the extras "user_name", "user_id" and "token". The context must
 * be an Activity whose application is a MarketplaceApplication, or the casts fail.
 */
package com.lorvilia.mobikulmp.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorvilia.mobikulmp.helper.MarketplaceApplication;

public class UserSessionNavigator {

    private Context context;

    public UserSessionNavigator(Context context) {
        this.context = context;
    }

    public void openSession(View view, String customerName, String customerId, String session, String zopimChatMessage) {
        Intent sellerIntent = new Intent(context, ((MarketplaceApplication) ((Activity) context).getApplication()).getChatActivityClass());
        sellerIntent.putExtra("user_name", customerName);
        sellerIntent.putExtra("user_id", customerId);
        sellerIntent.putExtra("token", session);
        context.startActivity(sellerIntent);
    }

}
