/*
 * Exposes the sign-in / sign-up screen's tabs and the pager beneath them. The activity gives the
 * pager its page adapter and links the TabLayout to it, so swiping and tapping a tab stay in step.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * The sign-in / sign-up screen (activity_sign_in_or_sign_up): the tabs and the pager under them.
 */
public abstract class SignInOrSignUpBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    protected SignInOrSignUpBinding(Object bindingComponent, View root, int localFieldCount, TabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
