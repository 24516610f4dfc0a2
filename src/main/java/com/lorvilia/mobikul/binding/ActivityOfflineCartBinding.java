/*
 * Keeps the offline cart layout's root and its RecyclerView for the activity to fill, with no
 * variables to bind. Its dirty-bit cycle only marks and clears the first pass.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.ViewIds;

/**
 * Has no variables. It only holds the root LinearLayout (slot 0) and the RecyclerView (slot 1) for
 * OfflineCartActivity to fill.
 */
public class ActivityOfflineCartBinding extends OfflineCartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The RecyclerView is found by its view id rather than by a binding tag, so mapBindings
        // places it at slot 1 and the constructor leaves its tag alone.
        sViewsWithIds.put(ViewIds.offline_cart_rv, 1);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    // values
    private long mDirtyFlags = -1;

    public ActivityOfflineCartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the tagged root at 0 and the RecyclerView, found by id, at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityOfflineCartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root carried a binding tag, so it is the only view whose tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 1 is the only flag; it is set here and cleared in executeBindings.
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
        synchronized (this) {
            // There is nothing to bind.
            mDirtyFlags = 0;
        }
    }
}
