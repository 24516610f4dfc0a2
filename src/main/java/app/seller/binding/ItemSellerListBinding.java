/*
 * Defines the seller-row binding contract: two protected fields hold the current seller summary
 * and navigator, which the subclass fills through the abstract setters and reads when it binds and
 * handles clicks.
 */
package app.seller.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikulmp.handler.SellerProfileNavigator;
import com.lorvilia.mobikulmp.model.SellerSummaryData;

/**
 * Base for a seller row binding that holds the seller summary and navigator. It exposes no views,
 * and subclasses implement both setters.
 */
public abstract class ItemSellerListBinding extends ViewDataBinding {

    protected SellerSummaryData sellerItem;
    protected SellerProfileNavigator itemHandler;

    /**
     * Passes the component, root view and observed-field count unchanged to ViewDataBinding.
     */
    protected ItemSellerListBinding(Object component, View root, int localFieldCount
    ) {
        super(component, root, localFieldCount);
    }

    public abstract void setItemHandler(SellerProfileNavigator ItemHandler);

    public abstract void setSellerItem(SellerSummaryData SellerItem);

}
