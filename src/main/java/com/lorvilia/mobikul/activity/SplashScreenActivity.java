/*
 * Decides where the app opens at launch: a push notification, a deep link or the home screen. The
 * launch intent goes through onNewIntent, which routes notification taps straight to their target.
 * Otherwise it sets the store language, runs a version check, and fills homePageResponseDataObject
 * from the offline cache or the bundled DemoData.json. After a 2000 ms timer it opens the home
 * screen, or for a link asks the server through getHomePageData. The server answer arrives in
 * onResponse, which caches it and opens a product, a category or home, possibly after an update
 * prompt; onFailure offers a retry.
 */
package com.lorvilia.mobikul.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.binding.SplashScreenBinding;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.RetrofitClient;
import com.lorvilia.mobikul.firebase.AnalyticsHelper;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.CartDbHelper;
import com.lorvilia.mobikul.helper.ErrorHandler;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.VersionChecker;
import com.lorvilia.mobikul.model.catalog.HomePageResponseData;
import com.lorvilia.mobikul.model.catalog.Store;
import com.lorvilia.mobikul.model.catalog.StoreData;
import com.lorvilia.mobikul.task.SyncCartDbWithServer;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashScreenActivity extends BaseActivity implements Callback<HomePageResponseData> {

    /**
     * Flag sent to the home-page request: 0 for a normal launch, set to 1 in onNewIntent when the
     * app was opened by a VIEW link; the timer in onNewIntent also reads it to choose a server
     * call over the cached home screen.
     */
    private int mIsFromUrl = 0;
    /**
     * Trailing part of the opening link, cut out in onNewIntent and sent with the home-page
     * request so the server can resolve it to a product or category.
     */
    private String mDeepLinkingUrl = "";

    /**
     * run-time variables and objects
     */
    protected String mLatestVersionName;
    /**
     * Home-page data handed to the home activity; filled from the cache or demo asset in
     * onNewIntent, then replaced by the server answer in onResponse or by the cached copy in the
     * offline branch of getHomePageData.
     */
    HomePageResponseData homePageResponseDataObject;

    /*
     * CONSTANTS
     */
    protected int RC_UPDATE_APP_FROM_PLAYSTORE = 0x1;

    /**
     * Registers one notification channel on Android O and later, where notifications need a
     * channel; on older versions nothing is done. Creating a channel whose id already exists does
     * not make a second one, so running this on every launch is harmless.
     */
    private void createNotificationChannel(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Shopping";
            String CHANNEL_ID = "com.lorvilia.mobikul";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.GREEN);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager mNotificationManager =
                    getSystemService(NotificationManager.class);
            // getSystemService may return null, so the channel is only created when a manager was
            // obtained.
            if (mNotificationManager != null){
                mNotificationManager.createNotificationChannel(mChannel);
            }
        }
    }

    /**
     * Requests home-page data from the server with the session auth key, stored store, quote and
     * customer ids, device id and screen density, plus the deep-link flag and path; the answer
     * comes back to onResponse or onFailure on this activity.
     */
    private void getHomePageData() {
        if (ErrorHandler.isNetworkAvailable(this)) {
            RetrofitClient.getClient(this).create(ApiInterface.class).getHomePageData(
                    /*sessionhelper getauthkey*/SessionHelper.getInstance().getAuthKey(),
                    "YOUR_API_USERNAME", "YOUR_API_PASSWORD",PreferenceHelper.getStoreId(this),
                    PreferenceHelper.getQuoteId(this), PreferenceHelper.getCustomerId(this),
                    AlertHelper.getDeviceId(this), 1, getResources().getDisplayMetrics().density,
                    mIsFromUrl, mDeepLinkingUrl).enqueue(this);
        } else {/*
                If phone is offline
                 */
            Cursor databaseCursor = mOfflineDataBaseHandler.getOfflineResponse("mobikulhttp/catalog/homePageData", null);
            // Offline with a cached response: the first row's first column holds the JSON saved by
            // onResponse, which is parsed after a 2000 ms pause and used to open the home screen.
            if (databaseCursor != null && databaseCursor.getCount() != 0) {
                databaseCursor.moveToFirst();
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the Timer's own thread, not the UI thread; the cursor is read
                        // only here, after moveToFirst above.
                        homePageResponseDataObject = SplashScreenActivity.this.gson.fromJson(databaseCursor.getString(0), HomePageResponseData.class);
                        startHomeActivity();
                    }
                }, 2000);
            } else
                RetrofitClient.getClient(this).create(ApiInterface.class).getHomePageData(
                /*sessionhelper getauthkey*/SessionHelper.getInstance().getAuthKey(),
                        "YOUR_API_USERNAME", "YOUR_API_PASSWORD",PreferenceHelper.getStoreId(this),
                        PreferenceHelper.getQuoteId(this), PreferenceHelper.getCustomerId(this),
                        AlertHelper.getDeviceId(this), 1, getResources().getDisplayMetrics().density,
                        mIsFromUrl, mDeepLinkingUrl).enqueue(this);
        }
    }

    /**
     * Uses the store code as the language of a new Locale, so a code such as "en" makes strings
     * resolve from English resources for this process and the base context.
     */
    private void setStoreLanguage(String storeCode) {
        Locale locale = new Locale(storeCode);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        // setLocale exists only from API 17; older versions set the public locale field directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            config.setLocale(locale);
        else
            config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    /**
     * Reads the available bytes of the stream into a String.
     *
     * @param inputStream
     * @return InputStream as string, or null if reading fails
     */
    public String inputStreamToString(InputStream inputStream) {
        try {
            // The buffer is sized by available(), so for an asset stream the whole file is read in
            // one call; the bytes are decoded with the platform default charset.
            byte[] bytes = new byte[inputStream.available()];
            inputStream.read(bytes, 0, bytes.length);
            String json = new String(bytes);
            return json;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the store page opened by the update prompt goes on to the home screen
        // whatever the result code, so the user is not left on the splash.
        if (requestCode == RC_UPDATE_APP_FROM_PLAYSTORE) {
            startHomeActivity();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishing first ends the splash even while the 2000 ms timer or a request is pending.
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // AnalyticsHelper.init runs before anything else so later steps can log events.
        super.onCreate(savedInstanceState);
        AnalyticsHelper.init(this);
        SplashScreenBinding splashScreenBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash_screen);

        // Items kept in the local cart database are pushed to the server only when online and only
        // when the cart is not empty.
        if (ErrorHandler.isNetworkAvailable(this)) {
            if (mOfflineDataBaseHandler.getCartItemCount() > 0) {
                new SyncCartDbWithServer(this).execute();
            }
        }

        // The launch intent is routed through the same code as later intents, so notification
        // taps, links and normal starts all take one path.
        onNewIntent(getIntent());

        // Set default notification channel if device is running android O or above.
        createNotificationChannel();
    }

    /**
     * Called on a network error and by onResponse for an invalid response. The dialog text depends
     * on whether a network is available now. Try again re-runs getHomePageData; Cancel closes the
     * splash.
     */
    @Override
    public void onFailure(Call<HomePageResponseData> call, Throwable t) {
        t.printStackTrace();
        if (ErrorHandler.isNetworkAvailable(this)) {
            mSweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
            mSweetAlertDialog.setTitleText(getString(R.string.oops));
            mSweetAlertDialog.setContentText(getString(R.string.server_down_error));
            mSweetAlertDialog.setConfirmText(getResources().getString(R.string.try_again));
            mSweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                    getHomePageData();
                }
            });
            mSweetAlertDialog.setCancelText(getResources().getString(R.string.cancel));
            mSweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                    finish();
                }
            });
            // Styling comes after show() so that findViewById finds the dialog's inflated text and
            // button views.
            mSweetAlertDialog.show();
            TextView contentTV = mSweetAlertDialog.findViewById(R.id.content_text);
            contentTV.setMinLines(2);
            // Both buttons share one layout object: wrap-content width, height from the
            // contextual_icon_dimens dimension, margins of 15 px left and right and 5 px top and
            // bottom.
            LinearLayout.LayoutParams btnTextMarginLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) getResources().getDimension(R.dimen.contextual_icon_dimens));
            btnTextMarginLayoutParam.setMargins(15, 5, 15, 5);
            mSweetAlertDialog.findViewById(R.id.confirm_button).setLayoutParams(btnTextMarginLayoutParam);
            mSweetAlertDialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
            mSweetAlertDialog.findViewById(R.id.confirm_button).setBackground(getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
            mSweetAlertDialog.findViewById(R.id.cancel_button).setLayoutParams(btnTextMarginLayoutParam);
            mSweetAlertDialog.findViewById(R.id.cancel_button).setPadding(30, 20, 30, 20);
            mSweetAlertDialog.findViewById(R.id.cancel_button).setBackground(getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
        } else {
            mSweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
            mSweetAlertDialog.setTitleText(getString(R.string.oops));
            mSweetAlertDialog.setContentText(getString(R.string.error_no_network));
            mSweetAlertDialog.setConfirmText(getResources().getString(R.string.try_again));
            mSweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                    getHomePageData();
                }
            });
            mSweetAlertDialog.setCancelText(getResources().getString(R.string.cancel));
            mSweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                    finish();
                }
            });
            mSweetAlertDialog.show();
            TextView contentTV = mSweetAlertDialog.findViewById(R.id.content_text);
            contentTV.setMinLines(2);
            LinearLayout.LayoutParams btnTextMarginLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) getResources().getDimension(R.dimen.contextual_icon_dimens));
            btnTextMarginLayoutParam.setMargins(15, 5, 15, 5);
            mSweetAlertDialog.findViewById(R.id.confirm_button).setLayoutParams(btnTextMarginLayoutParam);
            mSweetAlertDialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
            mSweetAlertDialog.findViewById(R.id.confirm_button).setBackground(getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
            mSweetAlertDialog.findViewById(R.id.cancel_button).setLayoutParams(btnTextMarginLayoutParam);
            mSweetAlertDialog.findViewById(R.id.cancel_button).setPadding(30, 20, 30, 20);
            mSweetAlertDialog.findViewById(R.id.cancel_button).setBackground(getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        String action = intent.getAction();
        String data = intent.getDataString();

        // Chat and order notifications build their target first; product, category, other and
        // custom ones are built further down only when the notification's store list includes the
        // current store.
        if (data == null && intent.hasExtra("message")) {
            String notificationType = intent.getStringExtra("notificationType");
            Intent notificationIntent = null;
            switch (notificationType) {
                case "chatNotification":
                    notificationIntent = new Intent(this, ((MobikulApplication) getApplication()).getChatActivityClass());
                    notificationIntent.putExtra("user_name", intent.getStringExtra("name"));
                    notificationIntent.putExtra("user_id", intent.getStringExtra("id"));
                    Log.d("DEBUG", "SplashScreenActivity onNewIntent : " + intent.hasExtra("apiKey"));
                    if (intent.hasExtra("apiKey")) {
                        PreferenceHelper.setApiKey(this, intent.getStringExtra("apiKey"));
                    }
                    if (intent.hasExtra("tokens")) {
                        notificationIntent.putExtra("token", intent.getStringExtra("tokens"));
                    }
                    break;
                case "order":
                    notificationIntent = new Intent(this, OrderDetailActivity.class);
                    notificationIntent.putExtra("incrementId", intent.getStringExtra("incrementId"));
                    // canReorder arrives as a string extra, so "true" in any letter case gives
                    // true and any other value or a missing extra gives false.
                    notificationIntent.putExtra("canReorder", Boolean.parseBoolean(intent.getStringExtra("canReorder")));
                    break;

            }
            // Notification id defaults to "0" and is replaced by the "id" extra only when a store
            // list is present; it is passed on to the target as notificationId.
            String id = "0";
            if (intent.hasExtra("store_id")) {
                id = intent.getStringExtra("id");
                String ids = intent.getStringExtra("store_id");
                // store_id is a comma-separated list, e.g. "1,3": with the stored store id 3 the
                // list contains "3" and the store-scoped switch runs; with store 2 nothing is
                // built here.
                List<String> store_id = Arrays.asList(ids.split(","));
                if (store_id.contains(String.valueOf(PreferenceHelper.getStoreId(this)))) {
                    switch (notificationType) {
                        case "product":
                            notificationIntent = new Intent(this, NewProductActivity.class);
                            notificationIntent.putExtra("type", "simple");
                            notificationIntent.putExtra("productId", Integer.parseInt(intent.getStringExtra("productId")));
                            notificationIntent.putExtra("productName", intent.getStringExtra("productName"));
                            break;
                        case "category":
                            notificationIntent = new Intent(this, ((MobikulApplication) getApplication()).getCatalogActivityClass());
                            notificationIntent.putExtra("categoryId", Integer.parseInt(intent.getStringExtra("categoryId")));
                            notificationIntent.putExtra("categoryName", intent.getStringExtra("categoryName"));
                            break;
                        case "other":
                            notificationIntent = new Intent(this, OtherNotificationActivity.class);
                            break;
                        case "custom":
                            notificationIntent = new Intent(this, ((MobikulApplication) getApplication()).getCatalogActivityClass());
                            break;
                        // Any other type, including chat and order when a matching store list is
                        // present, returns at once: no activity is started and neither the data
                        // load nor the timer below runs.
                        default:
                            return;
                    }
                    // After a store-scoped notification is matched, the row keyed by the
                    // notification id is deleted through CartDbHelper and shown alerts are
                    // dismissed via AlertHelper.
                    CartDbHelper cartDbHelper=new CartDbHelper(this);
                    cartDbHelper.deleteItem(String.valueOf(id));
                    cartDbHelper.close();
                    AlertHelper.dismissAlerts(this);
                }
            }
            // A target was built, so it is opened marked as coming from a notification and the
            // splash finishes without loading home data.
            if (notificationIntent != null) {
                notificationIntent.putExtra("notificationType", notificationType);
                notificationIntent.putExtra("fromNotification", true);
                notificationIntent.putExtra("notificationId", id);
                startActivity(notificationIntent);
                finish();
                return;
            }
        }

        // Deep link: everything after the last "php/" is kept when the link contains "index.php",
        // e.g. ".../index.php/women/dress.html" gives "women/dress.html"; otherwise only the last
        // segment, e.g. ".../women/dress.html" gives "dress.html". A link with no "/" is kept
        // whole, since lastIndexOf returns -1.
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            Log.d("DEBUG", "SplashScreenActivity onNewIntent data : " + data);
            if (data.contains("index.php")) {
                int url = (data.lastIndexOf("php/") + 4);
                mDeepLinkingUrl = data.substring(url);
            } else {
                try {
                    mDeepLinkingUrl = data.substring(data.lastIndexOf("/") + 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Log.d("DEBUG", "SplashScreenActivity onNewIntent : " + mDeepLinkingUrl);
            mIsFromUrl = 1;
        }
        // The language is applied from the stored store code before any screen is shown;
        // onResponse may change it again.
        setStoreLanguage(PreferenceHelper.getStoreCode(this));

        // Checking weather new version is available in playstore or not.
        AsyncTask<String, String, String> appVersionChecker = new VersionChecker();
        try {
            // get() waits for VersionChecker to finish before going on; the result is compared
            // with the installed version in onResponse, and stays null if the wait is interrupted
            // or the task fails.
            mLatestVersionName = appVersionChecker.execute().get();
            Log.d("DEBUG", "SplashScreenActivity onNewIntent : " + mLatestVersionName);
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }

        try {
            // Loading cached home page data, or the bundled demo data from assets
            Gson gson = new Gson();
            // Home data comes from the offline cache when a cursor exists and has rows; with no
            // cursor, or an empty one, the bundled DemoData.json asset is used, so the home screen
            // always has something to show when not waiting for the server.
            if (mOfflineDataBaseHandler.getOfflineResponse("mobikulhttp/catalog/homePageData", null) == null) {
                HomePageResponseData responseDataHomePageResponseData = gson.fromJson(inputStreamToString(getAssets().open("DemoData.json")), HomePageResponseData.class);
                if (responseDataHomePageResponseData != null) {
                    homePageResponseDataObject = responseDataHomePageResponseData;
                    Log.d("Called", "onNewIntent: called from assets" + homePageResponseDataObject);
                }
            } else {
                Cursor databaseCursor = mOfflineDataBaseHandler.getOfflineResponse("mobikulhttp/catalog/homePageData", null);
                try {
                    // True only when the cursor exists and has at least one row.
                    if ((databaseCursor == null || databaseCursor.getCount() == 0) == false) {
                        databaseCursor.moveToFirst();
                        HomePageResponseData responseDataHomePageResponseData = gson.fromJson(
                                databaseCursor.getString(0), HomePageResponseData.class);
                        homePageResponseDataObject = responseDataHomePageResponseData;

                        if (PreferenceHelper.getStoreCode(this).equals(homePageResponseDataObject.getStoreData())) {
                            Log.d("Called", "onNewIntent: call from offline storage " + homePageResponseDataObject);
                        }
                    }
                    else {
                        HomePageResponseData responseDataHomePageResponseData = gson.fromJson(inputStreamToString(getAssets().open("DemoData.json")), HomePageResponseData.class);
                        if (responseDataHomePageResponseData != null) {
                            homePageResponseDataObject = responseDataHomePageResponseData;
                            Log.d("Called", "onNewIntent: called from assets" + homePageResponseDataObject);

                            // A store id from the demo data is saved as the current store only
                            // when positive, so a 0 or missing id leaves the stored store
                            // unchanged.
                            if (homePageResponseDataObject.getStoreId() > 0) {
                                SharedPreferences.Editor editor = PreferenceHelper.getPreferencesEditor(this, "configurationPreference");
                                editor.putInt("storeId", homePageResponseDataObject.getStoreId());
                                editor.apply();
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.d("Called exception", "onNewIntent: call from offline storage " + homePageResponseDataObject);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("Called exception", "onNewIntent: call from offline storage " + homePageResponseDataObject);
        }

        // After 2000 ms a link launch asks the server, whose answer picks the page; any other
        // launch opens home with the cached or demo data. The timer task runs on a background
        // thread.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                // A link the app was opened with is asked of the store, which says where it leads.
                if (mIsFromUrl == 1) {
                    getHomePageData();
                    return;
                }
                // NEW_TASK with CLEAR_TASK makes home the root of a fresh task, so Back from home
                // does not return here.
                Intent homePageIntent = new Intent(SplashScreenActivity.this, ((MobikulApplication) getApplication()).getHomeActivityClass());
                homePageIntent.putExtra("HomePageResponseData", homePageResponseDataObject);
                homePageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(homePageIntent);
                finish();
            }
        }, 2000);
    }

    @Override
    public void onResponse(Call<HomePageResponseData> call, Response<HomePageResponseData> response) {
        if (ErrorHandler.isResponseValid(this, response,false)) {
            homePageResponseDataObject = response.body();

            // The body is saved only while online, under the same key the offline paths read, so
            // the next offline launch shows this answer.
            String homePageJson = gson.toJson(homePageResponseDataObject);
            if (ErrorHandler.isNetworkAvailable(this)) {
                mOfflineDataBaseHandler.saveOfflineResponse("mobikulhttp/catalog/homePageData", homePageJson, null);
            }

            // A response code of 2 carries a new auth key, which replaces the session one used by
            // later requests.
            if (homePageResponseDataObject.getResponseCode() == 2) {
                SessionHelper.getInstance().setAuthKey(homePageResponseDataObject.getAuthKey());
            }

            String storeCode = "";

            // Product and category ids are non-zero when the server resolved the deep-link path
            // sent by getHomePageData.
            if (homePageResponseDataObject.getProductId() != 0) {
                Log.d("DEBUG", "onResponse: Intent from product URL");
                Intent intent = new Intent(this, NewProductActivity.class);
                intent.putExtra("productId", homePageResponseDataObject.getProductId());
                intent.putExtra("productName", homePageResponseDataObject.getProductName());
                intent.putExtra("isFromUrl", "");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else if (homePageResponseDataObject.getCategoryId() != 0) {
                Log.d("DEBUG", "onResponse: Intent from category URL");
                Intent intent = new Intent(this, ((MobikulApplication) getApplication()).getCatalogActivityClass());
                intent.putExtra("categoryId", homePageResponseDataObject.getCategoryId());
                intent.putExtra("categoryName", homePageResponseDataObject.getCategoryName());
                intent.putExtra("isFromUrl", "");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } else {
                // A positive store id becomes the current store, and its code is found by scanning
                // every store group; if several stores share the id, the last one wins.
                if (homePageResponseDataObject.getStoreId() > 0) {
                    SharedPreferences.Editor editor = PreferenceHelper.getPreferencesEditor(this, "configurationPreference");
                    editor.putInt("storeId", homePageResponseDataObject.getStoreId());
                    editor.apply();

                    for (StoreData tempStoreData : homePageResponseDataObject.getStoreData()) {
                        for (Store tempStore : tempStoreData.getStores()) {
                            if (tempStore.getId() == homePageResponseDataObject.getStoreId()) {
                                storeCode = tempStore.getCode();
                            }
                        }
                    }
                    // An empty or missing code leaves the language and the stored code as they
                    // are.
                    if (storeCode != null && !storeCode.isEmpty()) {
                        setStoreLanguage(storeCode);
                        PreferenceHelper.setStoreCode(SplashScreenActivity.this, storeCode);
                    }
                }

                PreferenceHelper.setMobileLoginEnabled(this, homePageResponseDataObject.isMobileLoginEnable());

                //check version
                if (mLatestVersionName != null && Double.parseDouble("4.50") < Double.parseDouble(mLatestVersionName)) {
                    mSweetAlertDialog = new SweetAlertDialog(SplashScreenActivity.this, SweetAlertDialog.WARNING_TYPE);
                    mSweetAlertDialog.setTitleText(getString(R.string.update_alert_title));
                    mSweetAlertDialog.setContentText(getResources().getString(R.string.new_version_available));
                    mSweetAlertDialog.setConfirmText(getResources().getString(R.string.yes));
                    mSweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            // Yes opens the store listing for result; onActivityResult then
                            // continues to home. The dialog sets no cancel listener, so home is
                            // reached only through that return.
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.lorvilia.mobikulMP"));
                            startActivityForResult(intent, RC_UPDATE_APP_FROM_PLAYSTORE);
                        }
                    });
                    mSweetAlertDialog.show();

                    TextView contentTV = mSweetAlertDialog.findViewById(R.id.content_text);
                    contentTV.setMinLines(2);

                    LinearLayout.LayoutParams btnTextMarginLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) getResources().getDimension(R.dimen.contextual_icon_dimens));
                    btnTextMarginLayoutParam.setMargins(15, 5, 15, 5);
                    mSweetAlertDialog.findViewById(R.id.confirm_button).setLayoutParams(btnTextMarginLayoutParam);
                    mSweetAlertDialog.findViewById(R.id.confirm_button).setPadding(30, 20, 30, 20);
                    mSweetAlertDialog.findViewById(R.id.confirm_button).setBackground(getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
                    mSweetAlertDialog.findViewById(R.id.cancel_button).setLayoutParams(btnTextMarginLayoutParam);
                    mSweetAlertDialog.findViewById(R.id.cancel_button).setPadding(30, 20, 30, 20);
                    mSweetAlertDialog.findViewById(R.id.cancel_button).setBackground(getResources().getDrawable(R.drawable.btn_custom_style_small_radius));
                } else
                    startHomeActivity();
            }
        } else {
            // An invalid response reuses the failure dialog, with its retry and cancel choices.
            onFailure(call, new TimeoutException("time out"));
        }
    }

    /**
     * Opens the home activity with the current home-page data as a cleared new task and ends the
     * splash. Called from the offline timer, from onResponse when no update is offered, and after
     * returning from the store page.
     */
    public void startHomeActivity() {
        Intent homePageIntent = new Intent(this, ((MobikulApplication) getApplication()).getHomeActivityClass());
        homePageIntent.putExtra("HomePageResponseData", homePageResponseDataObject);
        homePageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(homePageIntent);
        finish();
    }
}
