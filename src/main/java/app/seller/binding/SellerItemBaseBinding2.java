package app.seller.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikulmp.handler.SellerNavigator2;
import com.lorvilia.mobikulmp.model.SellerSummaryData;

/**
 * Base for a seller row binding that holds the seller summary and navigator. It exposes no views,
 * and subclasses implement both setters.
 */
public abstract class SellerItemBaseBinding2 extends ViewDataBinding {

    protected SellerSummaryData sellerItem;
    protected SellerNavigator2 itemHandler;

    protected SellerItemBaseBinding2(Object component, View root, int localFieldCount
    ) {
        super(component, root, localFieldCount);
    }

    public abstract void setItemHandler(SellerNavigator2 ItemHandler);

    public abstract void setSellerItem(SellerSummaryData SellerItem);

}
