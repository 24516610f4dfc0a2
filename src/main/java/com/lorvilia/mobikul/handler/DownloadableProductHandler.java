/*
 * Starts the file download for a clicked item when storage permission is already granted, and
 * otherwise requests it. The item's link, file name and MIME type are first copied into static
 * fields shared by every instance. Whatever handles request code 2001 can then start the same
 * download after the user answers.
 */
package com.lorvilia.mobikul.handler;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lorvilia.mobikul.helper.DownloadHelper;
import com.lorvilia.mobikul.model.customer.downloadable.DownloadsList;

/**
 * Download button of a bought download. The link is kept in the static fields, so that
 * MyDownloadableProductsActivity can start it once storage permission (request 2001) is granted.
 */
public class DownloadableProductHandler {

    /**
     * Static and overwritten on every click, so they always hold the last item clicked, even
     * across screens.
     */
    public static String downloadUrl;
    public static String fileName;
    public static String mimeType;

    private final Context context;

    public DownloadableProductHandler(Context context) {
        this.context = context;
    }

    public void onClickDownload(View view, DownloadsList item) {
        downloadUrl = item.getUrl();
        fileName = item.getFileName();
        mimeType = item.getMimeType();
        // The fields are set before this check so they are ready whichever branch runs.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            DownloadHelper.downloadFile(context, downloadUrl, fileName, mimeType);
        } else {
            // The context must be an Activity; the result comes back to that activity with request
            // code 2001.
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2001);
        }
    }
}
