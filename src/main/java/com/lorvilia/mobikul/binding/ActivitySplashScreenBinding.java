/*
 * Binds the splash screen layout with a single mapped slot, the root. Construction clears the
 * root's tag, registers the binding with the root and requests a pass. Every pass only resets the
 * dirty flags.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Implementation of SplashScreenBinding for activity_splash_screen. Only the root is mapped, and
 * there is nothing to bind.
 */
public class ActivitySplashScreenBinding extends SplashScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // values
    private long mDirtyFlags = -1;

    public ActivitySplashScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the bindings array holds just the root view at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ActivitySplashScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The sole bit; it is set only here, since the binding has no setters.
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
        // Returns false: the superclass was given zero local fields, so no field change can
        // require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Leaves nothing pending, so hasPendingBindings turns false after the first pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
