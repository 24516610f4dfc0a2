/*
 * Builds one banner page per BannerImage on demand. instantiateItem inflates and binds the page,
 * adds its root view to the container and returns that same view as the page's key.
 * isViewFromObject and destroyItem both rely on that key being the view itself.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.actions.ProductCategoryNavigator;
import com.lorvilia.mobikul.binding.ItemViewPagerHomeBannerBinding;
import com.lorvilia.mobikul.model.catalog.BannerImage;

import java.util.List;

/**
 * Pages of the home banner pager, one item_view_pager_home_banner per banner.
 */
public class HomeBannerPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<BannerImage> banners;

    public HomeBannerPagerAdapter(Context context, List<BannerImage> banners) {
        this.context = context;
        this.banners = banners;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToParent is false because the root is added explicitly below; attaching here as
        // well would make that addView fail, since the view would already have a parent.
        ItemViewPagerHomeBannerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutRes.item_view_pager_home_banner, container, false);
        binding.setData(banners.get(position));
        binding.setHandler(new ProductCategoryNavigator());
        binding.executePendingBindings();
        container.addView(binding.getRoot());
        // The root view doubles as the key object, so the identity test in isViewFromObject
        // matches it.
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the view instantiateItem returned. Nothing is cached, so a page that
        // comes back into range is inflated and bound again.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
