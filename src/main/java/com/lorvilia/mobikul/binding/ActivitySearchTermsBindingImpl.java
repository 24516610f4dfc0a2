/*
 * Concrete binding for the search terms layout. The constructor maps three view slots, marks
 * everything dirty and asks for a rebind. Each setter stores its value, sets its dirty bit,
 * notifies observers and requests another rebind. executeBindings later takes and clears the bits
 * under the lock and touches the empty-state text only when the bits it checks are set.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;

/**
 * Shows the empty-state text when emptyState is set. loaded is kept for readers of the binding;
 * no view depends on it. Dirty bits: 1 loaded, 2 emptyState, 4 full invalidation.
 */
public class ActivitySearchTermsBindingImpl extends ActivitySearchTermsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 2 is found by view id rather than by a binding tag; slots 0 and 1 come from tags in
        // the layout.
        sViewsWithIds.put(R.id.search_terms_recycler_view, 2);
    }

    // views
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final TextView emptyText;
    // values
    private long mDirtyFlags = -1;

    public ActivitySearchTermsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivitySearchTermsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
        );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.emptyText = (TextView) bindings[1];
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any bits set earlier are replaced by the
            // full-invalidation bit, which executeBindings treats as covering the empty text.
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
    public void setLoaded(boolean loaded) {
        this.mLoaded = loaded;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.loaded);
        super.requestRebind();
    }

    @Override
    public void setEmptyState(boolean emptyState) {
        this.mEmptyState = emptyState;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.emptyState);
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
            // Copying and clearing in one locked block means a setter that runs during a pass sets
            // a fresh bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x6 is emptyState (2) or full invalidation (4); after only setLoaded(true) the bits are
        // 1, 1 & 6 is 0, and no view changes.
        if ((dirtyFlags & 0x6L) != 0) {
            emptyText.setVisibility(mEmptyState ? View.VISIBLE : View.GONE);
        }
    }
}
