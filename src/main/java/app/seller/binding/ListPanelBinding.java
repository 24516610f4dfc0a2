/*
 * Abstract base for a panel layout with three LinearLayouts and a RecyclerView. It keeps a
 * CreditMemoDetailData model and an ActionDialogHandler, which subclasses store through the
 * abstract setters. The constructor only passes setup to ViewDataBinding and publishes the views
 * as final fields.
 */
package app.seller.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikulmp.handler.ActionDialogHandler;
import com.lorvilia.mobikulmp.model.CreditMemoDetailData;

public abstract class ListPanelBinding extends ViewDataBinding {
    public final LinearLayout layoutOne;
    public final RecyclerView recyclerView;
    public final LinearLayout layoutTwo;
    public final LinearLayout layoutThree;
    protected CreditMemoDetailData model;
    protected ActionDialogHandler handler;

    /**
     * Parameters map in order: WebviewOne to layoutOne, WebView2 to layoutTwo and History to
     * layoutThree.
     */
    protected ListPanelBinding(Object localDataBinding, View root, int localFieldCount,
                               LinearLayout WebviewOne, RecyclerView recyclerView,
                               LinearLayout WebView2, LinearLayout History) {
        super(localDataBinding, root, localFieldCount);
        this.layoutOne = WebviewOne;
        this.recyclerView = recyclerView;
        this.layoutTwo = WebView2;
        this.layoutThree = History;
    }

    public abstract void setHandler(ActionDialogHandler handler);

    public abstract void setModel(CreditMemoDetailData model);
}
