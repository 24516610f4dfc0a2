/*
 * Creates, shows and dismisses SweetAlertDialog popups for an activity, keeping the current one in
 * the BaseActivity's mSweetAlertDialog field so that a later dismissDialog can close it. Each
 * method that takes a Context casts it to BaseActivity, so any other Context throws
 * ClassCastException.
 */
package com.lorvilia.mobikul.helper;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.DimenRes;
import com.lorvilia.mobikul.DrawableResources;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.activity.BaseActivity;

public class DialogHelper {

    public static SweetAlertDialog createAlertDialog(Context context, int alertType, String msg, boolean isCancelable, boolean enableShow) {
        BaseActivity activity = (BaseActivity) context;
        activity.mSweetAlertDialog = new SweetAlertDialog(context, alertType);

        // msg must not be null; an empty message is replaced with the please-wait text.
        if (msg.isEmpty()) {
            activity.mSweetAlertDialog.setTitleText(context.getString(StringResources.please_wait));
        } else {
            activity.mSweetAlertDialog.setTitleText(msg);
        }

        activity.mSweetAlertDialog.setCancelable(isCancelable);
        // The button and text styling runs only after show(), which builds the dialog's views; a
        // dialog created with enableShow false keeps the library's default look when the caller
        // later shows it.
        if (enableShow) {
            activity.mSweetAlertDialog.show();
            LinearLayout.LayoutParams confirmButtonParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) context.getResources().getDimension(DimenRes.contextual_icon_dimens));
            confirmButtonParam.setMargins(15,5,15,5);
            activity.mSweetAlertDialog.findViewById(ViewIds.confirm_button).setLayoutParams(confirmButtonParam);
            activity.mSweetAlertDialog.findViewById(ViewIds.confirm_button).setPadding(30,20,30,20);
            activity.mSweetAlertDialog.findViewById(ViewIds.confirm_button).setBackground(context.getResources().getDrawable(DrawableResources.btn_custom_style_small_radius));
            TextView contentTxt = activity.mSweetAlertDialog.findViewById(ViewIds.content_text);
            contentTxt.setMinLines(2);
        }

        return activity.mSweetAlertDialog;
    }

    public static void showWaitDialog(Context context) {
        // Closes any dialog still held, because the field is about to be overwritten and the old
        // dialog would otherwise stay on screen with nothing left to close it.
        dismissDialog(context);
        BaseActivity activity = (BaseActivity) context;
        activity.mSweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        activity.mSweetAlertDialog.setTitleText(context.getString(StringResources.please_wait));
        // The dialog cannot be cancelled by the user, so it stays until code dismisses it.
        activity.mSweetAlertDialog.setCancelable(false);
        activity.mSweetAlertDialog.show();
    }

    public static void dismissDialog(Context context) {
        BaseActivity activity = (BaseActivity) context;
        dismissAlert(activity.mSweetAlertDialog);
    }

    public static void dismissAlert(SweetAlertDialog sweetAlertDialog) {
        // A null dialog, as when none was ever created, is ignored.
        if (sweetAlertDialog != null) {
            sweetAlertDialog.dismiss();
        }
    }
}
