/*
 * Lets a product catalogue screen switch between list and grid layouts and open its sort and
 * filter dialogs. Every method casts the stored context to CatalogProductActivity or BaseActivity,
 * so it must be constructed with that activity. Sorting is shown as a dialog fragment through the
 * fragment manager. Filtering is added as a fragment into the main container and placed on the
 * back stack, so Back removes it.
 */
package com.lorvilia.mobikul.actions;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.dialog.FilterByFragment;
import com.lorvilia.mobikul.dialog.SortByFragment;
import com.lorvilia.mobikul.model.catalog.LayeredData;
import com.lorvilia.mobikul.model.catalog.SortingData;

import java.util.ArrayList;
import java.util.List;

public class CatalogLayoutHelper {
    private Context context;

    public CatalogLayoutHelper(Context context) {
        this.context = context;
    }

    public void toggleLayout(View view) {
        // If the adapter's getItemViewType(0) returns 1, the list switches to a two-column grid and shows the
        // list icon. Any other value gives a single-column list with the grid icon. The icon
        // always shows the layout the next tap will give.
        if (((CatalogProductActivity) this.context).getBinding().productsRecyclerView.getAdapter().getItemViewType(0) == 1) {
            ((CatalogProductActivity) this.context).getBinding().productsRecyclerView.setLayoutManager(new GridLayoutManager(this.context, 2));
            ((ImageView) view).setImageResource(R.drawable.ic_vector_list);
            // Returning here skips the single-column branch below.
            return;
        }
        ((CatalogProductActivity) this.context).getBinding().productsRecyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        ((ImageView) view).setImageResource(R.drawable.ic_vector_grid);
    }

    public void showSortDialog(List<SortingData> list) {
        // A null or empty sort list gives a toast instead of a dialog.
        if (list == null || list.size() == 0) {
            Toast.makeText(this.context, R.string.msg_no_sort_data_available, Toast.LENGTH_SHORT).show();
            return;
        }
        FragmentManager supportFragmentManager = ((BaseActivity) this.context).getSupportFragmentManager();
        // Passes the activity's current criteria to the dialog. The list is cast to ArrayList, so
        // a caller passing another List type gets a ClassCastException.
        SortByFragment newInstance = SortByFragment.newInstance((ArrayList) list, ((CatalogProductActivity) this.context).getCriteria());
        newInstance.show(supportFragmentManager, SortByFragment.class.getSimpleName());
    }

    public void showFilterDialog(List<LayeredData> list) {
        // The dialog opens when a list is given or when the activity's static productCache has
        // entries. The toast appears only when the list is null and the cache is empty. With a
        // null list and a non-empty cache, null is passed to the fragment.
        if (list != null || !CatalogProductActivity.productCache.isEmpty()) {
            FragmentManager supportFragmentManager = ((BaseActivity) this.context).getSupportFragmentManager();
            FilterByFragment newInstance = FilterByFragment.newInstance((ArrayList) list, ((CatalogProductActivity) this.context).getSelectedFilters());
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            // The fragment is added rather than replacing anything, so the catalogue stays
            // underneath. The back-stack name is the class name plus "backstack".
            beginTransaction.add(ViewIds.main_container, newInstance, FilterByFragment.class.getSimpleName());
            beginTransaction.addToBackStack(FilterByFragment.class.getSimpleName() + "backstack");
            beginTransaction.commit();
            return;
        }
        Toast.makeText(this.context, R.string.msg_no_filter_option_available, Toast.LENGTH_SHORT).show();
    }
}
