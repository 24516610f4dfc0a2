/*
 * Binds each product of the list to an item_hot_deals row, together with its position and a
 * ProductPageHandler built over the whole list. The same list reference is given to the adapter
 * and to every handler, and getItemCount reads its size at each call.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.actions.ProductPageHandler;
import com.lorvilia.mobikul.binding.ItemHotDealsBinding;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.ArrayList;

/**
 * The home page's hot deals, one item_hot_deals each. A tap opens the product pages of the whole
 * list at the tapped product.
 */
public class HotDealsAdapter extends RecyclerView.Adapter<HotDealsAdapter.HotDealViewHolder> {

    private final Context context;
    private final ArrayList<ProductData> products;

    public HotDealsAdapter(Context context, ArrayList<ProductData> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public HotDealViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutRes.item_hot_deals, parent, false);
        return new HotDealViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HotDealViewHolder holder, int position) {
        holder.binding.setData(products.get(position));
        // Captured at bind time; if the list changes without a rebind, this index can point at
        // another product.
        holder.binding.setPosition(position);
        // A handler is made on every bind, and each one receives the same products reference.
        holder.binding.setHandler(new ProductPageHandler(products));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    static class HotDealViewHolder extends RecyclerView.ViewHolder {

        private final ItemHotDealsBinding binding;

        private HotDealViewHolder(View itemView) {
            super(itemView);
            // bind returns the binding generated for item_hot_deals, and the field's type requires
            // it to be ItemHotDealsBinding.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
