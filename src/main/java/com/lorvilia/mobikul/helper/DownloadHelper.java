/*
 * Queues a file download with the system DownloadManager, saving it under the given name in the
 * public Downloads folder. A notification shows during the download and stays after it completes.
 * The request carries an auth key header plus API key and password headers, and a null argument of
 * any kind makes the call return without queuing anything.
 */
package com.lorvilia.mobikul.helper;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.lorvilia.mobikul.StringResources;

public class DownloadHelper {

    public static void downloadFile(Context context, String url, String name, String mimeType){

        if(context == null || url == null || name == null || mimeType == null){
            return;
        }

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDescription(context.getResources().getString(StringResources.download_started));
        request.setTitle(name);
        // Lets the finished file be indexed by the media scanner, so it can appear in gallery and
        // file apps.
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
        // The auth key is read from SessionHelper when the request is built, so a later session
        // change does not alter this queued request.
        request.addRequestHeader("authKey", SessionHelper.getInstance().getAuthKey());
        request.addRequestHeader("apiKey", "YOUR_API_KEY");
        request.addRequestHeader("apiPassword", "YOUR_API_PASSWORD");
        request.setMimeType(mimeType);

        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }
}
