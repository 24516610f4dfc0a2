/*
 * Abstract binding base for an order list layout. It exposes the container and RecyclerView views
 * and holds the model and handler fields that subclasses assign in their setters.
 */
package app.seller.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikulmp.handler.OrderDialogHandler;
import com.lorvilia.mobikulmp.model.OrderListModel;

public abstract class OrderListBaseBinding extends ViewDataBinding {

    public final LinearLayout orderContainer;
    public final RecyclerView orderRecyclerView;
    protected OrderListModel orderList;
    protected OrderDialogHandler orderHandler;

    protected OrderListBaseBinding(Object component, View root, int localFieldCount
            , LinearLayout orderContainer
            , RecyclerView orderRecyclerView) {
        super(component, root, localFieldCount);
        this.orderContainer = orderContainer;
        this.orderRecyclerView = orderRecyclerView;
    }

    public abstract void setOrderHandler(OrderDialogHandler OrderHandler);

    public abstract void setOrderList(OrderListModel OrderList);

    /**
     * Returns whatever setOrderList last stored, which is null before the first call.
     */
    public OrderListModel getOrderList() {
        return orderList;
    }
}
