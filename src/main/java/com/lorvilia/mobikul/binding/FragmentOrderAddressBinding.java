/*
 * Shows the order list, an empty note or a loading bar, all from one OrderListResponseData.
 * setData registers the model as observed field 0. The model's own change events then reach
 * onFieldChange, which sets dirty bit 1 and schedules a rebind without another setData.
 * executeBindings works out all three visibilities from the model's total count and lazy-loading
 * flag.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.BindingFieldIds;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.model.customer.order.OrderListResponseData;

/**
 * Binds the orders tab of the dashboard: the list, an empty state when the customer has no
 * orders, and a progress bar while a further page loads. The list model is watched, so
 * setLazyLoading shows and hides the progress bar. Dirty bits: 1 data, 2 full invalidation.
 */
public class FragmentOrderAddressBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The RecyclerView is found by its id into slot 3 rather than by a binding tag. That is
        // why the constructor does not clear its tag.
        sViewsWithIds.put(R.id.order_recycler_view, 3);
    }

    // views
    @NonNull
    public final RecyclerView orderRecyclerView;
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final TextView emptyText;
    @NonNull
    private final ProgressBar progressBar;
    // variables
    @Nullable
    protected OrderListResponseData mData;
    // values
    private long mDirtyFlags = -1;

    public FragmentOrderAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentOrderAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 tells the base class there is one observed local field, the slot that
        // updateRegistration(0, …) uses in setData.
        super(bindingComponent, root, 1);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.emptyText = (TextView) bindings[1];
        this.emptyText.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.orderRecyclerView = (RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone satisfies the 0x3 mask, so the first pass sets all three visibilities
            // even before any data arrives.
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

    public void setData(@Nullable OrderListResponseData data) {
        // Registration comes before the field is stored. It drops the listener on the previous
        // model and listens to the new one, so later changes to an old model no longer trigger a
        // rebind here. Passing null only removes the registration.
        updateRegistration(0, data);
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Nullable
    public OrderListResponseData getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // The list model reports lazyLoading changes (and whole-object changes as 0).
        if (localFieldId == 0 && (fieldId == BindingFieldIds._all || fieldId == BindingFieldIds.lazyLoading)) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            // Returning true tells the base class that this change needs a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderListResponseData data = mData;
        // 0x3 means data (1) or full (2). Example: totalCount 0 makes the empty note VISIBLE and
        // the list GONE. totalCount 5 with lazyLoading true makes the list and the progress bar
        // VISIBLE and the empty note GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            // Nothing shows until the first page has arrived.
            int emptyVisibility = View.GONE;
            int listVisibility = View.GONE;
            int progressVisibility = View.GONE;
            if (data != null) {
                emptyVisibility = data.getTotalCount() == 0 ? View.VISIBLE : View.GONE;
                listVisibility = data.getTotalCount() == 0 ? View.GONE : View.VISIBLE;
                // The progress bar depends only on lazyLoading. It can show next to the empty note
                // if both conditions hold.
                progressVisibility = data.isLazyLoading() ? View.VISIBLE : View.GONE;
            }
            emptyText.setVisibility(emptyVisibility);
            orderRecyclerView.setVisibility(listVisibility);
            progressBar.setVisibility(progressVisibility);
        }
    }
}
