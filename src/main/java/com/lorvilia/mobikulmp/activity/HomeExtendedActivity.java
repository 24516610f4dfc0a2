/*
 * Extends the home screen with marketplace entries. It appends seller-related items to the
 * customer navigation drawer, choosing them from the seller, pending-seller and admin flags in
 * PreferenceHelper, and shows a marketplace navigation item on the home page.
 */
package com.lorvilia.mobikulmp.activity;

import android.view.View;

import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.actions.NavigationHandler;
import com.lorvilia.mobikul.adapter.NavDrawerCustomerAdapter;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.model.catalog.NavDrawerCustmerItem;
import com.lorvilia.mobikulMP.R;

import java.util.List;

public class HomeExtendedActivity extends HomeActivity {

    @Override
    public void setupCustomerNavMenu() {
        super.setupCustomerNavMenu();
        // The cast assumes the base setup installed a NavDrawerCustomerAdapter; new items are
        // appended to its item list after the base entries.
        NavDrawerCustomerAdapter navDrawerCustomerAdapter = (NavDrawerCustomerAdapter) binding.customerNavRecycler.getAdapter();
        List<NavDrawerCustmerItem> customerItems = navDrawerCustomerAdapter.getItems();

        // Sellers get a label, an ask-admin item and then either a pending-status item or the
        // dashboard and chat items; non-sellers get one become-seller item.
        if (PreferenceHelper.isSeller(this)) {
            customerItems.add(new NavDrawerCustmerItem(this, getString(R.string.nav_menu_seller_label), 999));
            customerItems.add(new NavDrawerCustmerItem(this, getString(R.string.nav_menu_ask_question_to_admin), 208, R.drawable.ic_vector_ask_question_to_admin_wrapper));

            if (PreferenceHelper.isPendingSeller(this)) {
                customerItems.add(new NavDrawerCustmerItem(this, getString(R.string.nav_seller_pending_status), 210, R.drawable.ic_want_to_become_seller_wrapper));
            } else {
                customerItems.add(new NavDrawerCustmerItem(this, getString(R.string.nav_menu_seller_dashboard), 205, R.drawable.ic_vector_seller_dashboard_wrapper));
                // Admins get the chat-with-sellers label and others chat-with-admin; both use the
                // same item id.
                customerItems.add(new NavDrawerCustmerItem(this, getString(PreferenceHelper.isAdmin(this) ? R.string.chat_with_sellers : R.string.chat_with_admin), 209, R.drawable.ic_chat_wrapper));
            }
        } else {
            // This uses the same id as the pending-status item above.
            customerItems.add(new NavDrawerCustmerItem(this, getString(R.string.nav_become_seller), 210, R.drawable.ic_want_to_become_seller_wrapper));
        }
    }

    @Override
    public void loadHomePage() {
        super.loadHomePage();
        // The marketplace block becomes visible only after the base page load has finished, and
        // this repeats on every call.
        binding.marketplaceLayout.setVisibility(View.VISIBLE);
        NavDrawerCustmerItem marketplaceItem = new NavDrawerCustmerItem(this, getString(R.string.marketplace), 200, R.drawable.ic_vector_marketplace_wrapper);
        NavigationHandler navigationHandler = new NavigationHandler(this);
        binding.marketplaceNavItem.setItem(marketplaceItem);
        binding.marketplaceNavItem.setHandler(navigationHandler);
    }
}
