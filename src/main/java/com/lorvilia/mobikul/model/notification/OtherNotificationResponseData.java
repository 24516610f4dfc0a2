/*
 * Gson maps the reply's title and content keys onto two strings, each null when its key is
 * missing; the getters only read them back.
 */
package com.lorvilia.mobikul.model.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * The title and HTML content of an "other" notification.
 */
public class OtherNotificationResponseData extends BaseModel {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("content")
    @Expose
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
