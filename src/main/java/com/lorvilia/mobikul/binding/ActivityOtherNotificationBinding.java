/*
 * Declares the binding for the other-notification screen. It exposes the WebView that shows the
 * content and holds the current OtherNotificationResponseData. A subclass supplies
 * setNotificationData, which stores the value and schedules the rebind that fills the views.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.model.notification.OtherNotificationResponseData;

/**
 * The "other" notification screen (activity_other_notification): its title and HTML content.
 */
public abstract class ActivityOtherNotificationBinding extends ViewDataBinding {

    @NonNull
    public final WebView webView;
    @Nullable
    protected OtherNotificationResponseData mNotificationData;

    protected ActivityOtherNotificationBinding(Object bindingComponent, View root, int localFieldCount, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

    /**
     * Implementations store the value in mNotificationData, which getNotificationData returns.
     */
    public abstract void setNotificationData(@Nullable OtherNotificationResponseData notificationData);

    @Nullable
    public OtherNotificationResponseData getNotificationData() {
        return mNotificationData;
    }
}
