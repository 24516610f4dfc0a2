/*
 * Package-private adapter that shows a seller's products, one row per SellerProduct, each bound
 * with a ProductNavigator handler. SellerLandingAdapter creates one for each seller row and places
 * it in a horizontal list. The list passed in is held by reference and sized directly from it.
 */
package app.marketplace.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.seller.binding.SellerBannerBinding;

import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.handler.ProductNavigator;
import com.lorvilia.mobikulmp.model.SellerProduct;

import java.util.List;

class MarketplaceProductAdapter extends RecyclerView.Adapter<MarketplaceProductAdapter.MarketplaceProductViewHolder> {

    private final Context context;
    private final List<SellerProduct> items;

    MarketplaceProductAdapter(Context context, List<SellerProduct> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(MarketplaceProductViewHolder holder, int position) {

        SellerProduct sellerProduct = items.get(position);
        // Data and handler are set before executePendingBindings, so a recycled row reflects this
        // product immediately.
        holder.binding.setData(sellerProduct);
        holder.binding.setHandler(new ProductNavigator(context));
        holder.binding.executePendingBindings();
    }

    @Override
    public MarketplaceProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.item_marketplace_landing_page_seller_product, parent, false);
        return new MarketplaceProductViewHolder(v);
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    static class MarketplaceProductViewHolder extends RecyclerView.ViewHolder {

        private SellerBannerBinding binding;

        /**
         * Private constructor, yet the enclosing adapter can still call it because nested-class
         * members are accessible within the top-level class.
         */
        private MarketplaceProductViewHolder(View v) {

            super(v);
            binding = DataBindingUtil.bind(v);
        }
    }
}
