/*
 * Fills the order review page from one OrderReviewRequestData and sends the place-order click to
 * OrderReviewFragment. setData and setHandler only store their value, set a bit and request a
 * rebind. executeBindings writes the addresses, methods and amounts on a data or full pass, and
 * attaches the single click listener on the full pass. The product list and the button are found
 * by id and are not filled here.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.account.OrderReviewFragment;
import com.lorvilia.mobikul.model.checkout.OrderReviewRequestData;

import app.click.ItemClickListener;

/**
 * Binds fragment_order_review: addresses, methods and totals of the order to be placed, the
 * product list (filled by OrderReviewFragment) and the place-order button. Dirty bits: 1 data, 2
 * handler, 4 full invalidation.
 */
public class FragmentOrderReviewBinding extends ViewDataBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The product list and the button go into slots 9 and 10 of eleven. The constructor clears
        // tags only on slots 0 to 8, which are the tag-bound views.
        sViewsWithIds.put(R.id.products_rv, 9);
        sViewsWithIds.put(R.id.place_order_btn, 10);
    }

    // views
    @NonNull
    public final RecyclerView productsRv;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView billingAddressText;
    @NonNull
    private final TextView shippingAddressText;
    @NonNull
    private final TextView shippingMethodText;
    @NonNull
    private final TextView paymentMethodText;
    @NonNull
    private final TextView subtotalText;
    @NonNull
    private final TextView shippingAmountText;
    @NonNull
    private final TextView grandTotalText;
    @NonNull
    private final View shippingContainer;
    @NonNull
    private final Button placeOrderButton;
    // variables
    @Nullable
    protected OrderReviewRequestData mData;
    @Nullable
    protected OrderReviewFragment mHandler;
    // values
    private long mDirtyFlags = -1;
    // listeners
    @NonNull
    private final View.OnClickListener placeOrderListener;

    public FragmentOrderReviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentOrderReviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.billingAddressText = (TextView) bindings[1];
        this.billingAddressText.setTag(null);
        this.shippingContainer = (View) bindings[2];
        this.shippingContainer.setTag(null);
        this.shippingAddressText = (TextView) bindings[3];
        this.shippingAddressText.setTag(null);
        this.shippingMethodText = (TextView) bindings[4];
        this.shippingMethodText.setTag(null);
        this.paymentMethodText = (TextView) bindings[5];
        this.paymentMethodText.setTag(null);
        this.subtotalText = (TextView) bindings[6];
        this.subtotalText.setTag(null);
        this.shippingAmountText = (TextView) bindings[7];
        this.shippingAmountText.setTag(null);
        this.grandTotalText = (TextView) bindings[8];
        this.grandTotalText.setTag(null);
        this.productsRv = (RecyclerView) bindings[9];
        this.placeOrderButton = (Button) bindings[10];
        setRootTag(root);
        // listeners
        placeOrderListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 alone covers both branches of executeBindings: the texts and the listener.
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

    public void setData(@Nullable OrderReviewRequestData data) {
        // The model is not registered for changes, and onFieldChange always returns false. Edits
        // inside it therefore appear only after another setData or invalidateAll.
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    public void setHandler(@Nullable OrderReviewFragment handler) {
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
            mDirtyFlags = 0;
        }
        OrderReviewRequestData data = mData;
        // 0x5 means data (1) or full (4). With null data nothing is written, so the texts keep
        // whatever the last non-null model set.
        if ((dirtyFlags & 0x5L) != 0 && data != null) {
            billingAddressText.setText(data.getBillingAddress());
            // A virtual order has no shipping address or method.
            shippingContainer.setVisibility(data.getShippingAddress() == null || data.getShippingAddress().isEmpty() ? View.GONE : View.VISIBLE);
            // The shipping texts are still written while their container is hidden.
            shippingAddressText.setText(data.getShippingAddress());
            shippingMethodText.setText(data.getShippingMethod());
            paymentMethodText.setText(data.getPaymentMethod());
            subtotalText.setText(data.getSubtotal());
            shippingAmountText.setText(data.getShippingAmount());
            grandTotalText.setText(data.getGrandTotal());
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached once. It serves any later handler because onItemClick reads
            // mHandler at click time.
            placeOrderButton.setOnClickListener(placeOrderListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        OrderReviewFragment handler = mHandler;
        // Every click leads to placeOrder; without a handler the click is dropped.
        if (handler != null) {
            handler.placeOrder(view);
        }
    }
}
