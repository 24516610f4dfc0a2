/*
 * Shows products in a grid, one cell per product from the grid cell layout. Each bind first writes
 * the cell's position into the product object itself, then sets the product and a
 * ProductPageHandler that holds the whole product list. The handler receiving the full list
 * together with the stored position lets a tapped cell be related to the rest of the list.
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

public class ProductGridAdapter extends RecyclerView.Adapter<ProductGridAdapter.ProductGridViewHolder> {

    private final Context context;
    private final ArrayList<ProductData> products;

    public ProductGridAdapter(Context context, ArrayList<ProductData> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public ProductGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(LayoutRes.item_product_grid_view, parent, false);
        return new ProductGridViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ProductGridViewHolder holder, int position) {
        ProductData product = products.get(position);
        // This mutates the shared ProductData, so the stored position follows the current adapter
        // position; after a reorder it is correct only once the row has been rebound.
        product.setProductPosition(position);
        holder.binding.setData(product);
        // The handler keeps a reference to the list rather than a single item, which is why the
        // position is stored on the product just before.
        holder.binding.setHandler(new ProductPageHandler(products));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    static class ProductGridViewHolder extends RecyclerView.ViewHolder {

        private ProductGridItemBinding binding;

        private ProductGridViewHolder(View itemView) {
            super(itemView);
            // The generic bind return is assigned straight to the typed field; it holds only
            // because the cell layout produces a ProductGridItemBinding.
            binding = DataBindingUtil.bind(itemView);
        }

    }
}
