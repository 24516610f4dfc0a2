/*
 * Abstract binding base for one seller card on the marketplace landing page. It exposes a
 * RecyclerView passed in by the subclass and holds two bindable properties, a
 * SellerCollectionNavigator handler and the seller's data, whose setters subclasses implement.
 */
package app.seller.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikulmp.handler.SellerCollectionNavigator;
import com.lorvilia.mobikulmp.model.MarketplaceLandingPageSellerData;

public abstract class ShopSellerBinding extends ViewDataBinding {

    @Bindable
    protected SellerCollectionNavigator mHandler;

    protected ShopSellerBinding(Object obj, View view, int i, RecyclerView recyclerView) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public final RecyclerView recyclerView;

    public abstract void setHandler(@Nullable SellerCollectionNavigator handler);

    @Bindable
    protected MarketplaceLandingPageSellerData mData;

    public abstract void setData(@Nullable MarketplaceLandingPageSellerData data);
}
