package com.lorvilia.mobikul.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Links tapped inside a CMS page open in the browser rather than in the page's WebView.
 */
class CmsPageWebViewClient extends WebViewClient {

    final CmsPageCallback callback;

    CmsPageWebViewClient(CmsPageCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        callback.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        return true;
    }
}
