/*
 * Abstract binding that holds the downloads screen's RecyclerView and passes the root and local
 * field count on to the base class.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The my-downloads screen (activity_my_downloadable_products): only its list.
 */
public abstract class MyDownloadableProductsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    protected MyDownloadableProductsBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
