/*
 * Binds one product card of a grid. The name, price and thumbnail come from a ProductData set
 * through setData, and a tap on the card sends the product's position to a ProductPageHandler set
 * through setHandler. Each setter records a dirty bit under the object's lock and asks for a
 * rebind. executeBindings later takes and clears the bits in one step and writes the views. The
 * handler is read only when the card is tapped, so setting it alone leaves the views as they are.
 * mData and mHandler live in ProductGridItemBinding and are shared by the setters, the binding
 * pass and the click callback.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.click.ItemClickListener;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.actions.ProductPageHandler;
import com.lorvilia.mobikul.helper.ImageLoader;
import com.lorvilia.mobikul.model.catalog.ProductData;

/**
 * Slots: 0 the card, 1 the picture, 2 the name, 3 the price. Dirty bits: 1 data, 2 handler, 4 full
 * invalidation.
 */
public class ItemProductGridViewBinding extends ProductGridItemBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout card;
    @NonNull
    private final ImageView productImage;
    @NonNull
    private final TextView productName;
    @NonNull
    private final TextView productPrice;
    // values
    private long mDirtyFlags = -1;

    public ItemProductGridViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated layout and returns an array of 4 views, one per slot.
        // With no includes and no id map, every slot is found from the layout's binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemProductGridViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        this.card = (LinearLayout) bindings[0];
        // Clearing the tag drops the marker that mapBindings used to find the view, leaving the
        // tag free for other code.
        this.card.setTag(null);
        this.productImage = (ImageView) bindings[1];
        this.productImage.setTag(null);
        this.productName = (TextView) bindings[2];
        this.productName.setTag(null);
        this.productPrice = (TextView) bindings[3];
        this.productPrice.setTag(null);
        // setRootTag ties the root view to this binding so the binding can be looked up from the
        // view later.
        setRootTag(root);
        // The listener is attached once here rather than in executeBindings, so it stays in place
        // across every rebind. Source id 1 is the only id used, and onItemClick ignores it.
        this.card.setOnClickListener(new ItemClickListener(this, 1));
        // Sets the full-invalidation bit so the first binding pass writes the views as soon as
        // data is present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning replaces any pending bits. That is enough because every view update in
            // executeBindings is tested against a mask that includes 4.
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
    public void setData(@Nullable ProductData data) {
        this.mData = data;
        synchronized (this) {
            // Bit 1 marks the data as changed. requestRebind schedules executeBindings rather than
            // running it at once, so several setter calls collapse into one pass.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable ProductPageHandler handler) {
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
            // Reading and clearing the bits under one lock means a setter racing with this pass
            // either lands before the read or leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        ProductData data = mData;
        // 0x5 is data (1) plus full invalidation (4). Example: after only setHandler the bits are
        // 2, 2 & 5 is 0, and no view is touched. After setData the bits include 1, so all three
        // views are rewritten. Null data skips the block, and the views keep what they last
        // showed.
        if ((dirtyFlags & 0x5L) != 0 && data != null) {
            TextViewBindingAdapter.setText(this.productName, data.getName());
            TextViewBindingAdapter.setText(this.productPrice, data.getFormattedPrice());
            ImageLoader.loadImage(this.productImage, data.getThumbNail(), null, null);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        ProductPageHandler handler = mHandler;
        ProductData data = mData;
        if (handler != null && data != null) {
            // Handler and data are both read at tap time, so the latest values set are the ones
            // used. A tap before both are set does nothing.
            handler.openProductPage(view, data.getProductPosition());
        }
    }
}
