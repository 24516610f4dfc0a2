/*
 * Shows one product row of the order review: name, price, quantity and subtotal. setData stores
 * the item in the base class's mData, sets the data bit and requests a rebind. executeBindings
 * writes the four texts when that bit or the full-invalidation bit is set. Nothing is observed and
 * no listeners exist, so only setData and invalidateAll cause redraws.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.model.checkout.OrderReviewItemProduct;

/**
 * Binds one product row of the order review: name, unit price, quantity and row subtotal. Dirty
 * bits: 1 data, 2 full invalidation.
 */
public class ItemOrderReviewProductBinding extends OrderReviewProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView priceText;
    @NonNull
    private final TextView qtyText;
    @NonNull
    private final TextView subtotalText;
    // values
    private long mDirtyFlags = -1;

    public ItemOrderReviewProductBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five bound views are mapped: the row and four texts; no untagged views are looked up by
        // id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    private ItemOrderReviewProductBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 0 means no observable slots, so changes inside the item need another setData to
        // show.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.priceText = (TextView) bindings[2];
        this.priceText.setTag(null);
        this.qtyText = (TextView) bindings[3];
        this.qtyText.setTag(null);
        this.subtotalText = (TextView) bindings[4];
        this.subtotalText.setTag(null);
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
    public void setData(@Nullable OrderReviewItemProduct data) {
        // Setting the same item again still marks it dirty and rewrites all texts on the next
        // pass.
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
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
        OrderReviewItemProduct data = mData;
        // 0x3 is the data bit or full invalidation; with no data, the previous texts stay.
        if ((dirtyFlags & 0x3L) != 0 && data != null) {
            nameText.setText(data.getName());
            priceText.setText(getRoot().getResources().getString(R.string.order_review_product_price_is_X, data.getPrice()));
            // Unlike price and subtotal, the quantity is turned into a String first, so the
            // resource's placeholder receives text.
            qtyText.setText(getRoot().getResources().getString(R.string.order_review_product_qty_is_X, String.valueOf(data.getQty())));
            subtotalText.setText(getRoot().getResources().getString(R.string.order_review_product_subtotal_is_X, data.getSubTotal()));
        }
    }
}
