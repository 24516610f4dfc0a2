/*
 * Keeps one drawer row's text view in step with a NavDrawerStartSearchMenuData and sends its taps
 * to a SearchClickHandler. Each setter stores its value, raises a dirty bit and asks for a rebind.
 * executeBindings later takes and clears the bits under the lock and touches only the views those
 * bits cover. The handler never reaches a view: onItemClick reads it, together with the current
 * data, only when the row is tapped, so the two may be set in either order.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.actions.SearchClickHandler;
import com.lorvilia.mobikul.model.search.NavDrawerStartSearchMenuData;

import app.click.ItemClickListener;

/**
 * Implementation of StartSearchItemBinding: the entry's icon and title in one text view; a tap
 * opens the search screen of the entry's position. Dirty bits: 1 data, 2 handler, 4 full
 * invalidation.
 */
public class ItemDrawerStartSearchBinding extends StartSearchItemBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final TextView titleView;
    // values
    private long mDirtyFlags = -1;
    // listeners
    @NonNull
    private final View.OnClickListener rowClickListener;

    public ItemDrawerStartSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the one tagged view under the root; the private constructor takes it
        // from slot 0 of the returned array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemDrawerStartSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleView = (TextView) bindings[0];
        // Clearing the tag drops the marker that mapBindings matched on.
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        rowClickListener = new ItemClickListener(this, 1);
        // Replaces the starting -1 with the full-invalidation bit, so the first executeBindings
        // both writes the text and attaches the listener.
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

    @Override
    public void setData(@Nullable NavDrawerStartSearchMenuData data) {
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable SearchClickHandler handler) {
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
            // Reading and zeroing under the lock keeps a bit raised by a setter on another thread
            // from being lost between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NavDrawerStartSearchMenuData data = mData;
        // 0x5 is data (1) plus full invalidation (4); after only setHandler the flags are 2, 2 & 5
        // is 0, and the text is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            String dataTitle = null;
            int dataIcon = 0;
            if (data != null) {
                dataTitle = data.getTitle();
                dataIcon = data.getIcon();
            }
            titleView.setText(dataTitle);
            // The icon is a resource id placed on the left; with null data it stays 0, which sets
            // no drawable there.
            titleView.setCompoundDrawablesWithIntrinsicBounds(dataIcon, 0, 0, 0);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            titleView.setOnClickListener(rowClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        SearchClickHandler handler = mHandler;
        NavDrawerStartSearchMenuData data = mData;
        // A tap before both data and handler are set does nothing.
        if (handler != null && data != null) {
            handler.openSearch(view, data.getPosition());
        }
    }
}
