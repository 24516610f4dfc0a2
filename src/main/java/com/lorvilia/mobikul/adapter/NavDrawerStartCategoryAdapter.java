/*
 * Flattens the drawer's categories into parallel row and type lists at construction, each
 * top-level category followed by its direct children. getItemViewType reads the stored type, and
 * onCreateViewHolder chooses the category or subcategory layout from it. onBindViewHolder casts
 * the binding by that same type and gives every row a CategoryClickHandler with mode 1.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.actions.CategoryClickHandler;
import com.lorvilia.mobikul.binding.ItemDrawerStartCategoryBinding;
import com.lorvilia.mobikul.binding.ItemDrawerStartSubcategoryBinding;
import com.lorvilia.mobikul.model.catalog.SubCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * The start drawer's categories: each category (item_drawer_start_category) followed by its
 * sub-categories (item_drawer_start_subcategory).
 */
public class NavDrawerStartCategoryAdapter extends RecyclerView.Adapter<NavDrawerStartCategoryAdapter.CategoryViewHolder> {

    /**
     * Used both as stored row types and as view types. onCreateViewHolder tests only for
     * TYPE_SUBCATEGORY, so any other value gets the category layout.
     */
    private static final int TYPE_CATEGORY = 0;
    private static final int TYPE_SUBCATEGORY = 1;

    private final Context context;
    /**
     * Filled only in the constructor, index by index with rowTypes, so both lists always have the
     * same length.
     */
    private final List<SubCategory> rows = new ArrayList<>();
    private final List<Integer> rowTypes = new ArrayList<>();

    public NavDrawerStartCategoryAdapter(Context context, List<SubCategory> categories) {
        this.context = context;
        // Unlike CategoryAdapter, a category always gets its own row even when it has no children.
        // For example, [A with child A1; B with none] gives rows A, A1, B with types 0, 1, 0.
        for (SubCategory category : categories) {
            rows.add(category);
            rowTypes.add(TYPE_CATEGORY);
            // A null child list is skipped, and children's own children are never added.
            if (category.getChildren() != null) {
                for (SubCategory child : category.getChildren()) {
                    rows.add(child);
                    rowTypes.add(TYPE_SUBCATEGORY);
                }
            }
        }
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view;
        if (viewType == TYPE_SUBCATEGORY) {
            view = layoutInflater.inflate(LayoutRes.item_drawer_start_subcategory, parent, false);
        } else {
            view = layoutInflater.inflate(LayoutRes.item_drawer_start_category, parent, false);
        }
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        SubCategory category = rows.get(position);
        // The casts below depend on onCreateViewHolder having inflated the layout for this same
        // stored type.
        if (getItemViewType(position) == TYPE_SUBCATEGORY) {
            ((ItemDrawerStartSubcategoryBinding) holder.binding).setData(category);
            ((ItemDrawerStartSubcategoryBinding) holder.binding).setHandler(new CategoryClickHandler(context, 1));
        } else {
            ((ItemDrawerStartCategoryBinding) holder.binding).setData(category);
            ((ItemDrawerStartCategoryBinding) holder.binding).setHandler(new CategoryClickHandler(context, 1));
        }
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemViewType(int position) {
        return rowTypes.get(position);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {

        private final ViewDataBinding binding;

        private CategoryViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
