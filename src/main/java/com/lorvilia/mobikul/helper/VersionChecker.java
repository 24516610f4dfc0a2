package com.lorvilia.mobikul.helper;

import android.os.AsyncTask;
import android.util.Log;

public class VersionChecker extends AsyncTask<String, String, String> {
    private String newVersion;

    public VersionChecker() {
        // Returned unchanged when the page can't be fetched or no element matches.
        this.newVersion = "1.0";
    }

    @Override
    protected String doInBackground(String... voids) {
        try {
            org.jsoup.a_2 connection = org.jsoup.b_2.a( "https://play.google.com/store/apps/details?id=com.example.store&hl=en" );
            connection.a( 30000 );
            connection.a( "Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6" );
            connection.c( "http://www.google.com" );
            org.jsoup.nodes.i document = connection.get();
            if (document != null) {
                // Each match overwrites newVersion, so the last value found wins.
                for (org.jsoup.nodes.i versionElement : document.e( "Current Version" )) {
                    if (versionElement.L() != null) {
                        for (org.jsoup.nodes.i value : versionElement.L()) {
                            newVersion = value.O();
                        }
                    }
                }
            }
        } catch (Exception exception) {
            // Failures are only logged, and the default version is still returned.
            Log.e( "HERE-IS-THE-ISSUE", "doInBackground: " + exception );
            exception.printStackTrace();
        }
        return newVersion;
    }


}
