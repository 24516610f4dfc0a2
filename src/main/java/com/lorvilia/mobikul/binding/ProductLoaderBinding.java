/*
 * Backs a catalog grid card that carries wishlist and add-to-cart actions. The position is passed
 * to the handler along with the product, so the adapter can update that one card when a request
 * ends. loaderAnimation is public so the handler can start and stop it directly.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvilia.mobikul.actions.ProductActionHandler;
import com.lorvilia.mobikul.model.catalog.ProductData;

/**
 * A catalog product shown as a grid card (item_catalog_product_grid), with its wishlist and add-to-cart
 * actions; loaderAnimation plays while a wishlist change is on its way.
 */
public abstract class ProductLoaderBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView loaderAnimation;
    @Nullable
    protected ProductData mData;
    @Nullable
    protected ProductActionHandler mHandler;
    /**
     * Stays 0 until setPosition is called. A card that is recycled without a new position would
     * report the wrong index to the handler.
     */
    protected int mPosition;

    protected ProductLoaderBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView loaderAnimation) {
        super(bindingComponent, root, localFieldCount);
        this.loaderAnimation = loaderAnimation;
    }

    public abstract void setData(@Nullable ProductData data);

    public abstract void setHandler(@Nullable ProductActionHandler handler);

    public abstract void setPosition(int position);
}
