/*
 * Binds each FeaturedCategory of the given list to an item_featured_category row, creating a new
 * CategoryNavigator as the row's handler on every bind. The list is kept by reference, so its size
 * at each call decides the row count.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.actions.CategoryNavigator;
import com.lorvilia.mobikul.binding.ItemFeaturedCategoryBinding;
import com.lorvilia.mobikul.model.catalog.FeaturedCategory;

import java.util.List;

/**
 * The home page's featured categories, one item_featured_category each.
 */
public class FeaturedCategoryAdapter extends RecyclerView.Adapter<FeaturedCategoryAdapter.FeaturedCategoryViewHolder> {

    private final Context context;
    private final List<FeaturedCategory> items;

    public FeaturedCategoryAdapter(Context context, List<FeaturedCategory> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public FeaturedCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutRes.item_featured_category, parent, false);
        return new FeaturedCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FeaturedCategoryViewHolder holder, int position) {
        holder.binding.setData(items.get(position));
        // A new navigator is made per bind; it takes no arguments, so nothing row-specific is
        // passed to it here.
        holder.binding.setHandler(new CategoryNavigator());
        // Applied at once so a recycled row shows its new category immediately.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class FeaturedCategoryViewHolder extends RecyclerView.ViewHolder {

        private final ItemFeaturedCategoryBinding binding;

        private FeaturedCategoryViewHolder(View itemView) {
            super(itemView);
            // bind returns the binding generated for the inflated layout; the field's type
            // requires it to be ItemFeaturedCategoryBinding.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
