/*
 * Implements the cart binding. It maps eight views from the cart layout, fills the subtotal and
 * grand total from CartDetailsResponse, and routes the two buttons to CartController. setData and
 * setHandler set dirty bits and ask for a rebind. executeBindings reads and clears the bits,
 * writes the totals and, on the full pass only, attaches the click listeners. Clicks come back
 * through onItemClick, which uses the handler current at that moment.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.actions.CartController;
import com.lorvilia.mobikul.model.cart.CartDetailsResponse;

import app.click.ItemClickListener;

/**
 * Binds activity_cart: the subtotal and the grand total of the cart, the empty-cart button and
 * the proceed-to-checkout button. The root (slot 0) is also the main container. Dirty bits: 1
 * data, 2 handler, 4 full invalidation.
 */
public class ActivityCartBindingImpl extends ActivityCartBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 7 are found by view id. Slots 0 to 4 are found by their binding tags, which the
     * constructor then clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The scroll view's id comes from ViewIds; the other two come from R.id.
        sViewsWithIds.put(ViewIds.scroll_view, 5);
        sViewsWithIds.put(R.id.cart_items_recycler_view, 6);
        sViewsWithIds.put(R.id.bottom_bar, 7);
    }

    // views
    @NonNull
    private final TextView subtotalText;
    @NonNull
    private final Button emptyCartButton;
    @NonNull
    private final TextView grandTotalText;
    @NonNull
    private final Button proceedButton;
    // values
    private long mDirtyFlags = -1;
    // listeners
    @NonNull
    private final View.OnClickListener emptyCartClickListener;
    @NonNull
    private final View.OnClickListener proceedClickListener;

    public ActivityCartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityCartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Zero local fields means the cart data is not observed. A change inside the same
        // CartDetailsResponse object shows only after setData is called again.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (NestedScrollView) bindings[5]
                , (RecyclerView) bindings[6]
                , (LinearLayout) bindings[7]
        );
        // Slot 0 is both the root view and mainContainer.
        this.mainContainer.setTag(null);
        this.subtotalText = (TextView) bindings[1];
        this.subtotalText.setTag(null);
        this.emptyCartButton = (Button) bindings[2];
        this.emptyCartButton.setTag(null);
        this.grandTotalText = (TextView) bindings[3];
        this.grandTotalText.setTag(null);
        this.proceedButton = (Button) bindings[4];
        this.proceedButton.setTag(null);
        setRootTag(root);
        // listeners
        emptyCartClickListener = new ItemClickListener(this, 1);
        proceedClickListener = new ItemClickListener(this, 2);
        // Bit 4 makes the first pass attach both click listeners and fill the totals if data is
        // already set.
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
    public void setData(@Nullable CartDetailsResponse data) {
        // Bit 1 refreshes the totals on the next pass. Null data leaves the previous totals on
        // screen.
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable CartController handler) {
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
        // Always false, since there are no observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CartDetailsResponse data = mData;
        // Mask 0x5 covers both a new data object and the full pass. For example, after setData on
        // a built binding the flags are 1, and 1 & 5 is nonzero, so both totals are rewritten.
        if ((dirtyFlags & 0x5L) != 0 && data != null) {
            subtotalText.setText(data.getSubtotal());
            grandTotalText.setText(data.getGrandTotal());
        }
        // Listeners are attached only on the full pass. They look up the handler at click time, so
        // they never need re-attaching.
        if ((dirtyFlags & 0x4L) != 0) {
            emptyCartButton.setOnClickListener(emptyCartClickListener);
            proceedButton.setOnClickListener(proceedClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        CartController handler = mHandler;
        // Without a handler both buttons do nothing.
        if (handler == null) {
            return;
        }
        // Source ids match the listeners created in the constructor: 1 empties the cart, 2
        // proceeds to checkout.
        switch (sourceId) {
            case 1:
                handler.emptyCart(view);
                break;
            case 2:
                handler.proceedToCheckout(view);
                break;
        }
    }
}
