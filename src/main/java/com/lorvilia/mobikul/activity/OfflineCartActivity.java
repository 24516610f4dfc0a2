/*
 * Lists cart items stored offline. onCreate checks the stored count: with none, it covers the
 * content with an empty-cart fragment; otherwise it reads every row into items and gives that list
 * to an OfflineCartAdapter. removeItem drops entries from items, refreshes the adapter and
 * switches to the same empty fragment once the list is empty. Database access goes through the
 * inherited mOfflineDataBaseHandler.
 */
package com.lorvilia.mobikul.activity;

import android.database.Cursor;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lorvilia.mobikul.DrawableResources;
import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.account.EmptyFragment;
import com.lorvilia.mobikul.adapter.OfflineCartAdapter;
import com.lorvilia.mobikul.binding.OfflineCartBinding;
import com.lorvilia.mobikul.model.offlineCart.OfflineCartItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class OfflineCartActivity extends BaseActivity {
    private OfflineCartBinding binding;
    private List<OfflineCartItem> items;

    /**
     * Reads each cursor row by column name into an OfflineCartItem and parses the params column as
     * JSON. Any exception, such as params that cannot be parsed, ends the loop, keeps the items
     * already added and is only printed.
     */
    private void loadOfflineCartItems() {
        Cursor res;
        try {
            res = mOfflineDataBaseHandler.getOfflineCartItems();
            // With zero rows the loop is skipped; otherwise the do-while would read a row before
            // checking whether one exists.
            if (res.getCount() > 0) {
                res.moveToFirst();
                do {

                    int tableRowId = res.getInt(res.getColumnIndex("id"));
                    int storeId = res.getInt(res.getColumnIndex("storeId"));
                    int productId = res.getInt(res.getColumnIndex("productId"));
                    int quoteId = res.getInt(res.getColumnIndex("quoteId"));
                    int customerId = res.getInt(res.getColumnIndex("customerId"));
                    int qty = res.getInt(res.getColumnIndex("qty"));
                    JSONObject params = new JSONObject(res.getString(res.getColumnIndex("params")));
                    String productName = res.getString(res.getColumnIndex("productName"));
                    String message = res.getString(res.getColumnIndex("message"));

                    OfflineCartItem item = new OfflineCartItem(tableRowId, storeId, productId, qty, quoteId, customerId, params, productName, message);

                    items.add(item);

                } while (res.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutRes.activity_offline_cart);
        setActionbarTitle(getString(StringResources.offline_cart_activity_title));
        // Created before the count check, so removeItem and the adapter have a list even when the
        // store is empty.
        items = new ArrayList<>();
        if (mOfflineDataBaseHandler.getOfflineCartCount() <= 0) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Replacing android.R.id.content swaps out the whole activity layout for the
            // empty-state fragment.
            transaction.replace(android.R.id.content, EmptyFragment.newInstance(DrawableResources.ic_vector_empty_cart, " ", getString(StringResources.no_data_for_offline_cart), true), EmptyFragment.class.getSimpleName());
            transaction.commit();
        } else {
            // Loading runs synchronously on this thread, so the dialog is shown and dismissed
            // within onCreate.
            mSweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            mSweetAlertDialog.setTitleText(getString(StringResources.please_wait));
            mSweetAlertDialog.show();
            loadOfflineCartItems();
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerView.setAdapter(new OfflineCartAdapter(this, items));
            mSweetAlertDialog.dismiss();
        }
    }

    /**
     * Removes every item whose table row id matches, using the iterator's own remove so that
     * removing during the loop does not throw a ConcurrentModificationException. An unknown id
     * removes nothing, but the adapter is still refreshed.
     */
    public void removeItem(int tablerowid) {
        Iterator<OfflineCartItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getTable_row_id() == tablerowid) {
                iterator.remove();
            }
        }

        binding.recyclerView.getAdapter().notifyDataSetChanged();
        // Removing the last item switches to the empty-cart fragment, just as onCreate does when
        // nothing is stored.
        if (items.size() == 0) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(android.R.id.content, EmptyFragment.newInstance(DrawableResources.ic_vector_empty_cart, " ", getString(StringResources.no_data_for_offline_cart), true), EmptyFragment.class.getSimpleName());
            transaction.commit();
        }
    }
}
