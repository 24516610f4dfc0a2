/*
 * Binds the sign-in or sign-up screen, whose views come only from binding tags in the layout. The
 * constructor hands the tab strip and pager to the superclass, clears their tags along with the
 * root's, and schedules one pass. Because nothing is bound, that pass only resets the dirty state.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Has no variables: it only holds the tab strip (slot 1) and the pager (slot 2).
 */
public class ActivitySignInOrSignUpBinding extends SignInOrSignUpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view is reached through a binding tag, not by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    // values
    private long mDirtyFlags = -1;

    public ActivitySignInOrSignUpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivitySignInOrSignUpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (TabLayout) bindings[1]
                , (ViewPager) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // tabLayout and viewPager are the superclass fields just filled from slots 1 and 2, so
        // their tags can only be cleared here after super returns.
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all a pass does, so hasPendingBindings reports false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
