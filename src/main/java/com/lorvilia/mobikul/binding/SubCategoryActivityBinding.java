/*
 * Exposes the sub-category screen's single category list, which the activity fills with an
 * adapter. No variables are bound.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The sub-category screen (activity_sub_category): one list of categories.
 */
public abstract class SubCategoryActivityBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    protected SubCategoryActivityBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
