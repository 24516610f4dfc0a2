/*
 * Binds one row of a customer's review list. The product name, title and date come from a
 * ReviewList set through setData, and a tap on the row passes the review's id to a ReviewActions
 * handler set through setHandler. Setters record dirty bits under the object's lock and schedule a
 * rebind. executeBindings takes and clears the bits, writes the texts when data or full
 * invalidation is pending, and attaches the row's click listener only on full invalidation.
 * Handler and data are read again at tap time, so the listener never needs replacing.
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
import com.lorvilia.mobikul.actions.ReviewActions;
import com.lorvilia.mobikul.model.customer.review.ReviewList;

import app.click.ItemClickListener;

/**
 * Binds one row of the customer's reviews; a tap opens the review. Dirty bits: 1 data, 2 handler,
 * 4 full invalidation.
 */
public class ItemReviewBinding extends ViewDataBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView productNameText;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView dateText;
    // variables
    @Nullable
    protected ReviewList mData;
    @Nullable
    protected ReviewActions mHandler;
    // values
    private long mDirtyFlags = -1;
    // listeners
    @NonNull
    private final View.OnClickListener rowClickListener;

    public ItemReviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the row root, the product name, the title and the date.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemReviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.productNameText = (TextView) bindings[1];
        this.productNameText.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
        setRootTag(root);
        // listeners
        rowClickListener = new ItemClickListener(this, 1);
        // This call must come after the listener is created, because the full-invalidation pass it
        // schedules is what attaches that listener to the row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-invalidation bit, and it is the only bit that reattaches the click
            // listener.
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

    public void setData(@Nullable ReviewList data) {
        this.mData = data;
        synchronized (this) {
            // Bit 1 marks new data for the next pass, which requestRebind schedules.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Nullable
    public ReviewList getData() {
        return mData;
    }

    public void setHandler(@Nullable ReviewActions handler) {
        // Read only in onItemClick.
        this.mHandler = handler;
        synchronized (this) {
            // Bit 2 matches neither mask in executeBindings: 2 & 0x5 and 2 & 0x4 are both 0, so a
            // handler-only change leads to a pass that writes nothing.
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
            // Reading and clearing together under the lock keeps a concurrent setter's bit from
            // being lost.
            mDirtyFlags = 0;
        }
        ReviewList data = mData;
        // 0x5 is data (1) plus full invalidation (4). The texts are set straight on the views, and
        // null data keeps the old texts.
        if ((dirtyFlags & 0x5L) != 0 && data != null) {
            productNameText.setText(data.getProductName());
            titleText.setText(data.getTitle());
            dateText.setText(data.getDate());
        }
        // Bit 4 comes only from invalidateAll, so the listener is attached on the first pass after
        // construction and again after any later full invalidation. Setting it again just replaces
        // it with itself.
        if ((dirtyFlags & 0x4L) != 0) {
            rootLayout.setOnClickListener(rowClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        ReviewActions handler = mHandler;
        ReviewList data = mData;
        if (handler != null && data != null) {
            // The id comes from the data as it stands at tap time. A tap with no handler or no
            // data is ignored.
            handler.onClickReview(view, data.getId());
        }
    }
}
