/*
 * Dispatches drawer menu actions by numeric id. Most ids start an activity, some hand off to
 * MobikulApplication, the GDPR id asks HomeActivity to show its info, and logout ends the session.
 * After any id, known or not, the end-side drawer is closed when the context is a HomeActivity.
 * logoutCallback is built once with this handler and receives the logout response.
 */
package com.lorvilia.mobikul.actions;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.AccountInfoActivity;
import com.lorvilia.mobikul.activity.CustomerDashboardActivity;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.activity.MyDownloadableProductsActivity;
import com.lorvilia.mobikul.activity.NotificationActivity;
import com.lorvilia.mobikul.activity.OfflineCartActivity;
import com.lorvilia.mobikul.activity.WishlistActivty;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.BaseModel;

import retrofit2.Callback;

public class NavigationHandler {

    /**
     * These ids must match the values the menu passes to navigateTo. An unknown id opens nothing
     * but still closes the drawer.
     */
    private static final int ACTION_NOTIFICATIONS = 101;
    private static final int ACTION_DASHBOARD = 102;
    private static final int ACTION_MY_DOWNLOADABLE_PRODUCTS = 103;
    private static final int ACTION_ACCOUNT_DETAILS = 104;
    private static final int ACTION_LOGOUT = 107;
    private static final int ACTION_WISHLIST = 109;
    private static final int ACTION_SETTINGS = 200;
    private static final int ACTION_APP_ON_RESUME = 205;
    private static final int ACTION_APP_ON_STOP = 208;
    private static final int ACTION_APP_ON_START = 209;
    private static final int ACTION_APP_ON_PAUSE = 210;
    private static final int ACTION_OFFLINE_CART = 301;
    private static final int ACTION_GDPR = 401;

    Context context;
    Callback<BaseModel> logoutCallback = new LogoutCallback(this);

    public NavigationHandler(Context context) {
        this.context = context;
    }

    public void navigateTo(int id) {

        if (id == ACTION_LOGOUT) {

            // Logging out while not logged in does nothing beyond closing the drawer.
            if (PreferenceHelper.isLoggedIn(context)) {
                // The arguments, including the customer id and the Firebase token, are read when
                // the request is built, before the customer preferences are cleared below. The
                // response is not awaited before the UI moves on.
                RetrofitClient.getClient().create(ApiInterface.class).logout(SessionHelper.getInstance().getAuthKey(), "API_USERNAME", "API_PASSWORD", FirebaseInstanceId.getInstance().getToken(), PreferenceHelper.getCustomerId(context)).enqueue(logoutCallback);
                SharedPreferences.Editor customerPreferences = PreferenceHelper.getPreferencesEditor(context, "customerPreference");
                customerPreferences.clear();
                customerPreferences.apply();
                Toast.makeText(context, context.getString(R.string.logout_message), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(context, ((MobikulApplication) context.getApplicationContext()).getHomeActivityClass());
                // NEW_TASK combined with CLEAR_TASK drops every existing activity, so the home
                // screen starts a fresh task with nothing behind it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
        } else if (id == ACTION_DASHBOARD) {
            Intent intent = new Intent(this.context, CustomerDashboardActivity.class);
            context.startActivity(intent);
        } else if (id == ACTION_WISHLIST) {
            Intent intent = new Intent(this.context, WishlistActivty.class);
            context.startActivity(intent);
        } else if (id == ACTION_MY_DOWNLOADABLE_PRODUCTS) {
            Intent intent = new Intent(this.context, MyDownloadableProductsActivity.class);
            context.startActivity(intent);
        } else if (id == ACTION_NOTIFICATIONS) {
            Intent intent = new Intent(this.context, NotificationActivity.class);
            context.startActivity(intent);
        } else if (id == ACTION_SETTINGS) {
            // This id and the next four hand the work to MobikulApplication. 200 starts the class
            // returned by getMarketplaceActivityClass, 205 opens the seller dashboard, 208 shows
            // ask-question, 210 opens the become-seller page and 209 opens chat, each given this
            // context.
            Intent intent = new Intent(this.context, ((MobikulApplication) context.getApplicationContext()).getMarketplaceActivityClass());
            context.startActivity(intent);
        } else if (id == ACTION_APP_ON_RESUME) {
            ((MobikulApplication) context.getApplicationContext()).openSellerDashboard(context);
        } else if (id == ACTION_APP_ON_STOP) {
            ((MobikulApplication) context.getApplicationContext()).showAskQuestion(context);
        } else if (id == ACTION_APP_ON_PAUSE) {
            ((MobikulApplication) context.getApplicationContext()).openBecomeSellerPage(context);
        } else if (id == ACTION_APP_ON_START) {
            ((MobikulApplication) context.getApplicationContext()).openChat(context);
        } else if (id == ACTION_ACCOUNT_DETAILS) {
            Intent intent = new Intent(this.context, AccountInfoActivity.class);
            context.startActivity(intent);
        } else if (id == ACTION_OFFLINE_CART) {
            // This local variable shadows the field; both refer to the same context.
            Context context = this.context;
            context.startActivity(new Intent(context, OfflineCartActivity.class));
        } else if (id == ACTION_GDPR) {
            Context context = this.context;
            // The GDPR id does nothing unless the context is a HomeActivity.
            if (context instanceof HomeActivity) {
                ((HomeActivity) context).showGdprInfo();
            }
        }
        // Runs after every branch and closes the drawer on the end side.
        if (this.context instanceof HomeActivity) {
            ((HomeActivity) this.context).binding.drawerLayout.closeDrawer(Gravity.END);
        }
    }
}
