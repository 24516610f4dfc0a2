/*
 * Gson fills eight strings from the reply's keys, and none of them is parsed. url, fileName and
 * mimeType are what a download of the file needs: where to fetch it, what to call it and its
 * content type. The class has no setters, so a row changes only through a new reply.
 */
package com.lorvilia.mobikul.model.customer.downloadable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One downloadable link the customer bought: the order it came with, the file and how many
 * downloads are left.
 */
public class DownloadsList {

    @SerializedName("incrementId")
    @Expose
    private String incrementId;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("proName")
    @Expose
    private String proName;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * A string, not a number: parse it before counting or comparing with it.
     */
    @SerializedName("remainingDownloads")
    @Expose
    private String remainingDownloads;

    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("fileName")
    @Expose
    private String fileName;

    @SerializedName("mimeType")
    @Expose
    private String mimeType;

    public String getIncrementId() {
        return incrementId;
    }

    public String getDate() {
        return date;
    }

    public String getProName() {
        return proName;
    }

    public String getStatus() {
        return status;
    }

    public String getRemainingDownloads() {
        return remainingDownloads;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public String getMimeType() {
        return mimeType;
    }
}
