/*
 * Backs one notification row. The adapter hands the row four values through the setters: the
 * notification, the presenter that handles taps, the read flag and the banner width. The
 * notification can be read back through getData; the other three have no getters.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.actions.NotificationPresenter;
import com.lorvilia.mobikul.model.notification.NotificationList;

/**
 * One notification row (item_notification_list): the notification, its read state and the width
 * of its banner.
 */
public abstract class NotificationListItemBinding extends ViewDataBinding {

    @Nullable
    protected NotificationList mData;
    @Nullable
    protected NotificationPresenter mHandler;
    /**
     * This flag and mImageWidth are primitives, so they hold false and 0 until setIsRead and
     * setImageWidth are called.
     */
    protected boolean mIsRead;
    protected int mImageWidth;

    protected NotificationListItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setData(@Nullable NotificationList data);

    public abstract void setHandler(@Nullable NotificationPresenter handler);

    public abstract void setIsRead(boolean isRead);

    public abstract void setImageWidth(int imageWidth);

    /**
     * Returns the field as it stands, so it gives null before any notification has been stored.
     */
    @Nullable
    public NotificationList getData() {
        return mData;
    }
}
