/*
 * Abstract binding base for a credit memo layout with an items list. It exposes four views, three
 * LinearLayout containers and a RecyclerView, as public finals assigned once in the constructor.
 * It also holds an InvoiceDetailData details model and a RemoveDialogHandler that subclasses set
 * through the abstract setters.
 */
package app.seller.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikulmp.handler.RemoveDialogHandler;
import com.lorvilia.mobikulmp.model.InvoiceDetailData;

public abstract class CreditMemoItemsBinding extends ViewDataBinding {

    protected InvoiceDetailData detailsModel;

    protected RemoveDialogHandler detailsHandler;

    /**
     * Stores the views a subclass has already looked up before calling this constructor. The
     * fields are final, so they cannot be reassigned for the life of the binding.
     */
    protected CreditMemoItemsBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout creditMemoDetailsItemsContainer, LinearLayout creditMemoDetailsTotalsContainer, LinearLayout creditMemoDisplayDetailsContainer, RecyclerView creditMemoDetailsItemsRv) {
        super(bindingComponent, root, localFieldCount);
        this.creditMemoDetailsItemsContainer = creditMemoDetailsItemsContainer;
        this.creditMemoDetailsTotalsContainer = creditMemoDetailsTotalsContainer;
        this.creditMemoDisplayDetailsContainer = creditMemoDisplayDetailsContainer;
        this.creditMemoDetailsItemsRv = creditMemoDetailsItemsRv;
    }
    public final LinearLayout creditMemoDetailsItemsContainer;
    public final LinearLayout creditMemoDetailsTotalsContainer;
    public final LinearLayout creditMemoDisplayDetailsContainer;
    public final RecyclerView creditMemoDetailsItemsRv;
    public abstract void setDetailsModel(InvoiceDetailData detailsModel);

    public abstract void setDetailsHandler(RemoveDialogHandler detailsHandler);
}
