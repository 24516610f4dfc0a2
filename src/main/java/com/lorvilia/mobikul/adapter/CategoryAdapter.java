/*
 * Flattens a category tree one level deep into two parallel lists, rows and row types, and does
 * this once at construction. getItemViewType reads the stored type, and onCreateViewHolder picks
 * the heading or row layout from it. onBindViewHolder branches on the binding class instead. Only
 * child rows receive a CategoryClickHandler; heading rows are given data alone.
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
import com.lorvilia.mobikul.binding.ItemSubcategoryChildBinding;
import com.lorvilia.mobikul.binding.ItemSubcategoryParentBinding;
import com.lorvilia.mobikul.model.catalog.SubCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * The sub-category list. A category with children of its own is shown as a heading
 * (item_subcategory_parent) followed by its children; every other category is a row
 * (item_subcategory_child) that opens it when tapped.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    private static final int TYPE_PARENT = 1;
    private static final int TYPE_CHILD = 2;

    private final Context context;
    /**
     * Filled only in the constructor, always together with rowTypes, so index i of rowTypes is the
     * type of the category at index i here.
     */
    private final List<SubCategory> rows = new ArrayList<>();
    private final List<Integer> rowTypes = new ArrayList<>();

    public CategoryAdapter(Context context, List<SubCategory> categories) {
        this.context = context;
        for (SubCategory category : categories) {
            // Null and empty children both count as having no children. For example, [A with
            // children A1 and A2; B with none] becomes rows A, A1, A2, B with types 1, 2, 2, 2.
            if (category.getChildren() != null && category.getChildren().size() > 0) {
                rows.add(category);
                rowTypes.add(TYPE_PARENT);
                // Only direct children are expanded. If A1 has children of its own, they get no
                // rows.
                for (SubCategory child : category.getChildren()) {
                    rows.add(child);
                    rowTypes.add(TYPE_CHILD);
                }
            } else {
                rows.add(category);
                rowTypes.add(TYPE_CHILD);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the type recorded at construction, so the type of a position never changes while
        // this adapter lives.
        return rowTypes.get(position);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(viewType == TYPE_PARENT ? LayoutRes.item_subcategory_parent : LayoutRes.item_subcategory_child, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        // Heading bindings get no handler from this adapter; only child rows are wired to a click
        // handler.
        if (holder.binding instanceof ItemSubcategoryParentBinding) {
            ((ItemSubcategoryParentBinding) holder.binding).setData(rows.get(position));
        } else {
            ((ItemSubcategoryChildBinding) holder.binding).setData(rows.get(position));
            // Mode 0: a leaf's "All ..." name loses its prefix as the list title.
            ((ItemSubcategoryChildBinding) holder.binding).setHandler(new CategoryClickHandler(context, 0));
        }
        holder.binding.executePendingBindings();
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
