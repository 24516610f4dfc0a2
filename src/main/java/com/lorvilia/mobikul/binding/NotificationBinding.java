/*
 * Holds the notification screen's list so the activity can attach an adapter and layout manager to
 * it. The binding declares no variables, so the RecyclerView field is all that callers use.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The notification list screen (activity_notification): only its RecyclerView.
 */
public abstract class NotificationBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView notificationRecyclerView;

    protected NotificationBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView notificationRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.notificationRecyclerView = notificationRecyclerView;
    }
}
