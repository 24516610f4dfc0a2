/*
 * Shows one item of the offline cart and forwards a tap on its delete icon to the presenter.
 * setData and setHandler store their values, mark dirty bits and request a rebind. executeBindings
 * fills the texts when the data bit or full-invalidation bit is set. It attaches the delete
 * listener only on the full pass. The item is not observed, so editing it in place changes nothing
 * until setData is called again.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.actions.OfflineCartPresenter;
import com.lorvilia.mobikul.model.offlineCart.OfflineCartItem;

import app.click.ItemClickListener;

/**
 * Binds one offline cart row: product name, quantity, the store's message and the delete button.
 * Dirty bits: 1 data, 2 handler, 4 full invalidation.
 */
public class ItemOfflineCartBinding extends ViewDataBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView productNameText;
    @NonNull
    private final TextView qtyText;
    @NonNull
    private final TextView messageText;
    @NonNull
    private final ImageView deleteButton;
    // variables
    @Nullable
    protected OfflineCartItem mData;
    @Nullable
    protected OfflineCartPresenter mHandler;
    // values
    private long mDirtyFlags = -1;
    // listeners
    @NonNull
    private final View.OnClickListener deleteListener;

    public ItemOfflineCartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five bound views are mapped. No ids are passed, so only the tagged views end up in the
        // array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    private ItemOfflineCartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 0 means no observable slots: only the two setters trigger rebinds.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.productNameText = (TextView) bindings[1];
        this.productNameText.setTag(null);
        this.qtyText = (TextView) bindings[2];
        this.qtyText.setTag(null);
        this.messageText = (TextView) bindings[3];
        this.messageText.setTag(null);
        this.deleteButton = (ImageView) bindings[4];
        this.deleteButton.setTag(null);
        setRootTag(root);
        // listeners
        deleteListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void setData(@Nullable OfflineCartItem data) {
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    public void setHandler(@Nullable OfflineCartPresenter handler) {
        // Read only in onItemClick.
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OfflineCartItem data = mData;
        // 0x5 is the data bit or full invalidation; setting only the handler leaves the texts
        // alone.
        if ((dirtyFlags & 0x5L) != 0 && data != null) {
            productNameText.setText(data.getProductName());
            // The quantity is passed as the format argument of the qty string resource, so the
            // layout shows the formatted text, not the raw number.
            qtyText.setText(getRoot().getResources().getString(R.string.offline_cart_qty_X, data.getQty()));
            messageText.setText(data.getMessage());
            // A row still waiting for the sync has no message.
            messageText.setVisibility(data.getMessage() == null || data.getMessage().isEmpty() ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set once on the full pass; the listener reads the handler and item only when tapped.
            deleteButton.setOnClickListener(deleteListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // The item is read at tap time, so a recycled row reports the item it currently shows.
        OfflineCartPresenter handler = mHandler;
        if (handler != null) {
            handler.onDeleteItemClick(view, mData);
        }
    }
}
