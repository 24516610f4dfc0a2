/*
 * Shows stores in the start drawer as an expandable list: each StoreData group is a parent row and
 * its Store entries are child rows. The library adapter is given the groups and calls
 * onCreateParentViewHolder and onCreateChildViewHolder for the two row kinds; note that
 * StoreItemViewHolder is the parent holder and StoreViewHolder the child holder. Parent rows are
 * animated on bind and swap their arrow icon after a tap toggles expansion. Child rows are marked
 * as selected when their code equals the store code saved in preferences, and each gets a
 * FilterClickHandler.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.lorvilia.mobikul.AnimIds;
import com.lorvilia.mobikul.DrawableResources;
import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.actions.FilterClickHandler;
import com.lorvilia.mobikul.activity.BaseActivity;
import com.lorvilia.mobikul.binding.StoreItemBinding;
import com.lorvilia.mobikul.binding.StoreViewBinding;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.PreferenceHelper;
import com.lorvilia.mobikul.model.catalog.Store;
import com.lorvilia.mobikul.model.catalog.StoreData;

import java.util.List;

public class StoreAdapter extends com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter<StoreData, Store, StoreAdapter.StoreItemViewHolder, StoreAdapter.StoreViewHolder> {

    private final Context context;

    public StoreAdapter(Context context, List<StoreData> groups) {
        // The library keeps the group list and works out which flat positions are parents or
        // children as groups are expanded and collapsed.
        super(groups);
        this.context = context;
    }

    @Override
    public StoreViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // The child layout is the store view row; it is paired with StoreViewHolder despite the
        // similar names.
        View itemView = LayoutInflater.from(context).inflate(LayoutRes.item_drawer_start_store_view, parent, false);
        return new StoreViewHolder(itemView);
    }

    @Override
    public StoreItemViewHolder onCreateParentViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(LayoutRes.item_drawer_start_store, parent, false);
        return new StoreItemViewHolder(itemView);
    }

    @Override
    public void onBindParentViewHolder(StoreItemViewHolder holder, int position, StoreData storeData) {
        holder.storeBinding.setData(storeData);
        holder.storeBinding.executePendingBindings();
        // Position here is the flattened adapter position, so the animation input changes as
        // groups above are expanded or collapsed.
        AlertHelper.animateView(holder.itemView, position, AnimIds.roll_from_down, context);
    }

    @Override
    public void onBindChildViewHolder(StoreViewHolder holder, int groupPosition, int childPosition, Store store) {
        // mark the store that is currently selected
        if (store.getCode().equals(PreferenceHelper.getStoreCode(((BaseActivity) context).getApplication()))) {
            // Both branches set the flag explicitly because a recycled child row may still carry
            // the selection from the store it showed before.
            holder.storeViewBinding.setIsSelected(true);
        } else {
            holder.storeViewBinding.setIsSelected(false);
        }
        holder.storeViewBinding.setData(store);
        // A new handler per child; it takes no arguments, so any store it acts on comes from the
        // bound data.
        holder.storeViewBinding.setHandler(new FilterClickHandler());
        holder.storeViewBinding.executePendingBindings();
    }

    static class StoreViewHolder extends com.bignerdranch.expandablerecyclerview.ChildViewHolder {

        private final StoreViewBinding storeViewBinding;

        private StoreViewHolder(View v) {
            super(v);
            storeViewBinding = (StoreViewBinding) DataBindingUtil.bind(v);
        }
    }

    /**
     * Parent holder for a store group; clicks go through the library's ParentViewHolder, which
     * this class extends to update the heading arrow.
     */
    static class StoreItemViewHolder extends com.bignerdranch.expandablerecyclerview.ParentViewHolder {
        private final StoreItemBinding storeBinding;

        private StoreItemViewHolder(View v) {
            super(v);
            storeBinding = (StoreItemBinding) DataBindingUtil.bind(v);
        }

        /**
         * super.onClick runs first, so isExpanded() is read after the base class has handled the click. The
         * heading shows a down arrow when isExpanded() is true and a side arrow otherwise.
         */
        @Override
        public void onClick(View v) {
            super.onClick(v);
            if (isExpanded()) {
                storeBinding.storeHeading.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, DrawableResources.ic_vector_down_arrow_wrapper, 0);
            } else {
                storeBinding.storeHeading.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, DrawableResources.ic_vector_side_arrow_wrapper, 0);
            }
        }
    }
}
