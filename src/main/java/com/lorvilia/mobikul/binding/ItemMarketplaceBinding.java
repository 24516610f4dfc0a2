/*
 * Keeps the marketplace tile in step with a NavDrawerCustmerItem and turns taps on the tile into a
 * NavigationHandler call. setItem and setHandler store the value, raise a dirty bit, notify
 * observers and ask for a rebind. executeBindings takes and clears the bits under the lock, sets
 * title and icon for item or full invalidation, and attaches the click listener only on full
 * invalidation. The handler and item are read again at tap time, so a later setItem changes where
 * the next tap goes.
 */
package com.lorvilia.mobikul.binding;

import android.graphics.drawable.Drawable;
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
import com.lorvilia.mobikul.actions.NavigationHandler;
import com.lorvilia.mobikul.model.catalog.NavDrawerCustmerItem;

import app.click.ItemClickListener;

/**
 * Binds the marketplace tile of the home page (item_marketplace, included in activity_home): the
 * item's icon and title; a tap starts the item's navigation action. Dirty bits: 1 item, 2
 * handler, 4 full invalidation.
 */
public class ItemMarketplaceBinding extends ViewDataBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView titleView;
    // variables
    @Nullable
    protected NavDrawerCustmerItem mItem;
    @Nullable
    protected NavigationHandler mHandler;
    // values
    private long mDirtyFlags = -1;
    // listeners
    @NonNull
    private final View.OnClickListener tileClickListener;

    public ItemMarketplaceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views are mapped: root layout, icon and title in slots 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemMarketplaceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        tileClickListener = new ItemClickListener(this, 1);
        // Overwrites -1 with bit 4, so the first pass fills both views and attaches the listener.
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

    public void setItem(@Nullable NavDrawerCustmerItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Nullable
    public NavDrawerCustmerItem getItem() {
        return mItem;
    }

    public void setHandler(@Nullable NavigationHandler handler) {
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
            // Reading and zeroing in one locked step keeps a bit raised by another thread for the
            // next pass.
            mDirtyFlags = 0;
        }
        NavDrawerCustmerItem item = mItem;
        String itemTitle = null;
        Drawable itemIcon = null;
        // 0x5 is item (1) plus full invalidation (4); a handler change alone (2) leaves both views
        // as they are.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                itemTitle = item.getTitle();
                itemIcon = item.getIcon();
            }
            titleView.setText(itemTitle);
            // The icon is a Drawable taken from the item, not a resource id; with a null item it
            // is null and the image is cleared.
            iconView.setImageDrawable(itemIcon);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            rootLayout.setOnClickListener(tileClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        NavigationHandler handler = mHandler;
        NavDrawerCustmerItem item = mItem;
        if (handler != null && item != null) {
            // Only the item's id is passed, not the tapped view; a tap with no item or no handler
            // does nothing.
            handler.navigateTo(item.getId());
        }
    }
}
