/*
 * Shows products in a grid with the same cell layout, binding class and handler setup as
 * ProductGridAdapter. Each bind stores the cell's position on its product object, sets that
 * product, and gives the cell a ProductPageHandler holding the full product list. The position
 * written to the product is what lets a handler that sees the entire list relate a tapped cell
 * back to its entry.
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
import com.lorvilia.mobikul.binding.ProductGridItemBinding;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.ArrayList;

public class ProductGridViewAdapter extends RecyclerView.Adapter<ProductGridViewAdapter.ProductGridViewViewHolder> {

    private final Context context;
    private final ArrayList<ProductData> products;

    public ProductGridViewAdapter(Context context, ArrayList<ProductData> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public ProductGridViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(LayoutRes.item_product_grid_view, parent, false);
        return new ProductGridViewViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ProductGridViewViewHolder holder, int position) {
        ProductData product = products.get(position);
        // Writing the position into the product changes the caller's data, so the same ProductData
        // shared with another adapter keeps whichever position was set last.
        product.setProductPosition(position);
        holder.binding.setData(product);
        // A new handler is built per bind but all of them share the adapter's single list, so
        // changes to that list are visible to every handler.
        holder.binding.setHandler(new ProductPageHandler(products));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    static class ProductGridViewViewHolder extends RecyclerView.ViewHolder {

        private ProductGridItemBinding binding;

        private ProductGridViewViewHolder(View itemView) {
            super(itemView);
            // Bound once per inflated cell, and the holder keeps this binding for every later
            // rebind.
            binding = DataBindingUtil.bind(itemView);
        }

    }
}
