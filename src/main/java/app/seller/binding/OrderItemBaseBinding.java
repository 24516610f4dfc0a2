/*
 * Abstract base for order row bindings. It holds the order and handler that subclasses bind,
 * declares their setters, and keeps the two views that each subclass passes up from its mapped
 * view array.
 */
package app.seller.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class OrderItemBaseBinding extends ViewDataBinding {

    // variables
    protected com.lorvilia.mobikulmp.model.OrderSummaryData order;
    protected com.lorvilia.mobikulmp.handler.SellerOrderHandler handler;

    /**
     * Runs the ViewDataBinding constructor first, then stores the two views the subclass supplies.
     */
    protected OrderItemBaseBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout itemsContainer, TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.itemsContainer = itemsContainer;
        this.titleView = titleView;
    }

    public abstract void setItem(@Nullable com.lorvilia.mobikulmp.model.OrderSummaryData order);

    public abstract void setHandler(@Nullable com.lorvilia.mobikulmp.handler.SellerOrderHandler handler);

    // views
    @NonNull
    public final android.widget.LinearLayout itemsContainer;
    @NonNull
    public final android.widget.TextView titleView;
}
