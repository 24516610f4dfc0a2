/*
 * Shows a list of seller summaries, each row bound with its SellerSummaryData and a
 * SellerProfileNavigator built from the adapter's context. onCreateViewHolder inflates
 * item_seller_list and the holder keeps the binding. onBindViewHolder sets both variables and
 * flushes them.
 */
package app.marketplace.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.seller.binding.ItemSellerListBinding;

import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.handler.SellerProfileNavigator;
import com.lorvilia.mobikulmp.model.SellerSummaryData;

import java.util.List;

public class SellerListAdapter extends RecyclerView.Adapter<SellerListAdapter.SellerListViewHolder> {

    private final Context context;
    /**
     * Not copied; the adapter reads this list on every getItemCount and bind, so changes need a
     * notify call to show.
     */
    private final List<SellerSummaryData> sellers;

    public SellerListAdapter(Context context,List<SellerSummaryData> sellers) {

        this.context = context;
        this.sellers = sellers;
    }

    @Override
    public void onBindViewHolder(SellerListViewHolder holder, int position) {

        SellerSummaryData sellerData = sellers.get(position);
        holder.binding.setSellerItem(sellerData);
        // A new SellerProfileNavigator is created on each bind, taking the adapter's context.
        holder.binding.setItemHandler(new SellerProfileNavigator(context));
        holder.binding.executePendingBindings();
    }

    @Override
    public SellerListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.item_seller_list, parent, false);
        return new SellerListViewHolder(v);
    }

    @Override
    public int getItemCount() {

        return sellers.size();
    }

    static class SellerListViewHolder extends RecyclerView.ViewHolder {

        private final ItemSellerListBinding binding;

        private SellerListViewHolder(View v) {

            super(v);
            // The binding is created once per holder and reused across every later bind.
            binding = DataBindingUtil.bind(v);
        }
    }
}
