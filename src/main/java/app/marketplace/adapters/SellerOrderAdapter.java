/*
 * Shows seller orders in a RecyclerView, each order row holding a container with one child row per
 * ordered product. onBindViewHolder first empties itemsContainer. It then inflates
 * item_seller_order_product for each SellerOrderItem, with an OrderProductHandler tied to that
 * item, and finally binds the order itself with a SellerOrderHandler.
 */
package app.marketplace.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.seller.binding.SellerItemBaseBinding;
import app.seller.binding.OrderItemBaseBinding;

import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.handler.OrderProductHandler;
import com.lorvilia.mobikulmp.handler.SellerOrderHandler;
import com.lorvilia.mobikulmp.model.SellerOrderItem;
import com.lorvilia.mobikulmp.model.OrderSummaryData;

import java.util.List;

public class SellerOrderAdapter extends RecyclerView.Adapter<SellerOrderAdapter.SellerOrderViewHolder> {

    private final Context context;
    private final List<OrderSummaryData> orders;

    public SellerOrderAdapter(Context context, List<OrderSummaryData> orders) {

        this.context = context;
        this.orders = orders;
    }

    @Override
    public void onBindViewHolder(SellerOrderViewHolder holder, int position) {

        OrderSummaryData seller = orders.get(position);

        // Recycled holders keep the previous order's product rows; removing them first stops rows
        // from one order showing under another.
        if (holder.binding.itemsContainer.getChildCount() > 0) {
            holder.binding.itemsContainer.removeAllViews();
        }

        List<SellerOrderItem> items = seller.itemList;
        // A null or empty itemList leaves the container empty while the order summary is still
        // bound; e.g. two items give two child rows.
        if (null != items && items.size() != 0) {

            for (SellerOrderItem item : seller.itemList) {

                // attachToParent is true, so each product row is appended to itemsContainer in
                // list order.
                SellerItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_seller_order_product, holder.binding.itemsContainer, true);
                binding.setItem(item);
                binding.setHandler(new OrderProductHandler(context, item));
            }
        }

        holder.binding.setItem(seller);
        holder.binding.setHandler(new SellerOrderHandler());
        holder.binding.executePendingBindings();
    }

    @Override
    public SellerOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.item_seller_order, parent, false);
        return new SellerOrderViewHolder(v);
    }

    @Override
    public int getItemCount() {

        return orders.size();
    }

    static class SellerOrderViewHolder extends RecyclerView.ViewHolder {

        private final OrderItemBaseBinding binding;

        private SellerOrderViewHolder(View v) {

            super(v);
            binding = DataBindingUtil.bind(v);
        }
    }
}
