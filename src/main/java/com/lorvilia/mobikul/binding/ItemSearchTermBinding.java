/*
 * Binds one search term row. Its text comes from a SearchTermData set through setData, and a tap
 * on the row passes that term to a SearchTermClickHandler set through setHandler. Setters record
 * dirty bits under the object's lock and schedule a rebind. executeBindings takes and clears the
 * bits, writes the text when data or full invalidation is pending, and attaches the click listener
 * only on full invalidation. The tap handler reads the current term, so the shown text and the
 * searched term come from the same data.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.actions.SearchTermClickHandler;
import com.lorvilia.mobikul.model.search.SearchTermData;

import app.click.ItemClickListener;

/**
 * Binds one search term; a tap searches for it. Dirty bits: 1 data, 2 handler, 4 full
 * invalidation.
 */
public class ItemSearchTermBinding extends ViewDataBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView termText;
    // variables
    @Nullable
    protected SearchTermData mData;
    @Nullable
    protected SearchTermClickHandler mHandler;
    // values
    private long mDirtyFlags = -1;
    // listeners
    @NonNull
    private final View.OnClickListener rowClickListener;

    public ItemSearchTermBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the row root and the term text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemSearchTermBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 0 means no observable fields are tracked, so onFieldChange never has work.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.termText = (TextView) bindings[1];
        this.termText.setTag(null);
        setRootTag(root);
        // listeners
        rowClickListener = new ItemClickListener(this, 1);
        // This runs after the listener exists, because the pass it schedules attaches that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is full invalidation, the only bit that reattaches the click listener.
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

    public void setData(@Nullable SearchTermData data) {
        this.mData = data;
        synchronized (this) {
            // Bit 1 marks new data. requestRebind defers the text update to the next pass.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Nullable
    public SearchTermData getData() {
        return mData;
    }

    public void setHandler(@Nullable SearchTermClickHandler handler) {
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
            // Taking and clearing the bits in one locked step keeps a concurrent setter's bit for
            // the following pass.
            mDirtyFlags = 0;
        }
        SearchTermData data = mData;
        // 0x5 is data (1) plus full invalidation (4). A handler-only change (bit 2) matches
        // neither branch. Null data keeps the old text.
        if ((dirtyFlags & 0x5L) != 0 && data != null) {
            termText.setText(data.getTerm());
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Bit 4 comes only from invalidateAll, so the listener is set on the first pass and
            // after each full invalidation.
            rootLayout.setOnClickListener(rowClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        SearchTermClickHandler handler = mHandler;
        SearchTermData data = mData;
        if (handler != null && data != null) {
            // The term is read from the data at tap time, not from the text view. A tap with no
            // handler or no data does nothing.
            handler.onClickTerm(view, data.getTerm());
        }
    }
}
