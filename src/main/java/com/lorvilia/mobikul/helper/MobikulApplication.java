/*
 * Sets process-wide defaults at startup and tells screens which classes and helpers to use.
 * onCreate enables vector drawables from resources and installs a default cookie manager for
 * java.net connections. It also sets a VM policy built with no checks and stores the application
 * context in a static field. The catalog and home screens resolve to concrete activities, and a
 * new sign-up or sign-in helper is built on each call. The ask-question, chat, become-seller and
 * seller-dashboard hooks do nothing here.
 */
package com.lorvilia.mobikul.helper;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;

import androidx.fragment.app.Fragment;

import com.lorvilia.mobikul.account.CreateAccountFragment;
import com.lorvilia.mobikul.account.LoginFragment;
import com.lorvilia.mobikul.actions.FingerprintLoginHelper;
import com.lorvilia.mobikul.actions.SignUpHelper;
import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.model.customer.signup.CreateAccountFormData;

import java.net.CookieHandler;
import java.net.CookieManager;

/**
 * Base Application whose get*ActivityClass and create* methods subclasses can override. The seller
 * profile, contact-seller fragment, chat and marketplace hooks and createContactSellerFragment
 * return null here, so callers must handle null.
 */
public class MobikulApplication extends Application {


    /**
     * Assigned only in onCreate, so it is null until the application object has been created.
     */
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // With an in-memory CookieManager as the default handler, HttpURLConnection requests keep
        // cookies for the life of the process.
        CookieHandler.setDefault(new CookieManager());
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // The builder has no detections enabled, so this policy checks nothing and replaces any VM
        // policy set before it.
        StrictMode.setVmPolicy(builder.build());

        appContext = getApplicationContext();
    }

    public Class getSellerProfileActivityClass(){
        return null;
    }

    public Class getCatalogActivityClass(){
        return CatalogProductActivity.class;
    }

    public Class getHomeActivityClass(){
        return HomeActivity.class;
    }

    public Class getContactSellerFragmentClass(){
        return null;
    }

    public Class getChatActivityClass(){
        return null;
    }

    public Class getMarketplaceActivityClass(){
        return null;
    }

    public void showAskQuestion(Context context){
    }

    public void openChat(Context context){
    }

    public void openBecomeSellerPage(Context context){
    }

    public void openSellerDashboard(Context context){
    }

    public SignUpHelper createSignUpHandler(Context context, int fieldType, CreateAccountFragment createAccountFragment, CreateAccountFormData createAccountFormData){
        // A new helper is built on every call and nothing is cached, so each form gets its own
        // handler.
        return new SignUpHelper(context , fieldType , createAccountFragment, createAccountFormData);
    }

    public FingerprintLoginHelper createSignInHandler(Context context , LoginFragment loginFragment) {
        return new FingerprintLoginHelper(context , loginFragment);
    }

    public Fragment createContactSellerFragment(int type){
        return null;
    }
}
