/*
 * Shows product details in a swipeable pager, with one ProductFragment per product. The intent
 * carries either a product list plus the index to open, or a single productId and name. When the
 * screen was opened from a URL or a notification, both back and the toolbar home button start a
 * fresh home task instead of returning to the previous screen.
 */
package com.lorvilia.mobikul.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.account.ProductFragment;
import com.lorvilia.mobikul.binding.NewProductBinding;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.ArrayList;
import java.util.List;

public class NewProductActivity extends BaseActivity {

    public NewProductBinding binding;
    ArrayList<ProductData> productList;
    private ViewPager.OnPageChangeListener pageChangeListener = new ProductPageChangeListener(this);
    private String productName;
    /**
     * Set from the isFromUrl and fromNotification extras; either one sends back navigation to the
     * home screen.
     */
    private boolean fromUrl = false;
    private boolean fromNotification = false;
    private int selectedPosition = 0;
    private int productId = 0;

    /**
     * A product list yields fragments in list order; otherwise a single fragment is made for
     * productId. Example: five products with selected index 2 give five pages that open on the
     * third. Up to three pages on each side of the current one stay created. Any exception is
     * printed and leaves the pager as it was set up so far.
     */
    protected void setupViewPager() {
        try {
            ProductPagerAdapter adapter = new ProductPagerAdapter(getSupportFragmentManager());
            if (productList != null) {
                for (int i = 0; i < productList.size(); i++) {
                    adapter.addFragment(ProductFragment.newInstance(productList.get(i).getId()));
                }
            } else {
                adapter.addFragment(ProductFragment.newInstance(productId));
            }
            binding.viewPager.setAdapter(adapter);
            binding.viewPager.setCurrentItem(selectedPosition);
            binding.viewPager.setOffscreenPageLimit(3);
            binding.viewPager.addOnPageChangeListener(pageChangeListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        if (fromUrl || fromNotification) {
            Intent homeActivityIntent = new Intent(this, ((MobikulApplication) this.getApplication()).getHomeActivityClass());
            // NEW_TASK together with CLEAR_TASK drops the current back stack, so the home screen
            // becomes the only activity.
            homeActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(homeActivityIntent);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutRes.activity_new_product);

        // Read only when the extra is present, so the flag otherwise stays false.
        if (getIntent().hasExtra("fromNotification")) {
            fromNotification = getIntent().getBooleanExtra("fromNotification", false);
        }

        if (getIntent().hasExtra("productPageDataList")) {
            productList = getIntent().getParcelableArrayListExtra("productPageDataList");
            selectedPosition = getIntent().getIntExtra("selectedProductnumber", 0);
            // The title comes from the selected entry, so the selected index must fall inside the
            // list.
            productName = productList.get(selectedPosition).getName();
        } else {
            Log.d("DEBUG", "onCreate: ");
            Log.d("DEBUG", "onCreate: " + getIntent().getIntExtra("productId", 0));
            productId = getIntent().getIntExtra("productId", 0);
            productName = getIntent().getStringExtra("productName");
            setActionbarTitle(productName);
        }
        gson = new Gson();
        setActionbarTitle(productName);
        // Only the presence of isFromUrl matters; its value is never read.
        if (getIntent().hasExtra("isFromUrl")) {
            fromUrl = true;
        }
        setupViewPager();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar home button goes through onBackPressed so that the URL and
                // notification rule applies to it as well.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Holds prebuilt fragments in the order they were added; page position equals that insertion
     * index.
     */
    protected class ProductPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();

        ProductPagerAdapter(FragmentManager fm) {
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

        void addFragment(Fragment fragment) {
            fragments.add(fragment);
        }
    }


}
