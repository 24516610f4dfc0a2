/*
 * Shrinks the seller description once its page has loaded. When the WebView content height is
 * below what AlertHelper.dpToPx returns for 100, it hides nameView and sets the WebView height to
 * WRAP_CONTENT. It reads the activity's binding through the callback that created it.
 */
package com.lorvilia.mobikulmp.activity;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvilia.mobikul.helper.AlertHelper;

class SellerProfileWebViewClient extends WebViewClient {

    final SellerProfileCallback profileCallback;

    SellerProfileWebViewClient(SellerProfileCallback profileCallback) {
        this.profileCallback = profileCallback;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (this.profileCallback.activity.binding.descriptionWebView.getContentHeight() < AlertHelper.dpToPx(100.0F, this.profileCallback.activity)) {
            this.profileCallback.activity.binding.nameView.setVisibility(View.GONE);
            this.profileCallback.activity.binding.descriptionWebView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }
}
