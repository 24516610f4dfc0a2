/*
 * Loads content into a WebView from a URL string. setUrl stores the URL in mWebUrl and sets bit
 * 0x1, and invalidateAll sets 0x2. executeBindings passes the URL to
 * BindingAdapterUtils.loadHtmlContent whenever either bit was pending.
 */
package app.seller.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public class WebContainerBinding extends WebViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    private final FrameLayout webContainer;

    public WebContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Uses two binding slots with no id map: slot 0 is the root FrameLayout and slot 1 is the
        // WebView given to WebViewBinding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void setUrl(String WebUrl) {
        this.mWebUrl = WebUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String url = mWebUrl;

        // Mask 0x3 covers both a URL change and the constructor's full invalidation, so the first
        // pass loads whatever mWebUrl holds at that time.
        if ((dirtyFlags & 0x3L) != 0) {

            com.lorvilia.mobikul.helper.BindingAdapterUtils.loadHtmlContent(this.webView, url);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    private WebContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares zero observable slots, so there is nothing for onFieldChange to route and it
        // always returns false.
        super(bindingComponent, root, 0
                , (android.webkit.WebView) bindings[1]
        );
        this.webContainer = (android.widget.FrameLayout) bindings[0];
        this.webContainer.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
