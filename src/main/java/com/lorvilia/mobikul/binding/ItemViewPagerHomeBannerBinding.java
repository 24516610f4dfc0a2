/*
 * Shows one home banner's name and image, and turns a tap on the root frame into a call on a
 * ProductCategoryNavigator. setData and setHandler store their values and set bits 1 and 2.
 * executeBindings copies the name and URL into the views when bit 1 or 4 is pending, and attaches
 * the click listener only on a full invalidation. The click reads the current banner and handler
 * at tap time, so a handler set after binding takes effect without any rebind.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.actions.ProductCategoryNavigator;
import com.lorvilia.mobikul.helper.BindingAdapterUtils;
import com.lorvilia.mobikul.model.catalog.BannerImage;

import app.click.ItemClickListener;

/**
 * Binds a page of the home banner pager (item_view_pager_home_banner): the banner's image and
 * name; a tap opens the product or category the banner is for. Dirty bits: 1 data, 2 handler, 4
 * full invalidation.
 */
public class ItemViewPagerHomeBannerBinding extends ViewDataBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final ImageView bannerImage;
    @NonNull
    private final TextView bannerName;
    // variables
    @Nullable
    protected BannerImage mData;
    @Nullable
    protected ProductCategoryNavigator mHandler;
    // values
    private long mDirtyFlags = -1;
    // listeners
    @NonNull
    private final View.OnClickListener bannerClickListener;

    public ItemViewPagerHomeBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged slots: 0 is the root frame, 1 the banner image, 2 the name text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemViewPagerHomeBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bannerImage = (ImageView) bindings[1];
        this.bannerImage.setTag(null);
        this.bannerName = (TextView) bindings[2];
        this.bannerName.setTag(null);
        setRootTag(root);
        // listeners
        bannerClickListener = new ItemClickListener(this, 1);
        // This runs after bannerClickListener is assigned, because the first executeBindings pass
        // attaches that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone matches both masks in executeBindings (0x5 and 0x4), so the views and
            // the listener are both set up.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void setData(@Nullable BannerImage data) {
        this.mData = data;
        synchronized (this) {
            // For example, a pending 4 becomes 5, and the data mask 0x5 matches either way.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    public void setHandler(@Nullable ProductCategoryNavigator handler) {
        // Read only in onItemClick.
        this.mHandler = handler;
        synchronized (this) {
            // Bit 2 is in neither mask of executeBindings, so a handler-only change redraws
            // nothing.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are zeroed under the lock, so setters that run during this pass are kept
            // for the next one.
            mDirtyFlags = 0;
        }
        BannerImage data = mData;
        // Runs on a data change or a full invalidation. A null banner sets a null name and passes
        // a null URL to loadImage instead of leaving the old values.
        if ((dirtyFlags & 0x5L) != 0) {
            String dataUrl = null;
            String dataName = null;
            if (data != null) {
                dataUrl = data.getUrl();
                dataName = data.getName();
            }
            bannerName.setText(dataName);
            BindingAdapterUtils.loadImage(bannerImage, dataUrl, null, null);
        }
        // The listener is attached only on a full invalidation, which happens at construction or
        // on an explicit invalidateAll; data changes reuse it.
        if ((dirtyFlags & 0x4L) != 0) {
            rootLayout.setOnClickListener(bannerClickListener);
        }
    }

    /**
     * sourceId is not read, because only the single listener created with id 1 calls back here.
     * Nothing happens until both the handler and the banner are set.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        // The banner's id is the product's or the category's, as its type says.
        ProductCategoryNavigator handler = mHandler;
        BannerImage data = mData;
        if (handler != null && data != null) {
            // The banner's id and name are passed twice, filling both id/name pairs of
            // openProductOrCategory with the same values.
            handler.openProductOrCategory(view, data.getBannerType(), data.getId(), data.getName(), data.getId(), data.getName());
        }
    }
}
