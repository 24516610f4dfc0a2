/*
 * Abstract binding base exposing a WebView fixed at construction and keeping the URL in mWebUrl
 * for subclasses, which implement setUrl.
 */
package app.seller.binding;

import android.view.View;
import android.webkit.WebView;

public abstract class WebViewBinding extends androidx.databinding.ViewDataBinding {

    public final android.webkit.WebView webView;
     protected String mWebUrl;

    protected WebViewBinding(Object bindingComponent, View root, int localFieldCount, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }
    public abstract void setUrl(java.lang.String WebUrl);
}
