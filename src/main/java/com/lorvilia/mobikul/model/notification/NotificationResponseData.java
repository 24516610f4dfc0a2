/*
 * Gson fills this reply model from JSON; notificationList stays null when the reply has no such
 * key, so callers must check it before iterating.
 */
package com.lorvilia.mobikul.model.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

import java.util.List;

/**
 * The store's notifications for the current store view.
 */
public class NotificationResponseData extends BaseModel {

    @SerializedName("notificationList")
    @Expose
    private List<NotificationList> notificationList = null;

    public List<NotificationList> getNotificationList() {
        return notificationList;
    }
}
