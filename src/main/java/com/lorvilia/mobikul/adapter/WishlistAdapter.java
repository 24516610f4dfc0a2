/*
 * Renders WishlistItemData rows from item_wishlist and gives each one a WishlistItemActions built
 * from the adapter's context. Rows and count come straight from the shared list, and the adapter
 * keeps no state of its own beyond the context.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.actions.WishlistItemActions;
import com.lorvilia.mobikul.binding.ItemWishlistBinding;
import com.lorvilia.mobikul.model.customer.wishlist.WishlistItemData;

import java.util.List;

/**
 * Rows of the wishlist screen. The list is kept by reference: the activity appends pages to it
 * and removes items from it, then notifies the adapter.
 */
public class WishlistAdapter extends RecyclerView.Adapter<WishlistAdapter.WishlistViewHolder> {

    private final Context context;
    private final List<WishlistItemData> items;

    public WishlistAdapter(Context context, List<WishlistItemData> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public WishlistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutRes.item_wishlist, parent, false);
        return new WishlistViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WishlistViewHolder holder, int position) {
        holder.binding.setData(items.get(position));
        // Each bind creates a new WishlistItemActions from the context. executePendingBindings
        // then applies data and handler at once, so a recycled row never shows the previous item.
        holder.binding.setHandler(new WishlistItemActions(context));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // The count comes from the live list, so positions shift only once the adapter is notified
        // of an appended page or a removed item.
        return items.size();
    }

    static class WishlistViewHolder extends RecyclerView.ViewHolder {

        private final ItemWishlistBinding binding;

        private WishlistViewHolder(View v) {
            super(v);
            binding = (ItemWishlistBinding) DataBindingUtil.bind(v);
        }
    }
}
