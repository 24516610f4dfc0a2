/*
 * Pages through a product's image gallery in a ViewPager, one page per gallery image.
 * instantiateItem inflates and binds a page, adds its root to the container and returns that root
 * as the page key; isViewFromObject then matches by identity and destroyItem removes the same
 * view. Each page gets its position, its gallery image, the whole product data and a
 * ProductImageHandler.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.actions.ProductImageHandler;
import com.lorvilia.mobikul.binding.ProductBannerItemBinding;
import com.lorvilia.mobikul.model.catalog.CatalogSingleProductData;

public class ProductBannerPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    private final Context context;
    private final CatalogSingleProductData productData;

    public ProductBannerPagerAdapter(Context context, CatalogSingleProductData productData) {
        this.context = context;
        this.productData = productData;
    }

    @Override
    public int getCount() {
        // The page count is read from the gallery on every call, so an empty gallery gives zero
        // pages.
        return productData.getImageGallery().size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ProductBannerItemBinding binding = DataBindingUtil
                .bind(LayoutInflater.from(context)
                        .inflate(LayoutRes.item_view_pager_product_banner, container, false));
        // Tagging the root with its position lets code that only has the view find which page it
        // is.
        binding.getRoot().setTag(position);
        binding.setPosition(position);
        binding.setData(productData.getImageGallery().get(position));
        binding.setProductData(productData);
        binding.setHandler(new ProductImageHandler());
        binding.executePendingBindings();
        // The view must be added to the container here; ViewPager expects instantiateItem to
        // attach the page itself.
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the root view itself as the key object.
        return view == object;
    }
}
