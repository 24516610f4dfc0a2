/*
 * Binds the review list layout. Slot 2, found by id, goes up to ReviewAddressBinding, slot 1 is
 * the empty-state text, and the reply object lives in the inherited mData field. setData and the
 * constructor both schedule a pass. Each pass recomputes only the empty text's visibility from
 * that reply.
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
import com.lorvilia.mobikul.model.customer.review.ReviewListResponseData;

/**
 * Shows the empty state once a reply without reviews has arrived. Dirty bits: 1 data, 2 full
 * invalidation.
 */
public class FragmentReviewAddressBinding extends ReviewAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The list is registered as slot 2 because slot 1 belongs to the tagged empty text, so
        // mapBindings is asked for 3 slots.
        sViewsWithIds.put(R.id.reviews_recycler_view, 2);
    }

    // views
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final TextView emptyText;
    // values
    private long mDirtyFlags = -1;

    public FragmentReviewAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentReviewAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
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

    @Override
    public void setData(@Nullable ReviewListResponseData data) {
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        // notifyPropertyChanged tells observers that BR.data changed. The rebind request is what
        // gets the visibility recomputed.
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
        ReviewListResponseData data = mData;
        // If the first pass runs before any data is set, this hides the text.
        if ((dirtyFlags & 0x3L) != 0) {
            // Null data means no reply yet and keeps the text hidden. A reply whose list is null
            // or has 0 entries shows the text, and a list of 3 reviews hides it again.
            boolean empty = data != null && (data.getReviewList() == null || data.getReviewList().size() == 0);
            emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }
}
