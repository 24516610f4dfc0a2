/*
 * Ties the product page layout to its activity. The activity binds the product data, the cart
 * presenter and the loading and network flags. It also reaches straight into the named views: it
 * fills the two option containers and the quantity layout with inputs it builds itself, and it
 * attaches adapters to the tier-price, seller-rating and related-product lists. It drives the
 * gallery pager with its tab indicator, scrolls the page and plays the wishlist animation. The
 * presenter read through getHandler is the same object bound to the layout's buttons.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.lorvilia.mobikul.actions.ProductCartPresenter;
import com.lorvilia.mobikul.model.catalog.CatalogSingleProductData;

/**
 * One product page (activity_product): the gallery, prices, the containers the fragment fills
 * with option inputs, quantity, the cart and wishlist actions and the lists below.
 */
public abstract class ProductBinding extends ViewDataBinding {

    /**
     * The view fields are final and set once in the constructor. They stay valid for the whole
     * life of the binding, so fragments and adapters may keep references to them.
     */
    @NonNull
    public final TextView alternatePriceText;
    @NonNull
    public final LinearLayout customOptionsContainer;
    @NonNull
    public final LinearLayout galleryIndicatorLayout;
    @NonNull
    public final TabLayout imageIndicator;
    @NonNull
    public final ViewPager imageViewPager;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayout quantityLayout;
    @NonNull
    public final RecyclerView relatedProductsRecyclerView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView sellerRatingRecyclerView;
    @NonNull
    public final RecyclerView tierPriceRecyclerView;
    @NonNull
    public final LinearLayout typeOptionsContainer;
    @NonNull
    public final LottieAnimationView wishlistAnimationView;
    /**
     * The two flags below are boxed Booleans, so null is a third state next to true and false.
     * Code that reads them must unbox with care, because unboxing a null throws a
     * NullPointerException.
     */
    @Nullable
    protected CatalogSingleProductData mData;
    @Nullable
    protected ProductCartPresenter mHandler;
    @Nullable
    protected Boolean mLoading;
    @Nullable
    protected Boolean mNetworkAvailable;

    /**
     * The views arrive in the constructor by position. Several share a type, such as the three
     * RecyclerViews and the three LinearLayouts. Swapping two of them still compiles but attaches
     * each field to the wrong view, so the argument order must match the parameter list exactly.
     */
    protected ProductBinding(Object bindingComponent, View root, int localFieldCount, TextView alternatePriceText,
            LinearLayout customOptionsContainer, LinearLayout galleryIndicatorLayout, TabLayout imageIndicator,
            ViewPager imageViewPager, TextView priceText, ProgressBar progressBar, LinearLayout quantityLayout,
            RecyclerView relatedProductsRecyclerView, NestedScrollView scrollView, RecyclerView sellerRatingRecyclerView,
            RecyclerView tierPriceRecyclerView, LinearLayout typeOptionsContainer, LottieAnimationView wishlistAnimationView) {
        // The superclass must run first. ViewDataBinding registers the root view and reserves
        // localFieldCount observable slots before any field is used.
        super(bindingComponent, root, localFieldCount);
        this.alternatePriceText = alternatePriceText;
        this.customOptionsContainer = customOptionsContainer;
        this.galleryIndicatorLayout = galleryIndicatorLayout;
        this.imageIndicator = imageIndicator;
        this.imageViewPager = imageViewPager;
        this.priceText = priceText;
        this.progressBar = progressBar;
        this.quantityLayout = quantityLayout;
        this.relatedProductsRecyclerView = relatedProductsRecyclerView;
        this.scrollView = scrollView;
        this.sellerRatingRecyclerView = sellerRatingRecyclerView;
        this.tierPriceRecyclerView = tierPriceRecyclerView;
        this.typeOptionsContainer = typeOptionsContainer;
        this.wishlistAnimationView = wishlistAnimationView;
    }

    public abstract void setData(@Nullable CatalogSingleProductData data);

    public abstract void setHandler(@Nullable ProductCartPresenter handler);

    public abstract void setLoading(@Nullable Boolean loading);

    public abstract void setNetworkAvailable(@Nullable Boolean networkAvailable);

    /**
     * Returns the product last stored in mData, or null while the page is still loading or has not
     * been bound.
     */
    @Nullable
    public CatalogSingleProductData getData() {
        return mData;
    }

    /**
     * Lets code outside the layout, such as option views built at run time, send taps to the same
     * presenter the buttons use.
     */
    @Nullable
    public ProductCartPresenter getHandler() {
        return mHandler;
    }
}
