/*
 * Binds the full-screen gallery layout. mapBindings resolves three slots: the root by its binding
 * tag, and the large-image pager and thumbnail list through the ids registered in the static
 * block. The constructor casts each slot to its field and clears its tag. No variables or
 * observables are bound, so the only state is the dirty flag, which invalidateAll sets and
 * executeBindings clears.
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
import androidx.viewpager.widget.ViewPager;

import com.lorvilia.mobikul.R;

/**
 * The full-screen gallery: the large pictures and the row of small ones below, both (by id)
 * filled by the activity.
 */
public class ActivityFullScreenImageScrollBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indexes, so mapBindings can find views that carry an id but no binding
     * tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers must match the indexes read in the private constructor; if they were
        // swapped, the casts would throw ClassCastException.
        sViewsWithIds.put(R.id.large_image_view_pager, 1);
        sViewsWithIds.put(R.id.small_image_recycler_view, 2);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ViewPager largeImageViewPager;
    @NonNull
    public final RecyclerView smallImageRecyclerView;
    // variables
    // values
    private long mDirtyFlags = -1;

    public ActivityFullScreenImageScrollBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at index 0 and the two views registered by id at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityFullScreenImageScrollBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's binding tag is cleared once mapBindings has used it; the pager's and list's
        // tags are cleared the same way below.
        this.rootLayout.setTag(null);
        this.largeImageViewPager = (ViewPager) bindings[1];
        this.largeImageViewPager.setTag(null);
        this.smallImageRecyclerView = (RecyclerView) bindings[2];
        this.smallImageRecyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first pass; until executeBindings runs, hasPendingBindings returns true.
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
        // Reading and clearing the flag under the lock ends the pending pass; no view depends on
        // its value.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
