/*
 * Builds long-duration snackbars anchored to the activity's content view, with a chosen background
 * colour, white message text and bottom-centre placement. The two shorter overloads pass 0, which
 * the full overload replaces with the default snackbar background resource. Each snackbar is
 * returned without being shown, so callers must call show() themselves.
 */
package com.lorvilia.mobikul.helper;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.lorvilia.mobikul.ColorRes;
import com.lorvilia.mobikul.ViewIds;

public class SnackbarUtils {
    public static Snackbar makeSnackbar(Activity activity, int id) {
        return makeSnackbar(activity, activity.getString(id), 0);
    }

    public static Snackbar makeSnackbar(Activity activity, String message) {
        return makeSnackbar(activity, message, 0);
    }

    public static Snackbar makeSnackbar(Activity activity, String message, int bgColor) {
        // 0 selects ColorRes.snackbar_background.
        bgColor = bgColor == 0 ? ColorRes.snackbar_background : bgColor;
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        ViewGroup snackBarView = (ViewGroup) snackbar.getView();
        // bgColor is a colour resource id rather than a colour value, because it is resolved
        // through ContextCompat.getColor.
        snackBarView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(activity.getApplicationContext(), bgColor));
        TextView textView = (TextView) snackBarView.findViewById(ViewIds.snackbar_text);
        textView.setTextColor(Color.WHITE);
        // The cast assumes the snackbar view holds FrameLayout.LayoutParams and throws
        // ClassCastException otherwise.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackBarView.getLayoutParams();
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        snackBarView.setLayoutParams(params);
        // With a null listener the Material Snackbar hides its action, so "Undo" and its red
        // colour do not appear.
        snackbar.setAction("Undo", null);
        snackbar.setActionTextColor(Color.RED);

        return snackbar;
    }
}
