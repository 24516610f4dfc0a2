/*
 * Binds one seller order row. setItem and setHandler set dirty bits and request a rebind, and
 * executeBindings then copies the item's product name and quantity into two text views and
 * attaches one click listener. A click goes through an ItemClickListener back to onItemClick,
 * which calls the handler's product action. No field is observed, so only the setters and
 * invalidateAll cause a rebind.
 */
package app.seller.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.click.ItemClickListener;
import com.lorvilia.mobikulmp.handler.OrderProductHandler;
import com.lorvilia.mobikulmp.model.SellerOrderItem;

public class SellerItemBinding extends SellerItemBaseBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Bit 0x1 is the handler, 0x2 the item and 0x4 the full refresh; the starting value of -1
     * keeps the binding pending until the first bind.
     */
    private long dirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * With no ID map, the three views come from mapBindings indexes 0 to 2.
     */
    private static final SparseIntArray viewsWithIds = null;

    private final LinearLayout itemLayout;
    private final TextView titleView;
    private final TextView subtitleView;

    private final View.OnClickListener itemClickListener;

    public SellerItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    @Override
    public void setHandler(OrderProductHandler handler) {
        // The handler is shown in no view, so bit 0x1 only schedules a rebind; onItemClick reads
        // the handler when clicked.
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
        OrderProductHandler handler;
        SellerOrderItem item;
        String quality = null;
        String name = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        handler = this.handler;
        item = this.item;

        // Mask 0x6 covers an item change or a full refresh; a null item leaves both texts null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (item != null) {
                quality = item.quantity;
                name = item.productName;
            }
        }
        // Only invalidateAll sets 0x4, so the listener is attached on the first bind rather than
        // on each item change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.itemLayout.setOnClickListener(this.itemClickListener);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, name);
            TextViewBindingAdapter.setText(this.subtitleView, quality);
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private SellerItemBinding(DataBindingComponent bindingComponent, View root, Object traceBinding[]) {
        // A local field count of 0 means nothing is observed, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);
        this.itemLayout = (LinearLayout) traceBinding[0];
        this.itemLayout.setTag(null);
        this.titleView = (TextView) traceBinding[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) traceBinding[2];
        this.subtitleView.setTag(null);
        setRootTag(root);
        itemClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setItem(SellerOrderItem SellerOrderItem) {
        this.item = SellerOrderItem;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int location, View view) {
        OrderProductHandler handler = this.handler;
        if (handler != null) {
            handler.onProductClick();
        }
    }
}
