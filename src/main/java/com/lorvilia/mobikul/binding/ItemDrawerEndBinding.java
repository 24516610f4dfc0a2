/*
 * Shows a navigation drawer entry as one text view that carries both the title and a leading icon,
 * and turns a tap on the row into NavigationHandler.navigateTo with the entry's id. The setters
 * store the data or the handler, set bit 1 or 2 and request a rebind. executeBindings redraws the
 * text and icon on data or full invalidation (4), and attaches the row listener only on full
 * invalidation. The handler bit changes nothing on screen, because onItemClick reads the current
 * handler and data at tap time.
 */
package com.lorvilia.mobikul.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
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
 * Implementation of NavDrawerEndItemBinding: the entry's icon and title in one text view; a tap
 * starts the entry's navigation action. Dirty bits: 1 data, 2 handler, 4 full invalidation.
 */
public class ItemDrawerEndBinding extends NavDrawerEndItemBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleView;
    // values
    private long mDirtyFlags = -1;
    // listeners
    @NonNull
    private final View.OnClickListener rowClickListener;

    public ItemDrawerEndBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: the root layout and the title view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemDrawerEndBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        rowClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 alone rewrites the title and icon and attaches the listener.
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
    public void setData(@Nullable NavDrawerCustmerItem data) {
        this.mData = data;
        synchronized (this) {
            // The OR keeps a pending full invalidation until the next pass.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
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
            // Clearing under the lock keeps setter calls made after this snapshot for the next
            // pass.
            mDirtyFlags = 0;
        }
        NavDrawerCustmerItem data = mData;
        // Both start null, so a null data clears the title and removes the icon instead of keeping
        // the previous entry's.
        String dataTitle = null;
        Drawable dataIcon = null;
        if ((dirtyFlags & 0x5L) != 0) {
            if (data != null) {
                dataTitle = data.getTitle();
                dataIcon = data.getIcon();
            }
            titleView.setText(dataTitle);
            // The icon goes in the start slot, and the nulls remove any drawable from the other
            // three. The intrinsic-bounds variant sizes the icon from the Drawable itself, so no
            // setBounds call is needed.
            titleView.setCompoundDrawablesWithIntrinsicBounds(dataIcon, null, null, null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener goes on the root layout, so the whole row is tappable, and it is
            // attached only on full invalidation.
            rootLayout.setOnClickListener(rowClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        NavigationHandler handler = mHandler;
        NavDrawerCustmerItem data = mData;
        // Taps are ignored until both the handler and the data are set.
        if (handler != null && data != null) {
            handler.navigateTo(data.getId());
        }
    }
}
