/*
 * Shows the products of an order, one row per order item, from a single layout. The holder binds
 * its view once at creation, and onBindViewHolder only swaps in the item for the row's position
 * and flushes the bindings. No click handler is attached, so the rows are display-only.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.LayoutRes;
import com.lorvilia.mobikul.binding.OrderItemInfoBinding;
import com.lorvilia.mobikul.model.customer.order.OrderItem;

import java.util.List;

public class OrderItemAdapter extends RecyclerView.Adapter<OrderItemAdapter.OrderItemViewHolder> {

    private final Context context;
    private final List<OrderItem> items;

    public OrderItemAdapter(Context context, List<OrderItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public OrderItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(LayoutRes.item_order_product_info, parent, false);
        return new OrderItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderItemViewHolder holder, int position) {
        OrderItem item = items.get(position);
        holder.binding.setData(item);
        // Flushed immediately so the row shows the new item before it is drawn, which matters when
        // a recycled row is reused.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class OrderItemViewHolder extends RecyclerView.ViewHolder {

        private final OrderItemInfoBinding binding;

        private OrderItemViewHolder(View v) {
            super(v);
            // Binding happens once per inflated view; later binds reuse this object instead of
            // looking views up again.
            binding = (OrderItemInfoBinding) DataBindingUtil.bind(v);
        }

    }
}
