/*
 * Base binding for a seller order row. It holds an OrderProductHandler and a SellerOrderItem in
 * protected fields, and each subclass must implement the two setters for them.
 */
package app.seller.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikulmp.handler.OrderProductHandler;
import com.lorvilia.mobikulmp.model.SellerOrderItem;

public abstract class SellerItemBaseBinding extends ViewDataBinding {

    protected OrderProductHandler handler;

    protected SellerOrderItem item;

    protected SellerItemBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setHandler(OrderProductHandler handler);

    public abstract void setItem(SellerOrderItem item);
}
