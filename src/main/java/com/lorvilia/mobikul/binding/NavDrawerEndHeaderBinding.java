/*
 * Abstract binding for a heading row of the end drawer, holding the drawer item it shows.
 * @Bindable on mData lets the data-binding processor generate a change id for it. setData is left
 * to a subclass, which binds the item and marks it dirty.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.model.catalog.NavDrawerCustmerItem;

/**
 * Binding of a section heading of the customer (end) drawer (item_drawer_end_header).
 */
public abstract class NavDrawerEndHeaderBinding extends ViewDataBinding {

    @Bindable
    protected NavDrawerCustmerItem mData;

    protected NavDrawerEndHeaderBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * A subclass stores the item and requests a rebind.
     */
    public abstract void setData(@Nullable NavDrawerCustmerItem data);
}
