/*
 * Abstract binding for an entry of the end drawer. It holds the item shown and the
 * NavigationHandler that receives its taps. Both fields are @Bindable, so each gets a generated
 * change id, and the subclass implements the two setters.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.actions.NavigationHandler;
import com.lorvilia.mobikul.model.catalog.NavDrawerCustmerItem;

/**
 * Binding of an entry of the customer (end) drawer (item_drawer_end).
 */
public abstract class NavDrawerEndItemBinding extends ViewDataBinding {

    @Bindable
    protected NavDrawerCustmerItem mData;

    /**
     * Kept separate from mData, so the handler can be set or replaced without rebinding the item.
     */
    @Bindable
    protected NavigationHandler mHandler;

    protected NavDrawerEndItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setData(@Nullable NavDrawerCustmerItem data);

    public abstract void setHandler(@Nullable NavigationHandler handler);
}
