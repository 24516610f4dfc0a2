/*
 * Wraps the advanced search layout, whose root frame, scroll view, field container and search
 * button are found by tag and by id. Only the search button is wired: the first full pass attaches
 * one click listener, and each click goes to whatever AdvanceSearchHandler is set at that moment.
 * No variable is observed, so nothing here refreshes views when the handler changes.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.actions.AdvanceSearchHandler;

import app.click.ItemClickListener;

/**
 * The advanced search screen: a scrolling container the activity fills with the form's fields
 * and the search button, which submits through the handler. Dirty bits: 1 handler, 2 full
 * invalidation.
 */
public class ActivityAdvanceSearchBinding extends ViewDataBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 are located by view id. Slot 0 is the root frame, found by its binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.fields_container, 2);
        sViewsWithIds.put(R.id.search_button, 3);
    }

    // views
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout fieldsContainer;
    @NonNull
    public final Button searchButton;
    @NonNull
    private final FrameLayout rootFrame;
    // variables
    @Nullable
    protected AdvanceSearchHandler mHandler;
    // values
    private long mDirtyFlags = -1;
    // listeners
    @NonNull
    private final View.OnClickListener searchClickListener;

    public ActivityAdvanceSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityAdvanceSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Zero local fields means nothing in this binding is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        this.rootFrame = (FrameLayout) bindings[0];
        // Only the root carried a binding tag, so only its tag is cleared.
        this.rootFrame.setTag(null);
        this.scrollView = (NestedScrollView) bindings[1];
        this.fieldsContainer = (LinearLayout) bindings[2];
        this.searchButton = (Button) bindings[3];
        setRootTag(root);
        // listeners
        searchClickListener = new ItemClickListener(this, 1);
        // Sets bit 2 so the first pass attaches the click listener.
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
     * Bit 1 is recorded, but the pass acts only on bit 2. The new handler takes effect on the next
     * click without any view update.
     */
    public void setHandler(@Nullable AdvanceSearchHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Nullable
    public AdvanceSearchHandler getHandler() {
        return mHandler;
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
        // The listener is attached once, on the full pass. It reads mHandler at click time, so it
        // never needs re-attaching.
        if ((dirtyFlags & 0x2L) != 0) {
            searchButton.setOnClickListener(searchClickListener);
        }
    }

    /**
     * sourceId is not checked: 1 is the only id ever created, so every click is a search.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        // Until the form has loaded there is no handler and the button does nothing.
        AdvanceSearchHandler handler = mHandler;
        if (handler != null) {
            handler.submitSearch(view);
        }
    }
}
