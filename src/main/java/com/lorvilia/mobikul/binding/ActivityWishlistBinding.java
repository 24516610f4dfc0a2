/*
 * Binds the wishlist screen. The constructor maps four slots, creates one click listener that
 * calls back into this binding, and requests a full pass. setData and setHandler store their
 * value, set their bit and request a rebind. executeBindings then sets list and empty-state
 * visibility from the total count and installs the button listener only on full invalidation. A
 * click reads the handler at that moment, so replacing the handler needs no rebind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.actions.HomeLauncher;
import com.lorvilia.mobikul.model.customer.wishlist.WishListResponseData;

import app.click.ItemClickListener;

/**
 * Shows the list when the wishlist holds items and the empty state (with its continue-shopping
 * button) when its total is 0; a total of -1 (not loaded yet) shows neither. Dirty bits: 1 data,
 * 2 handler, 4 full invalidation.
 */
public class ActivityWishlistBinding extends WishlistActivityBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 3 is found by id; slots 0 to 2 come from layout tags.
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    // views
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final LinearLayout emptyLayout;
    @NonNull
    private final Button continueShoppingButton;
    // values
    private long mDirtyFlags = -1;
    // listeners
    @NonNull
    private final View.OnClickListener continueShoppingClickListener;

    public ActivityWishlistBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityWishlistBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[3]
        );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.emptyLayout = (LinearLayout) bindings[1];
        this.emptyLayout.setTag(null);
        this.continueShoppingButton = (Button) bindings[2];
        this.continueShoppingButton.setTag(null);
        setRootTag(root);
        // listeners
        continueShoppingClickListener = new ItemClickListener(this, 1);
        // The click listener must already exist here, because the full pass this schedules is the
        // one that attaches it to the button.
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
    public void setData(@Nullable WishListResponseData data) {
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable HomeLauncher handler) {
        // Read only when the button is clicked.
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
            mDirtyFlags = 0;
        }
        WishListResponseData data = mData;
        // 0x5 is data (1) or full invalidation (4); setHandler's bit 2 alone leaves the views as
        // they are.
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: null data gives -1 and hides both views; a total of 3 shows the list only;
            // 0 shows the empty layout only; any other negative total also hides both.
            int totalCount = data == null ? -1 : data.getTotalCount();
            emptyLayout.setVisibility(totalCount == 0 ? View.VISIBLE : View.GONE);
            recyclerView.setVisibility(totalCount > 0 ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Installed once per full invalidation; the same listener object is reused, so the
            // button needs no rewiring when the data or handler change.
            continueShoppingButton.setOnClickListener(continueShoppingClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        HomeLauncher handler = mHandler;
        // With no handler set, the click does nothing.
        if (handler != null) {
            handler.onClickContinueShopping(view);
        }
    }
}
