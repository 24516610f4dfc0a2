/*
 * Abstract binding base that holds three variables for a credit memo layout: an OrderLabels item
 * model, a CreditMemoNavigator click handler and a CreditMemo totals model. A concrete subclass
 * implements each abstract setter to store its value and refresh the views.
 */
package app.seller.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikulmp.handler.CreditMemoNavigator;
import com.lorvilia.mobikulmp.model.CreditMemo;
import com.lorvilia.mobikulmp.model.OrderLabels;

public abstract class CreditMemoDataBinding extends ViewDataBinding {

    protected OrderLabels itemModel;

    protected CreditMemoNavigator clickHandler;

    protected CreditMemo totalsModel;

    protected CreditMemoDataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setItemModel(OrderLabels itemModel);

    public abstract void setClickHandler(CreditMemoNavigator clickHandler);

    public abstract void setTotalsModel(CreditMemo totalsModel);
}
