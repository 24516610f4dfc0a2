/*
 * Holds final references to every home-screen view the activity works with, set once by a subclass
 * constructor. The included marketplace tile is exposed as its own ItemMarketplaceBinding rather
 * than as a plain view. Its child views and pending-binding cycle are therefore reached through
 * that object. The pager and the RecyclerViews carry no bound data here; whatever fills them works
 * on these fields directly.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

/**
 * Binding of the home screen (activity_home): the page (banner pager, featured categories, the
 * marketplace tile, hot deals) inside a pull-to-refresh layout, the start drawer (categories,
 * search, stores, CMS pages) and the end drawer (the customer's header and menu).
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {

    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final RecyclerView featuredCategoriesRecycler;
    @NonNull
    public final RecyclerView hotDealsRecycler;
    @NonNull
    public final LinearLayout marketplaceLayout;
    /**
     * A nested binding, not a view; the subclass forwards invalidation, pending checks and
     * execution to it so the tile follows this binding's passes.
     */
    @NonNull
    public final ItemMarketplaceBinding marketplaceNavItem;
    @NonNull
    public final RecyclerView categoryRecycler;
    @NonNull
    public final RecyclerView searchRecycler;
    @NonNull
    public final RecyclerView storeRecycler;
    @NonNull
    public final RecyclerView cmsRecycler;
    @NonNull
    public final RecyclerView customerNavRecycler;

    /**
     * Arguments are stored in declaration order, and the subclass must pass them in exactly this
     * order since several share the RecyclerView type and would not be caught by the compiler if
     * swapped.
     */
    protected ActivityHomeBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , DrawerLayout drawerLayout, SwipeRefreshLayout swipeRefreshLayout, ViewPager viewPager
            , RecyclerView featuredCategoriesRecycler, RecyclerView hotDealsRecycler, LinearLayout marketplaceLayout
            , ItemMarketplaceBinding marketplaceNavItem, RecyclerView categoryRecycler, RecyclerView searchRecycler
            , RecyclerView storeRecycler, RecyclerView cmsRecycler, RecyclerView customerNavRecycler) {
        // localFieldCount sizes the table ViewDataBinding uses for observable fields; the home
        // binding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.drawerLayout = drawerLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.viewPager = viewPager;
        this.featuredCategoriesRecycler = featuredCategoriesRecycler;
        this.hotDealsRecycler = hotDealsRecycler;
        this.marketplaceLayout = marketplaceLayout;
        this.marketplaceNavItem = marketplaceNavItem;
        this.categoryRecycler = categoryRecycler;
        this.searchRecycler = searchRecycler;
        this.storeRecycler = storeRecycler;
        this.cmsRecycler = cmsRecycler;
        this.customerNavRecycler = customerNavRecycler;
    }
}
