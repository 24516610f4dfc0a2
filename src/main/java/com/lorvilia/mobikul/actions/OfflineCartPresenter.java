/*
 * Deletes an offline cart item. It removes the item's row through the database handler held by the
 * BaseActivity context, then, when that context is an OfflineCartActivity, removes it from the
 * screen by the same row id.
 */
package com.lorvilia.mobikul.actions;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.activity.OfflineCartActivity;
import com.lorvilia.mobikul.model.offlineCart.OfflineCartItem;

public class OfflineCartPresenter {
    private Context context;

    public OfflineCartPresenter(Context context) {
        this.context = context;
    }

    public void onDeleteItemClick(View view, OfflineCartItem item) {
        int table_row_id = item.getTable_row_id();
        ((BaseActivity) this.context).mOfflineDataBaseHandler.deleteItem(table_row_id);

        if ((Activity) this.context instanceof OfflineCartActivity)
            ((OfflineCartActivity) this.context).removeItem(item.getTable_row_id());
    }
}
