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
 * Base Application whose get*ActivityClass and create* methods subclasses can override. Cart,
 * splash, login, settings and createFragment return null here, so callers must handle null.
 */
public class MobikulApplication extends Application {


    /**
     * Null until onCreate runs.
     */
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // A process-wide in-memory cookie store, so java.net HTTP connections keep cookies between
        // requests until the process ends.
        CookieHandler.setDefault(new CookieManager());
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // An empty builder installs a VM policy with no detections, replacing any policy set
        // earlier.
        StrictMode.setVmPolicy(builder.build());

        appContext = getApplicationContext();
    }

    public Class getCartActivityClass(){
        return null;
    }

    public Class getCatalogActivityClass(){
        return CatalogProductActivity.class;
    }

    public Class getHomeActivityClass(){
        return HomeActivity.class;
    }

    public Class getSplashActivityClass(){
        return null;
    }

    public Class getLoginActivityClass(){
        return null;
    }

    public Class getSettingsActivityClass(){
        return null;
    }

    /**
     * The session callbacks do nothing here; subclasses may override them.
     */
    public void onSessionStop(Context context){
    }

    public void onSessionStart(Context context){
    }

    public void onSessionPause(Context context){
    }

    public void onSessionResume(Context context){
    }

    public SignUpHelper createSignupTask(Context context, int fieldType, CreateAccountFragment createAccountFragment, CreateAccountFormData createAccountFormData){
        return new SignUpHelper(context , fieldType , createAccountFragment, createAccountFormData);
    }

    public FingerprintLoginHelper createRequestTask(Context context , LoginFragment loginFragment) {
        return new FingerprintLoginHelper(context , loginFragment);
    }

    public Fragment createFragment(int type){
        return null;
    }
}
