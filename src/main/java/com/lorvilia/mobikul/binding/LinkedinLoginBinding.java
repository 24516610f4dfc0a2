/*
 * Abstract holder for the sign-in screen's single WebView. A subclass supplies the view, and the
 * constructor stores it after the base class has recorded the root and the local field count.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The LinkedIn sign-in screen (activity_linkedin_login): the web view showing LinkedIn's
 * authorization page.
 */
public abstract class LinkedinLoginBinding extends ViewDataBinding {

    @NonNull
    public final WebView webView;

    protected LinkedinLoginBinding(Object bindingComponent, View root, int localFieldCount, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }
}
