/*
 * Lists the products shown on the checkout order review, one row per product, from a single
 * layout. Each holder binds its inflated view once, and each bind only sets the product for that
 * position and flushes the bindings. No handler is set, so the rows only display data and all text
 * comes from the layout's expressions.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.binding.OrderReviewProductBinding;
import com.lorvilia.mobikul.model.checkout.OrderReviewItemProduct;

import java.util.List;

public class OrderReviewProductAdapter extends RecyclerView.Adapter<OrderReviewProductAdapter.OrderReviewProductViewHolder> {

    private final Context context;
    private final List<OrderReviewItemProduct> items;

    public OrderReviewProductAdapter(Context context, List<OrderReviewItemProduct> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public OrderReviewProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(LayoutRes.item_order_review_product, parent, false);
        return new OrderReviewProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderReviewProductViewHolder holder, int position) {
        OrderReviewItemProduct item = items.get(position);
        // The item is looked up by adapter position, so the list must not change without notifying
        // the adapter or this get can go out of range.
        holder.binding.setData(item);
        // Pushes the new product into the views at once so a recycled row does not show stale data
        // while scrolling.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class OrderReviewProductViewHolder extends RecyclerView.ViewHolder {

        private final OrderReviewProductBinding binding;

        private OrderReviewProductViewHolder(View v) {
            super(v);
            // Cast to the concrete binding class, which relies on the inflated layout always being
            // the order review product row.
            binding = (OrderReviewProductBinding) DataBindingUtil.bind(v);

        }
    }
}
