/*
 * Data-binding handler whose order methods take the incrementId from the layout. viewOrder opens
 * OrderDetailActivity for it, and orderAgain passes it to a new OrderActions built on the view's
 * context. continueShopping restarts the home activity class that MobikulApplication supplies.
 */
package com.lorvilia.mobikul.actions;

import android.content.Intent;
import android.view.View;

import com.lorvilia.mobikul.activity.OrderDetailActivity;
import com.lorvilia.mobikul.helper.MobikulApplication;

/**
 * Handler of the order-placed screen: the new order's details, the same items into the cart
 * again, or back to the shop.
 */
public class Navigator {

    public void viewOrder(View view, String incrementId) {
        Intent intent = new Intent(view.getContext(), OrderDetailActivity.class);
        // Uses the same extra name that PlaceOrderCallback uses when it opens OrderPlacedActivity.
        intent.putExtra("incrementId", incrementId);
        view.getContext().startActivity(intent);
    }

    public void orderAgain(View view, String incrementId) {
        new OrderActions(view.getContext()).onClickReorder(view, incrementId);
    }

    /**
     * The home screen, in a new task with every screen below cleared, as Back does.
     */
    public void continueShopping(View view) {
        Intent intent = new Intent(view.getContext(), ((MobikulApplication) view.getContext().getApplicationContext()).getHomeActivityClass());
        // CLEAR_TASK only takes effect together with NEW_TASK, so both flags are needed.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        view.getContext().startActivity(intent);
    }
}
