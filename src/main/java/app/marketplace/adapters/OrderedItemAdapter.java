/*
 * Shows ordered items in a RecyclerView, binding each OrderedItem into an item_seller_ordered_item
 * row with no click handler. The holder creates its binding once from the inflated view, and every
 * bind only swaps the item and flushes.
 */
package app.marketplace.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.seller.binding.ModelBaseBinding;

import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.model.OrderedItem;

import java.util.List;

public class OrderedItemAdapter extends RecyclerView.Adapter<OrderedItemAdapter.OrderedItemViewHolder> {

    private final Context context;
    private final List<OrderedItem> items;

    public OrderedItemAdapter(Context context, List<OrderedItem> items) {

        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(OrderedItemViewHolder holder, int position) {

        OrderedItem item = items.get(position);
        holder.binding.setItem(item);
        // Forces bindings immediately so a recycled row never briefly shows the previous item's
        // values.
        holder.binding.executePendingBindings();
    }

    @Override
    public OrderedItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.item_seller_ordered_item, parent, false);
        return new OrderedItemViewHolder(v);
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    /**
     * Public, unlike the holders nested in the other adapters here, so code outside the package
     * can name this holder type.
     */
    public static class OrderedItemViewHolder extends RecyclerView.ViewHolder {

        private final ModelBaseBinding binding;

        public OrderedItemViewHolder(View v) {

            super(v);
            binding = DataBindingUtil.bind(v);
        }
    }
}
