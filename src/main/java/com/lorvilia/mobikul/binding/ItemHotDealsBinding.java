/*
 * Keeps a hot-deal tile in step with a ProductData and hands taps to a ProductPageHandler together
 * with the tile's list position. Data, position and handler each have a setter that stores the
 * value, raises its own bit and asks for a rebind. executeBindings takes and clears the bits under
 * the lock and rewrites the texts and image only for data or full invalidation. Position and
 * handler never reach a view: onItemClick reads them when the tile is tapped, so they take effect
 * only if set before the tap.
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
import com.lorvilia.mobikul.actions.ProductPageHandler;
import com.lorvilia.mobikul.helper.BindingAdapterUtils;
import com.lorvilia.mobikul.model.catalog.ProductData;

import app.click.ItemClickListener;

/**
 * Binds a hot deal of the home page (item_hot_deals): the product's image, name and price; a tap
 * opens the product pages of the hot deals at this one's position. Dirty bits: 1 data, 2
 * position, 4 handler, 8 full invalidation.
 */
public class ItemHotDealsBinding extends ViewDataBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView productImage;
    @NonNull
    private final TextView productName;
    @NonNull
    private final TextView productPrice;
    // variables
    @Nullable
    protected ProductData mData;
    /**
     * Has no initialiser, so it is 0 until setPosition runs, and a tap before that opens position
     * 0.
     */
    protected int mPosition;
    @Nullable
    protected ProductPageHandler mHandler;
    // values
    private long mDirtyFlags = -1;
    // listeners
    @NonNull
    private final View.OnClickListener itemClickListener;

    public ItemHotDealsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views are mapped: root layout, image, name and price in slots 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemHotDealsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.productImage = (ImageView) bindings[1];
        this.productImage.setTag(null);
        this.productName = (TextView) bindings[2];
        this.productName.setTag(null);
        this.productPrice = (TextView) bindings[3];
        this.productPrice.setTag(null);
        setRootTag(root);
        // listeners
        itemClickListener = new ItemClickListener(this, 1);
        // Replaces the initial -1 with bit 8, so the first pass fills the views and attaches the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void setData(@Nullable ProductData data) {
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    public void setPosition(int position) {
        // Read only in onItemClick.
        this.mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    public void setHandler(@Nullable ProductPageHandler handler) {
        // Read only in onItemClick.
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 4;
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
            // Taking and zeroing under the lock keeps a bit set by another thread in between for
            // the next pass.
            mDirtyFlags = 0;
        }
        ProductData data = mData;
        // 0x9 is data (1) plus full invalidation (8); setPosition (2) or setHandler (4) alone
        // matches neither mask, since 2 & 9 and 2 & 8 are both 0.
        if ((dirtyFlags & 0x9L) != 0) {
            String dataThumbNail = null;
            String dataName = null;
            String dataFormattedPrice = null;
            if (data != null) {
                dataThumbNail = data.getThumbNail();
                dataName = data.getName();
                dataFormattedPrice = data.getFormattedPrice();
            }
            productName.setText(dataName);
            productPrice.setText(dataFormattedPrice);
            // With null data all three values are null, so both texts are emptied and loadImage
            // gets a null url.
            BindingAdapterUtils.loadImage(productImage, dataThumbNail, null, null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            rootLayout.setOnClickListener(itemClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        ProductPageHandler handler = mHandler;
        // Only the handler is checked, not the data, since the page is chosen by position alone.
        if (handler != null) {
            handler.openProductPage(view, mPosition);
        }
    }
}
