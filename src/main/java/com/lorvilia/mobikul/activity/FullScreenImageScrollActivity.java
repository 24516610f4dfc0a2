package com.lorvilia.mobikul.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.binding.ActivityFullScreenImageScrollBinding;
import com.lorvilia.mobikul.binding.ItemProductSmallImageViewBinding;
import com.lorvilia.mobikul.helper.ImageLoader;

import java.util.ArrayList;

/**
 * A product's pictures full screen (extras productName, position, smallImageGalleryData,
 * largeImageGalleryData): the large pictures to swipe through, starting at position, and a row of
 * the small ones; tapping a small one shows its large picture.
 */
public class FullScreenImageScrollActivity extends BaseActivity {

    ActivityFullScreenImageScrollBinding binding;
    private ArrayList<String> smallImages;
    private ArrayList<String> largeImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutRes.activity_full_screen_image_scroll);
        setActionbarTitle(getIntent().getStringExtra("productName"));
        smallImages = getIntent().getStringArrayListExtra("smallImageGalleryData");
        largeImages = getIntent().getStringArrayListExtra("largeImageGalleryData");
        binding.largeImageViewPager.setAdapter(new LargeImagePagerAdapter());
        binding.largeImageViewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
        binding.smallImageRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.smallImageRecyclerView.setAdapter(new SmallImageAdapter());
    }

    /**
     * One page per large picture.
     */
    private class LargeImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return largeImages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(FullScreenImageScrollActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoader.loadImage(imageView, largeImages.get(position), null, null);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * The row of small pictures; a tap shows that picture in the pager.
     */
    private class SmallImageAdapter extends RecyclerView.Adapter<SmallImageViewHolder> {

        @Override
        public SmallImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(FullScreenImageScrollActivity.this).inflate(LayoutRes.item_product_small_image_view, parent, false);
            return new SmallImageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final SmallImageViewHolder holder, int position) {
            holder.binding.setData(smallImages.get(position));
            holder.binding.executePendingBindings();
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    binding.largeImageViewPager.setCurrentItem(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return smallImages.size();
        }
    }

    private static class SmallImageViewHolder extends RecyclerView.ViewHolder {

        private final ItemProductSmallImageViewBinding binding;

        private SmallImageViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
