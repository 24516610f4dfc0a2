/*
 * Shows toasts through the application context, so the toast keeps no reference to the caller's
 * activity context.
 */
package com.lorvilia.mobikul.helper;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
    /**
     * This is an instance method, unlike the static overload, so the caller needs a ToastHelper
     * object.
     */
    public  void showToast(Context context,String msg){
        // context must be non-null; only its application context goes to the toast.
        Toast.makeText(context.getApplicationContext() , msg , Toast.LENGTH_SHORT).show();

    }

    /**
     * length is Toast.LENGTH_SHORT or Toast.LENGTH_LONG; no type changes how the toast looks.
     */
    public static void showToast(Context context, String msg, int length, String type){
        Toast.makeText(context.getApplicationContext() , msg , length).show();
    }
}
