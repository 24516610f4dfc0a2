/*
 * Abstract base for a tabbed layout that exposes its TabLayout and ViewPager as final fields for
 * callers to wire together; it has no bound variables or setters.
 */
package app.seller.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    protected TabsBinding(Object localDataBinding, View root, int localFieldCount,
                          TabLayout tabs, ViewPager viewpager) {
        super(localDataBinding, root, localFieldCount);
        this.tabLayout = tabs;
        this.viewPager = viewpager;
    }
}
