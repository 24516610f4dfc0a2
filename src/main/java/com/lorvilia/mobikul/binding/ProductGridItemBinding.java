/*
 * Backs a product card in a grid. The adapter supplies the product and a ProductPageHandler, and
 * the layout routes a tap through that handler to open the product page. Neither value can be read
 * back.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.actions.ProductPageHandler;
import com.lorvilia.mobikul.model.catalog.ProductData;

/**
 * A product card of a grid (item_product_grid_view); a tap opens the product page.
 */
public abstract class ProductGridItemBinding extends ViewDataBinding {

    @Nullable
    protected ProductData mData;
    @Nullable
    protected ProductPageHandler mHandler;

    protected ProductGridItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setData(@Nullable ProductData data);

    public abstract void setHandler(@Nullable ProductPageHandler handler);
}
