/*
 * Maps the filter layout's root, the two buttons and the two containers into fields, and routes
 * clicks on the close button to a BackButtonListener. Only the close button is given a click
 * listener, once in the constructor, so onItemClick sees a single source. The containers are
 * exposed for the fragment to fill. No variable is ever written into a view, so the dirty bits
 * only track whether a pass is pending.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.click.ItemClickListener;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.actions.BackButtonListener;

/**
 * The filter screen: close, clear all, the applied filters and the filter options the fragment
 * adds. Close goes back through the handler. Dirty bits: 1 handler, 2 full invalidation.
 */
public class DialogFragmentFilterByBinding extends ViewDataBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the bindings array. Slot 0, the root, is not listed, and
     * mapBindings is told there are five slots, 0 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.clear_all_button, 2);
        sViewsWithIds.put(R.id.selected_filters_container, 3);
        sViewsWithIds.put(R.id.filter_options_container, 4);
    }

    // views
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    public final Button closeButton;
    @NonNull
    public final Button clearAllButton;
    @NonNull
    public final LinearLayout selectedFiltersContainer;
    @NonNull
    public final LinearLayout filterOptionsContainer;
    // variables
    @Nullable
    private BackButtonListener mHandler;
    // values
    private long mDirtyFlags = -1;

    public DialogFragmentFilterByBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogFragmentFilterByBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.closeButton = (Button) bindings[1];
        this.closeButton.setTag(null);
        this.clearAllButton = (Button) bindings[2];
        this.clearAllButton.setTag(null);
        this.selectedFiltersContainer = (LinearLayout) bindings[3];
        this.selectedFiltersContainer.setTag(null);
        this.filterOptionsContainer = (LinearLayout) bindings[4];
        this.filterOptionsContainer.setTag(null);
        setRootTag(root);
        // Attached here rather than in executeBindings, so the listener is in place as soon as the
        // binding exists and no pass ever replaces it.
        this.closeButton.setOnClickListener(new ItemClickListener(this, 1));
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Stores the handler and raises bit 1. Since onItemClick reads mHandler at click time, a
     * handler set after the views are shown still receives the next click.
     */
    public void setHandler(@Nullable BackButtonListener handler) {
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 1;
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
        BackButtonListener handler = mHandler;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Ignores sourceId, since close (id 1) is the only source; with no handler set the click
        // does nothing.
        BackButtonListener handler = mHandler;
        if (handler != null) {
            handler.goBack(view);
        }
    }
}
