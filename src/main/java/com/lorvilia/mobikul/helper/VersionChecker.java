/*
 * Fetches a store listing page on a background thread with Jsoup and extracts the text shown next
 * to "Current Version", which becomes the task's result. Any failure, including a timeout after 30
 * seconds, is logged, and the value already held is returned, "1.0" unless a match was read first.
 */
package com.lorvilia.mobikul.helper;

import android.os.AsyncTask;
import android.util.Log;

public class VersionChecker extends AsyncTask<String, String, String> {
    private String newVersion;

    public VersionChecker() {
        this.newVersion = "1.0";
    }

    @Override
    protected String doInBackground(String... voids) {
        try {
            org.jsoup.Connection connection = org.jsoup.Jsoup.connect( com.lorvilia.mobikul.connection.RetrofitClient.getBaseUrl() + "store/apps/details?id=com.example.store&hl=en" );
            connection.timeout( 30000 );
            connection.userAgent( "Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6" );
            connection.referrer( "http://www.google.com" );
            org.jsoup.nodes.Document document = connection.get();
            if (document != null) {
                // Each sibling's text is assigned in turn, so the last sibling of the last
                // matching element wins. With no match the result stays "1.0".
                for (org.jsoup.nodes.Element versionElement : document.getElementsContainingOwnText( "Current Version" )) {
                    if (versionElement.siblingElements() != null) {
                        for (org.jsoup.nodes.Element value : versionElement.siblingElements()) {
                            newVersion = value.text();
                        }
                    }
                }
            }
        } catch (Exception exception) {
            Log.e( "HERE-IS-THE-ISSUE", "doInBackground: " + exception );
            exception.printStackTrace();
        }
        return newVersion;
    }


}
