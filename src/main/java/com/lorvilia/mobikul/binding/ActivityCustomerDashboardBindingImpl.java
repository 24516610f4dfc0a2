/*
 * Builds the customer dashboard binding from an inflated root. mapBindings gathers eight views
 * into an array indexed by slot. The private constructor casts slots 1 to 7 into the parent's
 * fields in argument order and keeps slot 0 as the root coordinator layout. No variables are
 * bound, so the dirty flag is the only state: the constructor's invalidateAll sets it and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether that first
 * pass is still due.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Has no variables: the activity fills the header and the tabs itself. The two edit buttons call
 * the activity through the layout's onClick attributes.
 */
public class ActivityCustomerDashboardBindingImpl extends ActivityCustomerDashboardBinding {

    /**
     * With no included layouts and no id table, mapBindings finds every view only through the
     * binding tags written into the layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final CoordinatorLayout rootLayout;
    // values
    private long mDirtyFlags = -1;

    /**
     * 8 is the number of slots: the root plus the seven views passed to the parent, each at the
     * index it is cast from below.
     */
    public ActivityCustomerDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityCustomerDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (Toolbar) bindings[5]
                , (TabLayout) bindings[6]
                , (ViewPager) bindings[7]
        );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Each view's binding tag is cleared once it has been used to find the view; a null slot
        // would throw a NullPointerException here.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        // Stores this binding on the root view, which lets the framework look the binding up again
        // from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit used; any non-zero value means a binding pass is pending.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // The constructor registers zero observable fields, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
