/*
 * Gson reply for one CMS page, adding title and content to the BaseModel fields; either stays null
 * when its key is missing.
 */
package com.lorvilia.mobikul.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * A CMS page: its title and HTML content.
 */
public class CMSPageDataResponse extends BaseModel {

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
