/*
 * Shows items saved in the offline cart, one row per item, using OfflineCartViewModel as the view
 * holder; that holder exposes the row's binding as mBinding. Each bind sets the item and a new
 * OfflineCartPresenter built from the context, then flushes the bindings at once.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.actions.OfflineCartPresenter;
import com.lorvilia.mobikul.model.offlineCart.OfflineCartItem;
import com.lorvilia.mobikul.model.viewModel.OfflineCartViewModel;

import java.util.List;

public class OfflineCartAdapter extends RecyclerView.Adapter<OfflineCartViewModel> {

    private Context context;

    private List<OfflineCartItem> items;

    public OfflineCartAdapter(Context context, List<OfflineCartItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(OfflineCartViewModel holder, int position) {
        OfflineCartItem item = items.get(position);
        // The holder is created only in onCreateViewHolder from the inflated offline cart row, so
        // mBinding is expected to be bound to that layout here.
        holder.mBinding.setData(item);
        holder.mBinding.setHandler(new OfflineCartPresenter(context));
        // Applies the data and handler immediately so a recycled row does not keep the previous
        // item's values for a frame.
        holder.mBinding.executePendingBindings();
    }

    @Override
    public OfflineCartViewModel onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(LayoutRes.item_offline_cart, parent, false);
        return new OfflineCartViewModel(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
