/*
 * Shows marketplace landing-page sellers in a list where each seller row contains its own
 * horizontal product list. onBindViewHolder binds the seller and a SellerCollectionNavigator. It
 * then gives the row's inner RecyclerView a horizontal LinearLayoutManager and a new
 * MarketplaceProductAdapter over that seller's product list.
 */
package app.marketplace.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.seller.binding.ShopSellerBinding;

import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.handler.SellerCollectionNavigator;
import com.lorvilia.mobikulmp.model.MarketplaceLandingPageSellerData;

import java.util.List;

public class SellerLandingAdapter extends RecyclerView.Adapter<SellerLandingAdapter.SellerLandingViewHolder> {

    private final Context context;
    /**
     * Held by reference; getItemCount reads its size directly.
     */
    private final List<MarketplaceLandingPageSellerData> sellers;

    public SellerLandingAdapter(Context context, List<MarketplaceLandingPageSellerData> sellers) {
        this.context = context;
        this.sellers = sellers;
    }

    @Override
    public void onBindViewHolder(SellerLandingViewHolder holder, int position) {

        MarketplaceLandingPageSellerData seller = sellers.get(position);
        holder.binding.setData(seller);
        holder.binding.setHandler(new SellerCollectionNavigator(context));
        // Layout manager and adapter are replaced on every bind, so a recycled row never shows the
        // previous seller's products; the inner list is rebuilt from scratch each time.
        holder.binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // The product list is passed by reference, so the inner adapter works on the seller's own
        // list object.
        holder.binding.recyclerView.setAdapter(new MarketplaceProductAdapter(context, seller.getProductList()));
        holder.binding.executePendingBindings();
    }

    @Override
    public SellerLandingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.item_marketplace_landing_page_seller, parent, false);
        return new SellerLandingViewHolder(v);
    }

    @Override
    public int getItemCount() {

        return sellers.size();
    }

    static class SellerLandingViewHolder extends RecyclerView.ViewHolder {

        private ShopSellerBinding binding;

        private SellerLandingViewHolder(View v) {

            super(v);
            binding = DataBindingUtil.bind(v);
        }
    }
}
