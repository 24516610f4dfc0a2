/*
 * Binds one picture of the product image pager and hands a tap on it to a ProductImageHandler. The
 * four variables (position, image, whole product, handler) are kept by ProductBannerItemBinding.
 * Each setter here stores its value, ORs its own dirty bit and asks for a rebind. executeBindings
 * loads the image's large URL only when the image bit or a full invalidation is pending. The click
 * reads the product, handler and position at tap time, so those three never need a redraw.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.click.ItemClickListener;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.actions.ProductImageHandler;
import com.lorvilia.mobikul.helper.ImageLoader;
import com.lorvilia.mobikul.model.catalog.CatalogSingleProductData;
import com.lorvilia.mobikul.model.product.ImageGalleryData;

/**
 * The root is the picture (slot 0). Dirty bits: 1 position, 2 data, 4 productData, 8 handler,
 * 16 full invalidation.
 */
public class ItemViewPagerProductBannerBinding extends ProductBannerItemBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final ImageView bannerImage;
    // values
    private long mDirtyFlags = -1;

    public ItemViewPagerProductBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the ImageView that is also the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemViewPagerProductBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.bannerImage = (ImageView) bindings[0];
        this.bannerImage.setTag(null);
        setRootTag(root);
        // The click listener is attached once, here, instead of in executeBindings, so it does not
        // wait for a rebind.
        this.bannerImage.setOnClickListener(new ItemClickListener(this, 1));
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the full-invalidation bit and is part of the 0x12 mask in executeBindings.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setPosition(int position) {
        this.mPosition = position;
        synchronized (this) {
            // Bit 1 is in no mask of executeBindings; the position is read only by onItemClick.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable ImageGalleryData data) {
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setProductData(@Nullable CatalogSingleProductData productData) {
        this.mProductData = productData;
        synchronized (this) {
            // Bit 4 is in no mask; the product is read only when the image is tapped.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.productData);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable ProductImageHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            // Bit 8 is in no mask; the handler is read only when the image is tapped.
            mDirtyFlags |= 8;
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
            mDirtyFlags = 0;
        }
        ImageGalleryData data = mData;
        // 0x12 is 2 (image) plus 16 (full invalidation). While the image is null, the load is
        // skipped and the previous picture stays.
        if ((dirtyFlags & 0x12L) != 0 && data != null) {
            ImageLoader.loadImage(this.bannerImage, data.getLargeImage(), null, null);
        }
    }

    /**
     * Needs both handler and product; mData is not read. It passes the product's whole gallery and
     * name with this page's last set position, so the handler gets every picture and knows which
     * one was tapped.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        ProductImageHandler handler = mHandler;
        CatalogSingleProductData productData = mProductData;
        if (handler != null && productData != null) {
            handler.onClickProductImage(view, productData.getImageGallery(), productData.getName(), mPosition);
        }
    }
}
