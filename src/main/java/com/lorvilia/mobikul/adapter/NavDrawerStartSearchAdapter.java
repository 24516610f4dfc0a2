/*
 * Fills the start drawer's search menu, binding each menu entry and a SearchClickHandler into one
 * inflated row layout. After binding, each row is animated with the roll-from-down animation,
 * using its position as an input to AlertHelper.animateView. A single layout is used, so there is
 * one holder type and no view-type logic.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.AnimIds;
import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.actions.SearchClickHandler;
import com.lorvilia.mobikul.binding.StartSearchItemBinding;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.model.search.NavDrawerStartSearchMenuData;

import java.util.List;

public class NavDrawerStartSearchAdapter extends RecyclerView.Adapter<NavDrawerStartSearchAdapter.NavDrawerStartSearchViewHolder> {

    private final Context context;
    private final List<NavDrawerStartSearchMenuData> items;

    public NavDrawerStartSearchAdapter(Context context, List<NavDrawerStartSearchMenuData> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public NavDrawerStartSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(LayoutRes.item_drawer_start_search, parent, false);
        return new NavDrawerStartSearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NavDrawerStartSearchViewHolder holder, int position) {
        NavDrawerStartSearchMenuData item = items.get(position);
        holder.binding.setData(item);
        // A new handler is created on every bind, so handlers hold only the context and no per-row
        // state.
        holder.binding.setHandler(new SearchClickHandler(context));
        holder.binding.executePendingBindings();
        // Runs after executePendingBindings so the animation plays on a row whose content is
        // already filled in; it also runs again each time a recycled row is rebound.
        AlertHelper.animateView(holder.itemView, position, AnimIds.roll_from_down, context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class NavDrawerStartSearchViewHolder extends RecyclerView.ViewHolder {

        private StartSearchItemBinding binding;

        private NavDrawerStartSearchViewHolder(View v) {
            super(v);
            binding = (StartSearchItemBinding) DataBindingUtil.bind(v);
        }

    }
}
