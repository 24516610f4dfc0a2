/*
 * Supplies the dashboard's tab fragments and titles by position. getItem and getPageTitle use the
 * same index mapping, so each tab's title matches its fragment, and getCount fixes the number of
 * tabs at three.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.account.CustomerReviewsFragment;
import com.lorvilia.mobikul.account.DashboardAddressFragment;
import com.lorvilia.mobikul.account.OrderListFragment;

/**
 * The dashboard's three tabs, in the order its tab icons expect: addresses, orders, reviews.
 */
public class DashboardPagerAdapter extends FragmentPagerAdapter {

    private final Context context;

    public DashboardPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 1 falls to the reviews fragment. Only positions 0 to 2 are
        // distinct, and getCount keeps the pager within them.
        switch (position) {
            case 0:
                return DashboardAddressFragment.newInstance();
            case 1:
                return OrderListFragment.newInstance();
            default:
                // A new fragment is created on each call. FragmentPagerAdapter calls getItem only
                // when it has no fragment for the position yet.
                return CustomerReviewsFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Must keep the same position order as getItem; changing one without the other gives tabs
        // the wrong titles.
        switch (position) {
            case 0:
                return context.getString(StringResources.dashboard_tab_my_address);
            case 1:
                return context.getString(StringResources.dashboard_tab_my_orders);
            default:
                return context.getString(StringResources.dashboard_tab_title_my_reviews);
        }
    }
}
