/*
 * Exposes the offline cart screen's single list, which the activity fills with an adapter over the
 * items kept on the device. No variables are bound, so the RecyclerView is the only member callers
 * use.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the offline cart screen (activity_offline_cart): the list of locally stored items.
 */
public abstract class OfflineCartBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView recyclerView;

    protected OfflineCartBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
