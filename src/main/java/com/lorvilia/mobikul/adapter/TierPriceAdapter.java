/*
 * Lists a product's tier prices as rows inflated from item_tier_price, each bound to one TierPrice
 * entry through its generated binding. The list is held by reference and read at bind time, and
 * the rows carry no click handling.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.binding.ItemTierPriceBinding;
import com.lorvilia.mobikul.model.catalog.CatalogSingleProductData;

import java.util.List;

/**
 * The product page's tier prices, one row each.
 */
public class TierPriceAdapter extends RecyclerView.Adapter<TierPriceAdapter.TierPriceViewHolder> {

    private final Context context;
    private final List<CatalogSingleProductData.TierPrice> tierPrices;

    public TierPriceAdapter(Context context, List<CatalogSingleProductData.TierPrice> tierPrices) {
        this.context = context;
        this.tierPrices = tierPrices;
    }

    @Override
    public TierPriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutRes.item_tier_price, parent, false);
        return new TierPriceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TierPriceViewHolder holder, int position) {
        // executePendingBindings applies the entry immediately, so a recycled row never briefly
        // shows the previous tier price.
        holder.binding.setData(tierPrices.get(position));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so any change to the list must be followed by a notify call on
        // this adapter.
        return tierPrices.size();
    }

    static class TierPriceViewHolder extends RecyclerView.ViewHolder {

        private final ItemTierPriceBinding binding;

        private TierPriceViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
