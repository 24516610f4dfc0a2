/*
 * Binds catalog products to rows whose form depends on the layout manager of the RecyclerView the
 * adapter is attached to. onAttachedToRecyclerView stores that view so getItemViewType can inspect
 * its manager. onCreateViewHolder inflates the grid or list layout from the type. onBindViewHolder
 * does not read the type again; it tells the two row kinds apart by the binding class
 * DataBindingUtil produced for the inflated view. Every bind sets data and position and a new
 * ProductActionHandler that receives the same products list the adapter holds.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.actions.ProductActionHandler;
import com.lorvilia.mobikul.binding.ListLoaderBinding;
import com.lorvilia.mobikul.binding.ProductLoaderBinding;
import com.lorvilia.mobikul.model.catalog.ProductData;

import java.util.ArrayList;

/**
 * The products of the catalog screen. The view type follows the list's layout manager: 1 while it
 * is a single-column list (item_catalog_product_list), 2 while it is a grid
 * (item_catalog_product_grid), so switching the layout manager rebinds every row in the other
 * form. Each row gets its own ProductActionHandler over the whole list.
 */
public class CatalogProductAdapter extends RecyclerView.Adapter<CatalogProductAdapter.CatalogProductViewHolder> {

    private final Context context;
    /**
     * Kept by reference: getItemCount reads its size at each call, and every handler built in
     * onBindViewHolder receives this same list object.
     */
    private final ArrayList<ProductData> products;
    /**
     * Null until the adapter is attached, and getItemViewType then falls back to type 1.
     */
    private RecyclerView recyclerView;

    public CatalogProductAdapter(Context context, ArrayList<ProductData> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemViewType(int position) {
        // Before attachment, or with a manager that is not a GridLayoutManager such as a plain
        // LinearLayoutManager, every row is type 1, the list form.
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return 2;
        }
        return 1;
    }

    @Override
    public CatalogProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(viewType == 2 ? LayoutRes.item_catalog_product_grid : LayoutRes.item_catalog_product_list, parent, false);
        return new CatalogProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CatalogProductViewHolder holder, int position) {
        ProductData product = products.get(position);
        // The branch goes by the holder's binding class, not by viewType. ProductLoaderBinding
        // rows get handler mode 1 and every other binding is cast to ListLoaderBinding with mode
        // 2, so a layout producing a third binding class would fail that cast.
        if (holder.binding instanceof ProductLoaderBinding) {
            ProductLoaderBinding gridBinding = (ProductLoaderBinding) holder.binding;
            gridBinding.setData(product);
            // The position is captured at bind time. If the list changes without a rebind, this
            // row keeps its old index.
            gridBinding.setPosition(position);
            gridBinding.setHandler(new ProductActionHandler(context, products, gridBinding, 1));
        } else {
            ListLoaderBinding listBinding = (ListLoaderBinding) holder.binding;
            listBinding.setData(product);
            listBinding.setPosition(position);
            listBinding.setHandler(new ProductActionHandler(context, products, listBinding, 2));
        }
        // Applies the new values now rather than on the next frame, so a recycled row does not
        // briefly show the previous product.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    static class CatalogProductViewHolder extends RecyclerView.ViewHolder {

        private final ViewDataBinding binding;

        private CatalogProductViewHolder(View itemView) {
            super(itemView);
            // bind returns the generated class for whichever of the two layouts was inflated,
            // which is why the field is the common ViewDataBinding type.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
