/*
 * Backs one page of the product gallery pager. Each page receives four values: its position, the
 * image entry, the whole product and the handler. The handler gets the position and the product,
 * so a tap can open the full-screen gallery at the same picture.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.actions.ProductImageHandler;
import com.lorvilia.mobikul.model.catalog.CatalogSingleProductData;
import com.lorvilia.mobikul.model.product.ImageGalleryData;

/**
 * One picture of the product page's gallery (item_view_pager_product_banner); a tap opens the
 * gallery full screen at this position.
 */
public abstract class ProductBannerItemBinding extends ViewDataBinding {

    /**
     * Primitive index that stays 0 until setPosition is called. Every page that is never given its
     * position would therefore open the gallery at the first picture.
     */
    protected int mPosition;
    @Nullable
    protected ImageGalleryData mData;
    @Nullable
    protected CatalogSingleProductData mProductData;
    @Nullable
    protected ProductImageHandler mHandler;

    protected ProductBannerItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setPosition(int position);

    /**
     * The handler's only link to the product is this field, so it must be set along with the image
     * entry.
     */
    public abstract void setData(@Nullable ImageGalleryData data);

    public abstract void setProductData(@Nullable CatalogSingleProductData productData);

    public abstract void setHandler(@Nullable ProductImageHandler handler);
}
