/*
 * Builds the home binding from the inflated drawer layout. mapBindings fills twelve slots: the
 * root by its binding tag and slots 1 to 11 through the id table in the static block. The private
 * constructor then casts them, in slot order, to the parent's fields. Slot 6 is wrapped with
 * DataBindingUtil.bind into an ItemMarketplaceBinding, so this binding owns a child binding and
 * forwards every lifecycle call to it. invalidateAll invalidates both, hasPendingBindings is true
 * if either has work, and executeBindings clears its own flag and then flushes the child's.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.lorvilia.mobikul.ViewIds;

/**
 * Implementation of ActivityHomeBinding. The views are found by id; the included marketplace
 * tile (item_marketplace) gets its own binding. The home binds no variables: its lists are
 * filled by HomeActivity.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers here must line up with the indexes cast in the private constructor, since
     * the compiler cannot check a mismatch between the two.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root drawer layout, found by its layout tag.
        sViewsWithIds.put(ViewIds.swipeRefresh, 1);
        sViewsWithIds.put(ViewIds.banner_view_pager, 2);
        sViewsWithIds.put(ViewIds.featured_categories_rv, 3);
        sViewsWithIds.put(ViewIds.hot_deals_rv, 4);
        sViewsWithIds.put(ViewIds.marketplace_container, 5);
        // Slot 6 is the root view of the included tile; it becomes a child binding instead of
        // being cast to a view type.
        sViewsWithIds.put(ViewIds.marketplace_item, 6);
        sViewsWithIds.put(ViewIds.nav_drawer_start_category_recycler_view, 7);
        sViewsWithIds.put(ViewIds.nav_drawer_start_search_recycler_view, 8);
        sViewsWithIds.put(ViewIds.nav_drawer_start_store_recycler_view, 9);
        sViewsWithIds.put(ViewIds.nav_drawer_start_cms_recycler_view, 10);
        sViewsWithIds.put(ViewIds.nav_drawer_end_recycler_view, 11);
    }

    // values
    private long mDirtyFlags = -1;

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root drawer at index 0 plus the eleven views registered by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (DrawerLayout) bindings[0]
                , (SwipeRefreshLayout) bindings[1]
                , (ViewPager) bindings[2]
                , (RecyclerView) bindings[3]
                , (RecyclerView) bindings[4]
                , (LinearLayout) bindings[5]
                , DataBindingUtil.<ItemMarketplaceBinding>bind((View) bindings[6])
                , (RecyclerView) bindings[7]
                , (RecyclerView) bindings[8]
                , (RecyclerView) bindings[9]
                , (RecyclerView) bindings[10]
                , (RecyclerView) bindings[11]
        );
        // Only the root's binding tag is cleared; it was the one view mapBindings found by tag.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Invalidating the tile too means a full rebind of the home screen also refreshes the
        // tile.
        marketplaceNavItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flag is checked first; only when it is clear does the answer
            // depend on whether the tile still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return marketplaceNavItem.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The tile's pending bindings run in the same pass, right after this binding's flag is
        // cleared.
        marketplaceNavItem.executePendingBindings();
    }
}
