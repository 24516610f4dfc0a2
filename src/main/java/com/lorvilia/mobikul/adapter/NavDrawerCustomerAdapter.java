/*
 * Builds the customer section of the navigation drawer from a list of items that carry their own
 * view type. getItemViewType returns the item's type, onCreateViewHolder picks the header layout
 * for type 999 and the normal row layout for anything else, and onBindViewHolder repeats the same
 * 999 test to choose which binding class to cast to. Header rows get only their data, while
 * ordinary rows also get a NavigationHandler built from the context.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.actions.NavigationHandler;
import com.lorvilia.mobikul.binding.NavDrawerEndHeaderBinding;
import com.lorvilia.mobikul.binding.NavDrawerEndItemBinding;
import com.lorvilia.mobikul.model.catalog.NavDrawerCustmerItem;

import java.util.List;

public class NavDrawerCustomerAdapter extends RecyclerView.Adapter<NavDrawerCustomerAdapter.NavDrawerCustomerViewHolder> {

    private final Context context;
    private final List<NavDrawerCustmerItem> items;

    public NavDrawerCustomerAdapter(Context context, List<NavDrawerCustmerItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public NavDrawerCustomerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view;
        // view type 999 marks the header row
        if (viewType == 999) {
            view = layoutInflater.inflate(LayoutRes.item_drawer_end_header, parent, false);
        } else {
            view = layoutInflater.inflate(LayoutRes.item_drawer_end, parent, false);
        }
        return new NavDrawerCustomerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NavDrawerCustomerViewHolder holder, int position) {
        NavDrawerCustmerItem item = items.get(position);
        // This test must match the one in onCreateViewHolder; both read the same item type, so a
        // 999 item always lands in a holder inflated from the header layout and the cast succeeds.
        if (item.getItemType() == 999) {
            ((NavDrawerEndHeaderBinding) holder.binding).setData(item);
        } else {
            ((NavDrawerEndItemBinding) holder.binding).setData(item);
            ((NavDrawerEndItemBinding) holder.binding).setHandler(new NavigationHandler(context));
        }
        // Forces the new data and handler into the views now rather than on the next frame, so a
        // recycled row never briefly shows the previous item.
        holder.binding.executePendingBindings();
    }

    public List<NavDrawerCustmerItem> getItems() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        // The returned value reaches onCreateViewHolder as viewType, which is how header and
        // normal rows get different layouts.
        return items.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class NavDrawerCustomerViewHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding binding;

        private NavDrawerCustomerViewHolder(View v) {
            super(v);
            // Bound as a generic ViewDataBinding because a holder may wrap either layout; the
            // concrete binding class is chosen at bind time.
            binding = DataBindingUtil.bind(v);
        }

    }
}
