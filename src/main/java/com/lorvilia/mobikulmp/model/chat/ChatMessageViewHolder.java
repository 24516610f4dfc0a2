/*
 * A RecyclerView holder for one chat message row. It binds the row's view once, when the holder is
 * built, and keeps the binding so the adapter can fill the row again on each rebind.
 */
package com.lorvilia.mobikulmp.model.chat;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.seller.binding.BaseItemBinding;

/**
 * Row of a chat thread, bound to chat_message.
 */
public class ChatMessageViewHolder extends RecyclerView.ViewHolder {

    public final BaseItemBinding binding;

    public ChatMessageViewHolder(View itemView) {
        super(itemView);
        // DataBindingUtil.bind returns the binding already generated for a view inflated from a
        // data-binding layout; the generic return type is inferred from the field.
        binding = DataBindingUtil.bind(itemView);
    }
}
