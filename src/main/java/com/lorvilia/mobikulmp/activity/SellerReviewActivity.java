/*
 * Hosts the seller reviews screen for the logged-in customer. onCreate registers a back-stack
 * listener, puts SellerReviewsFragment for the customer's id into the container, and adds that
 * fragment to the back stack. onBackPressed finishes the activity instead of popping this last
 * fragment. onBackStackChanged sets the title from the name of the top entry.
 */
package com.lorvilia.mobikulmp.activity;

import android.os.Bundle;
import android.view.Menu;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.seller.binding.FrameLayoutBinding;
import app.seller.fragment.SellerReviewWriteFragment;
import app.seller.fragment.SellerReviewsFragment;

import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikulMP.R;

public class SellerReviewActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener {

    private FrameLayoutBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_seller_review);
        FragmentManager fm = getSupportFragmentManager();
        // The listener is registered before the commit, so the first fragment's arrival also sets
        // the title.
        fm.addOnBackStackChangedListener(this);
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.container, SellerReviewsFragment.newInstance(PreferenceHelper.getCustomerId(this)), SellerReviewsFragment.class.getSimpleName());
        // The first fragment is placed on the back stack so that the count is 1 while only it is
        // showing, which onBackPressed relies on.
        ft.addToBackStack(SellerReviewsFragment.class.getSimpleName() + "backstack");
        ft.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onBackPressed() {
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        // With a single entry, popping would leave an empty container, so the activity closes
        // instead. With two entries, such as a review form above the list, back pops to the list.
        if (backStackEntryCount == 1) finish();
        else super.onBackPressed();
    }

    @Override
    public void onBackStackChanged() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            // When nothing is stacked, the activity's own title is used.
            setTitle(getString(R.string.activity_title_seller_review));
        }else{
            String fragmentName = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
            if(fragmentName.equals(SellerReviewWriteFragment.class.getSimpleName() + "backstack")){
                setTitle(getString(R.string.write_your_review));
            }
            else if(fragmentName.equals(SellerReviewsFragment.class.getSimpleName() + "backstack")){
                setTitle(getString(R.string.seller_reviews));
            }
        }
    }
}
