/*
 * Binds one order summary row. The order's summary, total and state, plus a title built from its
 * increment id, go into cached text views, and tapping the row container reports the increment id
 * to the handler. The item and handler setters set dirty bits and request a rebind;
 * executeBindings takes and clears those bits under a lock and updates views only for an item
 * change or a full rebind. Nothing inside the order object is observed, so edits to its fields
 * show only after setItem is called again.
 */
package app.seller.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.helper.BindingAdapterUtils;
import com.lorvilia.mobikulMP.R;
import com.lorvilia.mobikulmp.handler.SellerOrderHandler;
import com.lorvilia.mobikulmp.model.OrderSummaryData;

import app.click.ItemClickListener;

public class OrderHeaderBinding extends OrderItemBaseBinding implements ItemClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slot 5 of the bindings array, the product list container, is looked up by id and passed
        // to the base class as its items container.
        VIEW_IDS.put(R.id.product_list_container, 5);
    }

    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.TextView idText;
    @NonNull
    private final android.widget.TextView orderTotalText;
    @NonNull
    private final android.widget.TextView statusText;
    private final View.OnClickListener onClickContainer;

    // 0x1: handler changed, 0x4: item changed, 0x8: full rebind
    private long dirtyFlags = -1L;

    /**
     * mapBindings fills a 6-slot array from root, and slot 1 becomes the base class title view.
     */
    public OrderHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    /**
     * Bit 0x1 is never tested by executeBindings. The handler is read at click time, so a new one
     * takes effect on the next tap.
     */
    @Override
    public void setHandler(@Nullable SellerOrderHandler handler){
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SellerOrderHandler handler = this.handler;
        OrderSummaryData order = this.order;
        java.lang.String orderId = null;
        java.lang.String orderTotalValue = null;
        java.lang.String statusLabel = null;
        java.lang.String status = null;
        java.lang.String titleText = null;

        // 0xc covers an item change (0x4) and a full rebind (0x8). With a null order every text is
        // null, and the title is formatted with a null increment id.
        if ((dirtyFlags & 0xcL) != 0) {
            java.lang.String incrementId = null;
            if (order != null) {
                status = order.status;
                orderId = order.summary;
                statusLabel = order.state;
                incrementId = order.incrementId;
                orderTotalValue = order.orderTotal;
            }
            // getString formats the heading_order_id_X resource with the increment id as its
            // argument.
            titleText = titleView.getResources().getString(R.string.heading_order_id_X, incrementId);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.container.setOnClickListener(onClickContainer);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.idText, orderId);
            TextViewBindingAdapter.setText(this.orderTotalText, orderTotalValue);
            TextViewBindingAdapter.setText(this.statusText, statusLabel);
            // statusText shows the state text, while its background is chosen from the separate
            // status value.
            BindingAdapterUtils.setOrderStatusBackground(this.statusText, status);
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only 0x8. executeBindings treats this as both a full rebind and an item rebind, because
     * the 0xc test includes 0x8.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private OrderHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0, (LinearLayout) bindings[5], (TextView) bindings[1]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.idText = (TextView) bindings[2];
        this.idText.setTag(null);
        this.orderTotalText = (TextView) bindings[3];
        this.orderTotalText.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        onClickContainer = new ItemClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Stores the order without registering it as an observed field, so only calls to this setter
     * trigger a rebind.
     */
    @Override
    public void setItem(@Nullable OrderSummaryData item){
        this.order = item;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    /**
     * sourceId is ignored because only the container has a listener. A tap before both the handler
     * and the order are set does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        SellerOrderHandler handler = this.handler;
        OrderSummaryData order = this.order;
        if (handler != null && order != null) {
            handler.onClickOrder(view, order.incrementId);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
