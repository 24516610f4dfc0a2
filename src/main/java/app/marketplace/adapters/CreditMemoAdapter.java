/*
 * Shows credit memos in a RecyclerView, binding each memo as the totals model alongside one shared
 * OrderLabels object and a click handler. onCreateViewHolder inflates item_credit_memo and the
 * holder binds it through data binding. onBindViewHolder then sets the three variables and flushes
 * them.
 */
package app.marketplace.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.seller.binding.CreditMemoDataBinding;

import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.handler.CreditMemoNavigator;
import com.lorvilia.mobikulmp.model.CreditMemo;
import com.lorvilia.mobikulmp.model.OrderLabels;

import java.util.List;

public class CreditMemoAdapter extends RecyclerView.Adapter<CreditMemoAdapter.CreditMemoViewHolder> {

    private final Context context;
    private final List<CreditMemo> items;
    /**
     * The same labels object is bound into every row; only the totals model differs per position.
     */
    private final OrderLabels order;

    public CreditMemoAdapter(Context context, List<CreditMemo> items, OrderLabels order) {

        this.context = context;
        this.items = items;
        this.order = order;
    }

    @Override
    public void onBindViewHolder(CreditMemoViewHolder holder, int position) {

        CreditMemo creditMemo = items.get(position);
        holder.binding.setTotalsModel(creditMemo);
        holder.binding.setItemModel(order);
        // A fresh CreditMemoNavigator built from the adapter's context is created on each bind.
        holder.binding.setClickHandler(new CreditMemoNavigator(context));
        holder.binding.executePendingBindings();
    }

    @Override
    public CreditMemoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.item_credit_memo, parent, false);
        return new CreditMemoViewHolder(v);
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    static class CreditMemoViewHolder extends RecyclerView.ViewHolder {

        private final CreditMemoDataBinding binding;

        public CreditMemoViewHolder(View v) {

            super(v);
            // Binds the already-inflated view once, so each later bind only swaps variables on
            // this binding.
            binding = DataBindingUtil.bind(v);
        }
    }
}
