/*
 * Backs the wishlist screen. The activity binds the wishlist response so the layout can switch to
 * its empty state. It also binds a HomeLauncher, which the layout's buttons call. The RecyclerView
 * is filled with an adapter over the response's items, and getData gives the response back for
 * paging.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.actions.HomeLauncher;
import com.lorvilia.mobikul.model.customer.wishlist.WishListResponseData;

/**
 * The wishlist screen (activity_wishlist): the item list and its empty state.
 */
public abstract class WishlistActivityBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    protected WishListResponseData mData;
    @Nullable
    protected HomeLauncher mHandler;

    protected WishlistActivityBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setData(@Nullable WishListResponseData data);

    public abstract void setHandler(@Nullable HomeLauncher handler);

    /**
     * Returns the last response stored, or null before the first page has loaded.
     */
    @Nullable
    public WishListResponseData getData() {
        return mData;
    }
}
