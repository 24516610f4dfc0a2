package com.lorvilia.mobikul.helper;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.lorvilia.mobikul.R;

import java.security.SecureRandom;

/**
 * Small static helpers for device values, the keyboard, field errors, list animations and the
 * cart badge.
 */
public class AlertHelper {

    private static final String PASSWORD_CHARACTERS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";

    /**
     * The device's Android id, sent with the home page request.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The profile and banner image uploads send this as their width: the same value as
     * getScreenWidth().
     */
    public static int getDeviceId() {
        return getScreenWidth();
    }

    /**
     * Width of the screen in pixels, which the store uses to size the images it sends back.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Maker and model of the device, sent with the sign-in request.
     */
    public static String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * The push token of this installation.
     */
    public static String getDeviceToken() {
        return FirebaseInstanceId.getInstance().getToken();
    }

    /**
     * Draws count over the cart icon, whose layer list holds the ic_badge layer; a count of 0
     * draws no badge.
     */
    public static void setCartBadgeCount(Context context, LayerDrawable icon, int count) {
        BadgeDrawable badge;
        // Reuse the badge already drawn on this icon, if any.
        Drawable reuse = icon.findDrawableByLayerId(R.id.ic_badge);
        if (reuse instanceof BadgeDrawable) {
            badge = (BadgeDrawable) reuse;
        } else {
            badge = new BadgeDrawable(context);
        }
        badge.setText(String.valueOf(count));
        icon.mutate();
        icon.setDrawableByLayerId(R.id.ic_badge, badge);
    }

    /**
     * Removes the app's notifications from the status bar once the user has opened one.
     */
    public static void dismissAlerts(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    /**
     * A random 10-character password for accounts created through a social sign-in.
     */
    public static String generateRandomPassword() {
        SecureRandom random = new SecureRandom();
        StringBuilder password = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            password.append(PASSWORD_CHARACTERS.charAt(random.nextInt(PASSWORD_CHARACTERS.length())));
        }
        return password.toString();
    }

    /**
     * context must be an Activity; nothing happens when no view has the focus.
     */
    public static void hideKeyboard(Context context) {
        View view = ((Activity) context).getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Opens the keyboard for the view that has the focus; nothing happens when none has.
     */
    public static void showKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Plays the animation animRes on the row view of the given adapter position.
     */
    public static void animateView(View view, int position, int animRes, Context context) {
        view.startAnimation(AnimationUtils.loadAnimation(context, animRes));
    }

    public static float dpToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Shows message as the error of a field that is not an EditText and moves the focus to it.
     */
    public static void showError(TextView textView, String message) {
        textView.setError(message);
        textView.requestFocus();
    }

    /**
     * Shows message as the error of the spinner's selected item, whose view is a TextView.
     */
    public static void showSpinnerError(Spinner spinner, String message) {
        ((TextView) spinner.getSelectedView()).setError(message);
        spinner.requestFocus();
    }
}
