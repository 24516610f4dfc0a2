/*
 * Backs a store heading in the start drawer's store list. The store's data is bound through
 * setData, and storeHeading is public so the adapter can change the heading view in code.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.model.catalog.StoreData;

/**
 * Binding of a store heading of the start drawer's store list (item_drawer_start_store).
 */
public abstract class StoreItemBinding extends ViewDataBinding {

    /**
     * Kept as a field next to the bound data, so code can restyle the heading without rebinding
     * the row.
     */
    @NonNull
    public final TextView storeHeading;

    @Bindable
    protected StoreData mData;

    protected StoreItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, TextView storeHeading) {
        super(bindingComponent, root, localFieldCount);
        this.storeHeading = storeHeading;
    }

    public abstract void setData(@Nullable StoreData data);
}
