/*
 * Opens the screen a tapped notification points to. It first marks the notification read through
 * CartDbHelper and dismisses open alerts. It then routes on notification type to the product page,
 * the catalog activity named by the application class, or the other-notification page.
 */
package com.lorvilia.mobikul.actions;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.activity.OtherNotificationActivity;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CartDbHelper;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.model.notification.NotificationList;

public class NotificationPresenter {
    private final Context context;

    public NotificationPresenter(Context context) {
        this.context = context;
    }

    public void onNotificationClick(View view, NotificationList notification) {
        // The helper is opened and closed around the single markAsRead call, with the id passed as
        // a string.
        CartDbHelper cartDbHelper = new CartDbHelper(context);
        cartDbHelper.markAsRead(String.valueOf(notification.getId()));
        cartDbHelper.close();
        AlertHelper.dismissAlerts(context);
        Intent intent ;

        // A switch on a String throws NullPointerException for a null type; any type other than
        // the four cases starts nothing, though the notification is already marked read.
        switch (notification.getNotificationType()) {
            case "product":
                intent = new Intent(context, NewProductActivity.class);
                intent.putExtra("productId", notification.getProductId());
                intent.putExtra("productName", notification.getProductName());
                context.startActivity(intent);
                break;
            case "category":
                // The catalog activity class comes from the application object reached through the
                // clicked view, so the Application must be a MobikulApplication.
                intent = new Intent(context, ((MobikulApplication) view.getContext().getApplicationContext()).getCatalogActivityClass());
                intent.putExtra("categoryId", notification.getCategoryId());
                intent.putExtra("categoryName", notification.getCategoryName());
                Log.d("DEBUG", "onClickNotification: "+notification.getCategoryId());
                Log.d("DEBUG", "onClickNotification: "+notification.getCategoryName());
                context.startActivity(intent);
                break;
            case "other":
                intent = new Intent(context,OtherNotificationActivity.class);
                intent.putExtra("notificationId",notification.getId());
                context.startActivity(intent);
                break;
            case "custom":
                // The custom case opens the same catalog activity but passes only the notification
                // id, with no category extras.
                intent = new Intent(context, ((MobikulApplication) view.getContext().getApplicationContext()).getCatalogActivityClass());
                intent.putExtra("notificationId",notification.getId());
                context.startActivity(intent);
                break;
        }

    }
}
