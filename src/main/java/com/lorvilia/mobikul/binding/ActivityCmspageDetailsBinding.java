/*
 * Shows a CMS page's HTML content in the layout's WebView. setCmsPage stores the page and sets bit
 * 1, and invalidateAll sets bit 2. On either bit, executeBindings passes the page's content to
 * BindingAdapterUtils.loadHtmlContent. The page object is never observed, so a change inside it
 * appears only after another setCmsPage or invalidateAll.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.helper.BindingAdapterUtils;
import com.lorvilia.mobikul.model.CMSPageDataResponse;

/**
 * The CMS page screen: the page's HTML content in a WebView. Dirty bits: 1 cmsPage, 2 full
 * invalidation.
 */
public class ActivityCmspageDetailsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The WebView is found by its ID, not by a binding tag, and lands in slot 1.
        sViewsWithIds.put(R.id.web_view, 1);
    }

    // views
    @NonNull
    public final WebView webView;
    @NonNull
    private final LinearLayout rootLayout;
    // variables
    @Nullable
    protected CMSPageDataResponse mCmsPage;
    // values
    private long mDirtyFlags = -1;

    public ActivityCmspageDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityCmspageDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Zero local fields: no observable is registered, so onFieldChange never receives a
        // change.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the WebView was found by ID.
        this.rootLayout.setTag(null);
        this.webView = (WebView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is inside the 0x3 mask, so a full invalidation reloads the current page's
            // HTML.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void setCmsPage(@Nullable CMSPageDataResponse cmsPage) {
        this.mCmsPage = cmsPage;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.cmsPage);
        super.requestRebind();
    }

    @Nullable
    public CMSPageDataResponse getCmsPage() {
        return mCmsPage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Nothing is registered for observation, so no field change ever needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CMSPageDataResponse cmsPage = mCmsPage;
        // Example: setCmsPage(null) sets bit 1, but the null check skips loading, so the WebView
        // keeps the HTML it already shows.
        if ((dirtyFlags & 0x3L) != 0 && cmsPage != null) {
            BindingAdapterUtils.loadHtmlContent(webView, cmsPage.getContent());
        }
    }
}
