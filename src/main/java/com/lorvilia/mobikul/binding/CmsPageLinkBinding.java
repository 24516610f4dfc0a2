/*
 * Abstract base for a CMS page link binding. It holds the page data and click handler as bindable
 * fields, which a concrete subclass must store, mark dirty and bind through the two setters.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.actions.CmsPageClickHandler;
import com.lorvilia.mobikul.model.catalog.CMSPageData;

/**
 * Binding of a CMS page link of the start drawer (item_cms_page_link).
 */
public abstract class CmsPageLinkBinding extends ViewDataBinding {

    @Bindable
    protected CMSPageData mData;

    @Bindable
    protected CmsPageClickHandler mHandler;

    /**
     * Takes no view arguments, so this base exposes no views as public fields.
     */
    protected CmsPageLinkBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setData(@Nullable CMSPageData data);

    public abstract void setHandler(@Nullable CmsPageClickHandler handler);
}
