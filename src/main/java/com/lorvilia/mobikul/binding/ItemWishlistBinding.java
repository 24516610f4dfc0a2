/*
 * Shows a wishlist item's name and price, and routes two taps, on the row and on its remove
 * button, to a WishlistItemActions handler. Both listeners are ItemClickListener instances that
 * call onItemClick with ids 1 and 2, and that id picks the handler method. The setters set bits 1
 * (item) and 2 (handler). executeBindings writes the texts on bit 1 or 4 and attaches the
 * listeners only on bit 4. getData gives callers the item currently stored.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.actions.WishlistItemActions;
import com.lorvilia.mobikul.model.customer.wishlist.WishlistItemData;

import app.click.ItemClickListener;

/**
 * Binds one wishlist row: a tap on the row opens the product, the remove button takes it off the
 * wishlist. Dirty bits: 1 data, 2 handler, 4 full invalidation.
 */
public class ItemWishlistBinding extends ViewDataBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView priceText;
    @NonNull
    private final Button removeButton;
    // variables
    @Nullable
    protected WishlistItemData mData;
    @Nullable
    protected WishlistItemActions mHandler;
    // values
    private long mDirtyFlags = -1;
    // listeners
    @NonNull
    private final View.OnClickListener rowClickListener;
    @NonNull
    private final View.OnClickListener removeClickListener;

    public ItemWishlistBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the row, 1 the name, 2 the price, 3 the remove button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemWishlistBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.priceText = (TextView) bindings[2];
        this.priceText.setTag(null);
        this.removeButton = (Button) bindings[3];
        this.removeButton.setTag(null);
        setRootTag(root);
        // listeners
        rowClickListener = new ItemClickListener(this, 1);
        // Ids 1 and 2 are the sourceId values that onItemClick switches on; changing either one
        // needs the matching case changed too.
        removeClickListener = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 matches both masks in executeBindings, so the texts and both listeners are set
            // up.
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

    public void setData(@Nullable WishlistItemData data) {
        this.mData = data;
        synchronized (this) {
            // For example, a pending 4 becomes 5, which the 0x5 data mask still matches.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Nullable
    public WishlistItemData getData() {
        return mData;
    }

    public void setHandler(@Nullable WishlistItemActions handler) {
        // Read only in onItemClick.
        this.mHandler = handler;
        synchronized (this) {
            // Bit 2 is in neither mask, so a handler-only change redraws nothing.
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
        WishlistItemData data = mData;
        // 0x5 is data (1) plus full invalidation (4). With no item, both texts keep their old
        // values.
        if ((dirtyFlags & 0x5L) != 0 && data != null) {
            nameText.setText(data.getName());
            // The price string is shown exactly as the item gives it; no formatting happens here.
            priceText.setText(data.getPrice());
        }
        // The listeners are attached only on a full invalidation and are then kept across data
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {
            rootLayout.setOnClickListener(rowClickListener);
            removeButton.setOnClickListener(removeClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        WishlistItemActions handler = mHandler;
        // Without a handler, taps are dropped.
        if (handler == null) {
            return;
        }
        // mData is passed on without a null check, so the handler may receive null. Any sourceId
        // other than 1 or 2 is ignored.
        switch (sourceId) {
            case 1:
                handler.onClickProduct(view, mData);
                break;
            case 2:
                handler.onClickRemove(view, mData);
                break;
        }
    }
}
