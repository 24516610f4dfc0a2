/*
 * Binds a list of CartItem objects to RecyclerView rows. onCreateViewHolder inflates item_cart,
 * and the holder binds it once. onBindViewHolder gives each row its item and a fresh
 * CartItemActions holding this adapter and the row binding. It also tags both quantity buttons
 * with the position and adds one inflated message view per item message.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.actions.CartItemActions;
import com.lorvilia.mobikul.binding.CartItemBinding;
import com.lorvilia.mobikul.binding.EachCartItemMessageLayoutBinding;
import com.lorvilia.mobikul.model.cart.CartItem;

import java.util.List;

/**
 * Cart rows. Each row gets its own CartItemActions, and its quantity buttons carry the row index
 * as their tag, which the actions read back.
 */
public class CartAdapter extends RecyclerView.Adapter<CartAdapter.CartItemViewHolder> {

    private final Context context;
    /**
     * Kept as the caller's list, not copied, so getItem and getItemCount read whatever the caller
     * has put in it.
     */
    private final List<CartItem> items;

    public CartAdapter(Context context, List<CartItem> items) {
        this.context = context;
        this.items = items;
    }

    public CartItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public CartItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(LayoutRes.item_cart, parent, false);
        return new CartItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CartItemViewHolder holder, int position) {
        CartItem item = items.get(position);
        holder.binding.setData(item);
        holder.binding.setHandler(new CartItemActions(context, this, holder.binding));
        // The tag holds the position at bind time, so a row shifted by an insert or removal keeps
        // its old index until it is bound again.
        holder.binding.decreaseQty.setTag(position);
        holder.binding.increaseQty.setTag(position);
        // One message row per message the store gave for this item.
        holder.binding.messagesContainer.removeAllViews();
        // Holders are recycled, which is why the container is cleared first; otherwise a reused
        // row would keep the last item's messages.
        for (String message : item.getMessages()) {
            // attachToParent is true, so each message view is added to messagesContainer as it is
            // inflated.
            EachCartItemMessageLayoutBinding messageBinding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutRes.each_cart_item_message_layout, holder.binding.messagesContainer, true);
            messageBinding.setMessage(message);
            messageBinding.executePendingBindings();
        }
        // Applies the data and handler now rather than on the next frame, so a recycled row never
        // shows its old item.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class CartItemViewHolder extends RecyclerView.ViewHolder {

        private final CartItemBinding binding;

        private CartItemViewHolder(View v) {
            super(v);
            // Links the inflated item_cart view to its generated CartItemBinding once per holder;
            // later binds reuse it.
            binding = DataBindingUtil.bind(v);
        }
    }
}
