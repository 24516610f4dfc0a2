/*
 * Hosts the checkout steps in one fragment container. onCreate places CheckoutFragment as the
 * first back-stack entry, and a CheckoutNavigationHandler built from the fragment manager and
 * isVirtual drives the moves between steps. Each back-stack change resets which step entries in
 * CheckoutActivityData can be clicked. Back press pops one step, or closes the screen at the first
 * step. isVirtual comes from the intent and keeps the shipping step out of the clickable set.
 */
package com.lorvilia.mobikul.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.account.CheckoutFragment;
import com.lorvilia.mobikul.actions.CheckoutNavigationHandler;
import com.lorvilia.mobikul.binding.ActivityCheckoutBinding;
import com.lorvilia.mobikul.model.checkout.CheckoutActivityData;

public class CheckoutActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener {

    //Initializing and declaring variables and objects
    private ActivityCheckoutBinding binding;
    /**
     * Bound to the layout in onCreate, so the flag setters called in onBackStackChanged reach the
     * view through the binding.
     */
    private CheckoutActivityData checkoutData;
    private boolean isVirtual = false;

    @Override
    public void onBackPressed() {
        // With one entry only the first fragment remains; popping it would leave the container
        // empty, so the activity finishes instead.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Called whenever the contents of the back stack change.
     * The checkout steps that can be clicked depend on the number of entries in the back stack.
     */
    @Override
    public void onBackStackChanged() {
        // The entry count is the current step number. Example: at 3 entries a virtual cart can
        // click payment and order review but never shipping, while a non-virtual cart can click
        // shipping and payment only. Counts not listed (zero or above four) leave the flags as
        // they were.
        switch (getSupportFragmentManager().getBackStackEntryCount()) {
            case 1:
                //Only the first checkout step is in the back stack
                checkoutData.setShippingMethodClickable(false);
                checkoutData.setPaymentMethodClickable(false);
                checkoutData.setOrderReviewClickable(false);
                break;

            case 2:
                //2 entries in the back stack
                if (!isVirtual) {
                    //isVirtual == false
                    checkoutData.setShippingMethodClickable(true);
                    checkoutData.setPaymentMethodClickable(false);
                    checkoutData.setOrderReviewClickable(false);
                } else {
                    //isVirtual == true
                    checkoutData.setShippingMethodClickable(false);
                    checkoutData.setPaymentMethodClickable(true);
                    checkoutData.setOrderReviewClickable(false);
                }
                break;
            case 3:
                //3 entries in the back stack
                if (!isVirtual) {
                    //isVirtual == false
                    checkoutData.setShippingMethodClickable(true);
                    checkoutData.setPaymentMethodClickable(true);
                    checkoutData.setOrderReviewClickable(false);
                } else {
                    //isVirtual == true
                    checkoutData.setShippingMethodClickable(false);
                    checkoutData.setPaymentMethodClickable(true);
                    checkoutData.setOrderReviewClickable(true);
                }
                break;

            case 4:
                //4 entries in the back stack
                checkoutData.setShippingMethodClickable(true);
                checkoutData.setPaymentMethodClickable(true);
                checkoutData.setOrderReviewClickable(true);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_checkout);

        checkoutData = new CheckoutActivityData();
        binding.setData(checkoutData);

        showBackButton(true);
        setActionbarTitle(getString(R.string.title_activity_checkout));

        //Initializing variable
        if (getIntent().hasExtra("isVirtual")) {
            // Without the extra, isVirtual stays false and the path that includes shipping is
            // used.
            isVirtual = getIntent().getBooleanExtra("isVirtual", false);
        }

        //Initializing and setting listeners
        binding.setIsVirtual(isVirtual);
        binding.setHandler(new CheckoutNavigationHandler(getSupportFragmentManager(), isVirtual));
        final FragmentManager supportFragmentManager = getSupportFragmentManager();
        // The listener is registered before the first commit, so adding the first entry already
        // runs case 1.
        supportFragmentManager.addOnBackStackChangedListener(this);
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.add(R.id.container, CheckoutFragment.newInstance(), CheckoutFragment.class.getSimpleName());
        // Adding the first fragment to the back stack makes the count start at 1, which both
        // onBackPressed and onBackStackChanged depend on.
        transaction.addToBackStack(CheckoutFragment.class.getSimpleName() + "backstack");
        transaction.commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        // The fragment is found by the tag used in onCreate. Its permission dialog is dismissed
        // for any result, and its pending request resumes only for code 1001 with the first
        // permission granted.
        CheckoutFragment currentFragment = (CheckoutFragment) getSupportFragmentManager().findFragmentByTag(CheckoutFragment.class.getSimpleName());
        currentFragment.permissionDialog.dismiss();
        if (requestCode == 1001 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            currentFragment.resumeRequest(currentFragment.pendingRequest);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
