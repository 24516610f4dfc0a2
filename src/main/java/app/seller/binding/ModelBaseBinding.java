package app.seller.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikulmp.model.OrderedItem;

/**
 * Base for a binding whose only variable is an OrderedItem item.
 */
public abstract class ModelBaseBinding extends ViewDataBinding {

    protected OrderedItem item;

    protected ModelBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(OrderedItem item);
}
