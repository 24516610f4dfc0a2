/*
 * Abstract binding that holds the product screen's ViewPager and passes the root and local field
 * count on to the base class.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * The product pager (activity_new_product): one product page per product of the list.
 */
public abstract class NewProductBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager viewPager;

    protected NewProductBinding(Object bindingComponent, View root, int localFieldCount, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
    }
}
