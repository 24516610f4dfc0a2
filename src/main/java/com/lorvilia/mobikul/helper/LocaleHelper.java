/*
 * Holds the chosen app locale in a static field and applies it. setLocale stores it and makes it
 * the JVM default. applyLocale pushes it into the application resources, but only below API 17.
 * restartApp does both using the saved store code, then relaunches the splash screen in a fresh
 * task. setLocale has to run first, because applyLocale does nothing while the field is null.
 */
package com.lorvilia.mobikul.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.activity.SplashScreenActivity;

import java.util.Locale;

public class LocaleHelper {
    private static Locale locale;

    public static void setLocale(Locale locale){
        LocaleHelper.locale = locale;
        if(locale != null) {
            Locale.setDefault(LocaleHelper.locale);
        }
    }

    public static void applyLocale(Application app, Configuration config) {
        // From API 17 onward this returns without touching the resources.
        if (locale == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return;
        }
        // A copy is changed so that the caller's Configuration object stays as it was.
        Configuration configuration = new Configuration(config);
        configuration.locale = locale;
        Resources resources = app.getBaseContext().getResources();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static void restartApp(Context context) {
        // context must be a BaseActivity, or this cast throws ClassCastException.
        Activity mActivity = (BaseActivity) context;
        // The stored store code is used as the language, so "fr" becomes new Locale("fr").
        setLocale(new Locale(PreferenceHelper.getStoreCode(mActivity.getApplication())));
        applyLocale(mActivity.getApplication(), ((BaseActivity) context).getBaseContext().getResources().getConfiguration());
        Intent i = new Intent(context, SplashScreenActivity.class);
        // These flags clear the existing task and start the splash screen as the root of a new
        // one, so every screen is rebuilt with the new locale.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
        mActivity.finish();
    }
}
