/*
 * Backs one store view row (a language choice) in the start drawer. Each row takes the Store, the
 * FilterClickHandler that reacts to a tap and a flag marking the store view in use. The adapter
 * sets that flag on each row as it binds it.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.actions.FilterClickHandler;
import com.lorvilia.mobikul.model.catalog.Store;

/**
 * Binding of a store view (language) row of the start drawer's store list
 * (item_drawer_start_store_view).
 */
public abstract class StoreViewBinding extends ViewDataBinding {

    @Bindable
    protected Store mData;

    @Bindable
    protected FilterClickHandler mHandler;

    /**
     * A primitive flag, false until setIsSelected is called. A row bound without it shows as not
     * selected.
     */
    @Bindable
    protected boolean mIsSelected;

    protected StoreViewBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setData(@Nullable Store data);

    public abstract void setHandler(@Nullable FilterClickHandler handler);

    public abstract void setIsSelected(boolean isSelected);
}
