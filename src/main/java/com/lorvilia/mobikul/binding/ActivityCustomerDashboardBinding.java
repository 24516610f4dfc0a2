/*
 * Declares final references to the customer dashboard's header and tab views, set once by a
 * subclass constructor and fixed from then on. The subclass maps the views from the inflated
 * layout and passes them in. The activity then reaches the banner, profile picture, name, toolbar
 * and tab pager through these fields instead of looking each one up by id.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * The customer dashboard (activity_customer_dashboard): the header with the banner, the profile
 * picture and the name, and the address / orders / reviews tabs.
 */
public abstract class ActivityCustomerDashboardBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final TextView customerName;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Every view argument is stored unchecked, so the subclass must resolve and cast all of them
     * before calling this. localFieldCount goes to ViewDataBinding, which uses it to size its
     * table of observable fields.
     */
    protected ActivityCustomerDashboardBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout,
            ImageView bannerImage, ImageView profileImage, TextView customerName, Toolbar toolbar, TabLayout tabLayout,
            ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bannerImage = bannerImage;
        this.profileImage = profileImage;
        this.customerName = customerName;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
