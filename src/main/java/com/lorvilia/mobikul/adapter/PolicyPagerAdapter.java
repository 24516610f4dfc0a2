/*
 * Holds an ordered set of fragment pages with their titles, filled through addPage. The pager
 * reads the count, the fragment and the title by index from the two lists.
 */
package com.lorvilia.mobikul.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a tabbed pager, each a fragment with its tab title. addPage keeps the fragment and title
 * lists in step, so each page's title sits at the same index.
 */
public class PolicyPagerAdapter extends FragmentPagerAdapter {
    /**
     * Grows only in addPage, together with titles, so the two sizes stay equal and getPageTitle
     * never runs past the end of titles.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public PolicyPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * The order of addPage calls is the tab order. No notify method is called here.
     */
    public void addPage(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }
}
