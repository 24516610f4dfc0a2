/*
 * Backs one search entry in the start drawer. The entry's data and the SearchClickHandler are both
 * bound, so a tap reaches the handler with the entry that was tapped.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.actions.SearchClickHandler;
import com.lorvilia.mobikul.model.search.NavDrawerStartSearchMenuData;

/**
 * Binding of a search entry of the start drawer (item_drawer_start_search).
 */
public abstract class StartSearchItemBinding extends ViewDataBinding {

    /**
     * Bound through setData. There is no getter, so the adapter has to keep its own list to know
     * which entry a row shows.
     */
    @Bindable
    protected NavDrawerStartSearchMenuData mData;

    @Bindable
    protected SearchClickHandler mHandler;

    protected StartSearchItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setData(@Nullable NavDrawerStartSearchMenuData data);

    public abstract void setHandler(@Nullable SearchClickHandler handler);
}
