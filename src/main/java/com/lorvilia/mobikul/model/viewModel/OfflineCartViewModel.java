/*
 * The holder binds its row view once, when RecyclerView creates it, so later binds reuse mBinding
 * instead of looking up the row's views again.
 */
package com.lorvilia.mobikul.model.viewModel;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.binding.ItemOfflineCartBinding;

/**
 * Holder of one offline cart row; mBinding is the row's item_offline_cart binding.
 */
public class OfflineCartViewModel extends RecyclerView.ViewHolder {

    public final ItemOfflineCartBinding mBinding;

    public OfflineCartViewModel(View itemView) {
        super(itemView);
        mBinding = DataBindingUtil.bind(itemView);
    }
}
