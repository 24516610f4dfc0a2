/*
 * Binds one cart row to a CartItem and sends its taps to a CartItemActions handler. The quantity
 * text, the two quantity buttons and the messages container go up to CartItemBinding; the image,
 * name, price, subtotal, wishlist and remove views are kept here. executeBindings copies the
 * item's values into the views when the item changes or the binding is invalidated, and attaches
 * the five click listeners once after invalidation. Each tap reaches onItemClick with the id given
 * to its listener, and that id picks the handler call.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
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
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.actions.CartItemActions;
import com.lorvilia.mobikul.helper.BindingAdapterUtils;
import com.lorvilia.mobikul.model.cart.CartItem;

import app.click.ItemClickListener;

/**
 * Binds one cart row: image, name, unit price, quantity with its - and + buttons, row subtotal,
 * and the move-to-wishlist and remove actions. Dirty bits: 1 data, 2 handler, 4 full
 * invalidation.
 */
public class ItemCartBinding extends CartItemBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views registered by id take slots 7 to 10, after the seven tagged views in slots 0 to 6,
        // so mapBindings needs 11 slots.
        sViewsWithIds.put(ViewIds.qty, 7);
        sViewsWithIds.put(ViewIds.decrement_qty_iv, 8);
        sViewsWithIds.put(ViewIds.increment_qty_iv, 9);
        sViewsWithIds.put(R.id.messages_container, 10);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView productImage;
    @NonNull
    private final TextView productName;
    @NonNull
    private final TextView priceText;
    @NonNull
    private final TextView subtotalText;
    @NonNull
    private final TextView moveToWishlistText;
    @NonNull
    private final TextView removeText;
    // values
    private long mDirtyFlags = -1;
    // listeners
    @NonNull
    private final View.OnClickListener openProductListener;
    @NonNull
    private final View.OnClickListener decreaseListener;
    @NonNull
    private final View.OnClickListener increaseListener;
    @NonNull
    private final View.OnClickListener wishlistListener;
    @NonNull
    private final View.OnClickListener removeListener;

    public ItemCartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated row once and returns the 11-slot array that the private
        // constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemCartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (LinearLayout) bindings[10]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.productImage = (ImageView) bindings[1];
        this.productImage.setTag(null);
        this.productName = (TextView) bindings[2];
        this.productName.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        this.subtotalText = (TextView) bindings[4];
        this.subtotalText.setTag(null);
        this.moveToWishlistText = (TextView) bindings[5];
        this.moveToWishlistText.setTag(null);
        this.removeText = (TextView) bindings[6];
        this.removeText.setTag(null);
        setRootTag(root);
        // listeners
        openProductListener = new ItemClickListener(this, 1);
        decreaseListener = new ItemClickListener(this, 2);
        increaseListener = new ItemClickListener(this, 3);
        wishlistListener = new ItemClickListener(this, 4);
        removeListener = new ItemClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the only bit that attaches listeners, so it must be set once before any tap
            // does anything.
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

    @Override
    public void setData(@Nullable CartItem data) {
        this.mData = data;
        synchronized (this) {
            // Bit 1 alone refreshes the texts and image. It is OR-ed in so that a pending full
            // invalidation is not lost.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable CartItemActions handler) {
        // Read only in onItemClick.
        this.mHandler = handler;
        synchronized (this) {
            // Bit 2 matches neither mask in executeBindings, so setting a handler changes no view.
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
        CartItem data = mData;
        // 0x5 covers data (1) and full invalidation (4). A new item after the first pass gives
        // flags 1 and refreshes the views, while a null item leaves them as they were.
        if ((dirtyFlags & 0x5L) != 0 && data != null) {
            BindingAdapterUtils.loadImage(productImage, data.getImage(), null, null);
            productName.setText(data.getName());
            priceText.setText(data.getPrice());
            qty.setText(data.getQty());
            subtotalText.setText(data.getSubTotal());
        }
        // Listeners are attached only on the pass after invalidateAll, because they never change
        // for this binding.
        if ((dirtyFlags & 0x4L) != 0) {
            productImage.setOnClickListener(openProductListener);
            productName.setOnClickListener(openProductListener);
            decreaseQty.setOnClickListener(decreaseListener);
            increaseQty.setOnClickListener(increaseListener);
            moveToWishlistText.setOnClickListener(wishlistListener);
            removeText.setOnClickListener(removeListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        CartItemActions handler = mHandler;
        CartItem data = mData;
        // Taps before both a handler and an item are set are ignored.
        if (handler == null || data == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                handler.openProduct(view, data.getProductId(), data.getName());
                break;
            case 2:
                // The quantity buttons pass only the view. Unlike wishlist and remove, they give
                // the handler no item id.
                handler.decreaseQty(view);
                break;
            case 3:
                handler.increaseQty(view);
                break;
            case 4:
                // Wishlist passes data.getId(), while opening the product passes
                // data.getProductId().
                handler.addToWishlist(view, data.getId(), data.getName());
                break;
            case 5:
                // Remove passes no view, only the item id and name.
                handler.confirmRemove(data.getId(), data.getName());
                break;
        }
    }
}
