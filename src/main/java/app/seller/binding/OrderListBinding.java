/*
 * Binds an order list layout to an OrderListModel and an OrderDialogHandler. The setters flag
 * changes in mDirtyFlags and request a rebind. executeBindings reads totalCount and lazyLoading
 * from the model and sets the visibility of the order container and the progress bar. The floating
 * action button's listener, attached on a full bind, sends clicks to onItemClick, which passes the
 * current model to the handler's showOrderDialog.
 */
package app.seller.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.handler.OrderDialogHandler;
import com.lorvilia.mobikulmp.model.OrderListModel;

import app.click.ItemClickListener;

public class OrderListBinding extends OrderListBaseBinding implements ItemClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // order_rv has an id but no bound expression; slot 4 of the five becomes the base class's
        // RecyclerView.
        sViewsWithIds.put(R.id.order_rv, 4);
    }

    /**
     * Bit 0x1 means orderList changed, 0x2 means orderHandler changed, and 0x4 means a full
     * rebind. All bits are set until the constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;
    private final FloatingActionButton floatingActionButtonOrderList;
    private final android.view.View.OnClickListener floatingActionButtonOrderListAction;
    private final ProgressBar progressBar;
    private final FrameLayout rootFrame;

    public OrderListBinding(DataBindingComponent bindingComponent,
                            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OrderListBinding(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // One observable slot, index 0, which setOrderList uses for the model.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
        this.orderContainer.setTag(null);
        this.floatingActionButtonOrderList = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3];
        this.floatingActionButtonOrderList.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        // listeners
        this.floatingActionButtonOrderListAction = new ItemClickListener(this, 1);
        // invalidate all
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setOrderHandler(OrderDialogHandler OrderHandler) {
        // A handler change sets only 0x2, which updates no view; onItemClick reads this field
        // directly when a click happens.
        this.orderHandler = OrderHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setOrderList(OrderListModel OrderList) {
        // Observes the model in slot 0, so a change notification with field id 0 sets 0x1 and
        // causes a rebind.
        updateRegistration(0, OrderList);
        this.orderList = OrderList;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOrderList((OrderListModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOrderList(OrderListModel targetOrderListData, int fieldId) {
        // Notifications with any other field id are ignored and request no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes made during the pass
        // schedule a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int totalCountActionInt = 0;
        boolean isLazyLoadingBoolean = false;
        int isLazyLoadingInt = 0;
        boolean isTotalCountZeroBoolean = false;
        int isActionInt = 0;
        com.lorvilia.mobikulmp.handler.OrderDialogHandler orderHandler = this.orderHandler;
        com.lorvilia.mobikulmp.model.OrderListModel orderList = this.orderList;

        // A null orderList leaves totalCount at 0 and lazyLoading false, so the container is
        // VISIBLE and the progress bar is GONE.
        if ((dirtyFlags & 0x5L) != 0) {


            if (orderList != null) {
                // read orderList.totalCount
                totalCountActionInt = orderList.totalCount;
                // read orderList.lazyLoading
                isLazyLoadingBoolean = orderList.lazyLoading;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= (isLazyLoadingBoolean) ? 0x40l : 0x20l;
            }


            // read orderList.lazyLoading ? View.VISIBLE : View.GONE
            isLazyLoadingInt = ((isLazyLoadingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read orderList.totalCount == 0
            isTotalCountZeroBoolean = (totalCountActionInt) == (0);

            if ((dirtyFlags & 0x5L) != 0) {
                if (isTotalCountZeroBoolean) {
                    dirtyFlags |= 0x10l;
                } else {
                    dirtyFlags |= 0x8l;
                }
            }

            // read orderList.totalCount == 0 ? View.VISIBLE : View.GONE
            isActionInt = ((isTotalCountZeroBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5l) != 0) {

            // For example, totalCount 0 makes the container VISIBLE and totalCount 12 makes it
            // GONE, so the container shows only when there are no orders.
            this.orderContainer.setVisibility(isActionInt);
            this.progressBar.setVisibility(isLazyLoadingInt);
        }
        // The click listener is attached only on a full rebind, not on model updates.
        if ((dirtyFlags & 0x4l) != 0) {

            this.floatingActionButtonOrderList.setOnClickListener(floatingActionButtonOrderListAction);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // sourceId is not checked because this binding has only one listener. orderList is passed
        // as it is, possibly null, and without a handler the click does nothing.
        OrderDialogHandler handler = this.orderHandler;
        OrderListModel orderList = this.orderList;
        if (handler != null) {
            handler.showOrderDialog(orderList);
        }
    }
}
