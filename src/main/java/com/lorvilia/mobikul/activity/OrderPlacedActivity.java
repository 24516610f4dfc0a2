/*
 * Confirmation screen after an order is placed. onCreate binds the intent's incrementId, its
 * canReorder flag and a Navigator into the layout. Back always opens the home activity in a fresh
 * task instead of returning to earlier screens.
 */
package com.lorvilia.mobikul.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.actions.Navigator;
import com.lorvilia.mobikul.binding.ActivityOrderPlacedBinding;
import com.lorvilia.mobikul.helper.MobikulApplication;

/**
 * <h1>OrderPlacedActivity</h1>
 * Order Placed Screen Activity.
 */
public class OrderPlacedActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        // super is not called, so this screen never just finishes; the clear-task flag removes
        // every screen beneath it.
        Intent openMainActivity = new Intent(this, ((MobikulApplication) getApplication()).getHomeActivityClass());
        openMainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(openMainActivity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityOrderPlacedBinding binding = DataBindingUtil.setContentView(this, LayoutRes.activity_order_placed);
        setSupportActionBar((Toolbar) findViewById(ViewIds.toolbar));
        showBackButton(true);
        setActionbarTitle(getString(StringResources.title_activity_order_placed));
        final String incrementId = getIntent().getStringExtra("incrementId");
        // canReorder falls back to false when the intent lacks it; incrementId is null in that
        // case.
        final boolean canReorder = getIntent().getBooleanExtra("canReorder", false);
        binding.setIncrementId(incrementId);
        binding.setCanReorder(canReorder);
        binding.setNavigator(new Navigator());
        // Applies the pending bindings immediately, so the first drawn layout already shows these
        // values.
        binding.executePendingBindings();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true keeps the menu shown, with whatever items the base class added.
        super.onCreateOptionsMenu(menu);
        return true;
    }
}
