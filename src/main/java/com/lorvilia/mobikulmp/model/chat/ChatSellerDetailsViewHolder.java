/*
 * A RecyclerView holder for one row of the chat seller list. The row's binding is created once, in
 * the constructor, and kept in a public field so the adapter can fill it again on each rebind.
 */
package com.lorvilia.mobikulmp.model.chat;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.seller.binding.AbstractUserCardBinding;

/**
 * Row of the chat seller list, bound to chat_seller_details.
 */
public class ChatSellerDetailsViewHolder extends RecyclerView.ViewHolder {

    public final AbstractUserCardBinding binding;

    public ChatSellerDetailsViewHolder(View itemView) {
        super(itemView);
        // Binding the view here, once per holder, means rebinding a recycled row does not look up
        // its views again.
        binding = DataBindingUtil.bind(itemView);
    }
}
