/*
 * Shows a mixed list in which each element decides its own row. A DownloadsList gets
 * item_my_downloads with a DownloadableProductHandler, and anything else gets item_order with
 * OrderActions. getItemViewType and onBindViewHolder make the same instanceof test, so the layout
 * that was inflated matches the binding that is cast.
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
import com.lorvilia.mobikul.actions.OrderActions;
import com.lorvilia.mobikul.binding.ItemMyDownloadsBinding;
import com.lorvilia.mobikul.binding.ItemOrderBinding;
import com.lorvilia.mobikul.handler.DownloadableProductHandler;
import com.lorvilia.mobikul.model.customer.downloadable.DownloadsList;
import com.lorvilia.mobikul.model.customer.order.OrderList;

import java.util.List;

/**
 * Rows of the customer's orders (item_order) and of the customer's bought downloads
 * (item_my_downloads): each item gets the row its type calls for.
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {

    private static final int TYPE_ORDER = 1;
    private static final int TYPE_DOWNLOAD = 2;

    private final Context context;
    /**
     * Untyped so one adapter can serve both order and download lists. Every element must be a
     * DownloadsList or an OrderList.
     */
    private final List<?> items;

    public OrderAdapter(Context context, List<?> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Any element that is not a DownloadsList counts as an order, including null.
        return items.get(position) instanceof DownloadsList ? TYPE_DOWNLOAD : TYPE_ORDER;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(viewType == TYPE_DOWNLOAD ? LayoutRes.item_my_downloads : LayoutRes.item_order, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof DownloadsList) {
            ItemMyDownloadsBinding binding = (ItemMyDownloadsBinding) holder.binding;
            binding.setData((DownloadsList) item);
            // A new handler is made per bind, built from the adapter's context alone.
            binding.setHandler(new DownloadableProductHandler(context));
            binding.executePendingBindings();
        } else {
            // Both the binding and the item are cast, so an element that is neither a
            // DownloadsList nor an OrderList fails here.
            ItemOrderBinding binding = (ItemOrderBinding) holder.binding;
            binding.setData((OrderList) item);
            binding.setHandler(new OrderActions(context));
            binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class OrderViewHolder extends RecyclerView.ViewHolder {

        private final ViewDataBinding binding;

        private OrderViewHolder(View v) {
            super(v);
            // bind returns whichever binding class matches the inflated layout, and the casts in
            // onBindViewHolder rely on that.
            binding = DataBindingUtil.bind(v);
        }
    }
}
