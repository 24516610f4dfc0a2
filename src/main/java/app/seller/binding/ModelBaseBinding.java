package app.seller.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikulmp.model.OrderItem2;

/**
 * Base for a binding whose only variable is an OrderItem2 item.
 */
public abstract class ModelBaseBinding extends ViewDataBinding {

    protected OrderItem2 item;

    protected ModelBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(OrderItem2 item);
}
