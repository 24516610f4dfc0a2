/*
 * Binds an address book response to the dashboard's address tab and sends its three button clicks
 * to an AddressNavigator. Each setter stores its variable, sets that variable's dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits, then refreshes only the
 * views those bits cover. The click listeners are made once in the constructor and attached on the
 * full-invalidation pass. Each click reads the current handler and data when it happens, so either
 * can be replaced after binding without attaching the listeners again.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.actions.AddressNavigator;
import com.lorvilia.mobikul.model.customer.address.AddressBookItem;
import com.lorvilia.mobikul.model.customer.address.AddressBookResponseData;

import app.click.ItemClickListener;

/**
 * The address tab of the dashboard (fragment_dashboard_address): the default billing and shipping
 * addresses with their edit buttons, the list of the other addresses and the add button. Clicks:
 * 1 edit billing, 2 edit shipping, 3 add an address. Dirty bits: 1 data, 2 handler, 4 full
 * invalidation.
 */
public class FragmentDashboardAddressBinding extends ViewDataBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final NestedScrollView rootScroll;
    @NonNull
    public final TextView billingAddressText;
    @NonNull
    public final Button editBillingAddress;
    @NonNull
    public final TextView shippingAddressText;
    @NonNull
    public final Button editShippingAddress;
    @NonNull
    public final RecyclerView additionalAddressRv;
    @NonNull
    public final Button addNewAddress;
    @NonNull
    public final TextView noAdditionalAddressText;
    // variables
    @Nullable
    private AddressBookResponseData mData;
    @Nullable
    private AddressNavigator mHandler;
    // values
    private long mDirtyFlags = -1;
    // listeners
    @NonNull
    private final View.OnClickListener editBillingClickListener;
    @NonNull
    private final View.OnClickListener editShippingClickListener;
    @NonNull
    private final View.OnClickListener addClickListener;

    public FragmentDashboardAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns eight views, at the indexes the private constructor casts them from.
        // There are no included layouts and no id-only views, so every slot comes from a binding
        // tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentDashboardAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootScroll = (NestedScrollView) bindings[0];
        this.billingAddressText = (TextView) bindings[1];
        this.editBillingAddress = (Button) bindings[2];
        this.shippingAddressText = (TextView) bindings[3];
        this.editShippingAddress = (Button) bindings[4];
        this.additionalAddressRv = (RecyclerView) bindings[5];
        this.addNewAddress = (Button) bindings[6];
        this.noAdditionalAddressText = (TextView) bindings[7];
        // Every slot here is a tag-bound view, so each has its tag cleared once it is mapped.
        // setRootTag then marks the root with this binding.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        // listeners
        editBillingClickListener = new ItemClickListener(this, 1);
        editShippingClickListener = new ItemClickListener(this, 2);
        addClickListener = new ItemClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced rather than ORed, because bit 4 alone makes executeBindings
            // refresh both the address views and the listeners.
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

    public void setData(@Nullable AddressBookResponseData data) {
        // The model is never registered for changes, and onFieldChange always returns false. Edits
        // made inside an object already set therefore show only after another setData or
        // invalidateAll.
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Nullable
    public AddressBookResponseData getData() {
        return mData;
    }

    public void setHandler(@Nullable AddressNavigator handler) {
        this.mHandler = handler;
        synchronized (this) {
            // No branch of executeBindings tests bit 2. onItemClick reads mHandler at click time,
            // so the rebind requested here changes no view.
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
        // The flags are copied and zeroed in one locked step. A setter that runs during this pass
        // sets a fresh bit and gets its own later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddressBookResponseData data = mData;
        // 0x5 means data (1) or full invalidation (4). Example: setData alone leaves the flags at
        // 1, and 1 & 5 = 1, so the texts refresh. Since 1 & 4 = 0, the listeners are left as they
        // are.
        if ((dirtyFlags & 0x5L) != 0) {
            AddressBookItem billing = data == null ? null : data.getBillingAddress();
            AddressBookItem shipping = data == null ? null : data.getShippingAddress();
            // A missing address shows the none string and hides its edit button. An edit click can
            // therefore only come from an address that was present at the last pass.
            String none = getRoot().getContext().getString(StringResources.none);
            TextViewBindingAdapter.setText(billingAddressText, billing == null ? none : billing.getValue());
            TextViewBindingAdapter.setText(shippingAddressText, shipping == null ? none : shipping.getValue());
            editBillingAddress.setVisibility(billing == null ? View.GONE : View.VISIBLE);
            editShippingAddress.setVisibility(shipping == null ? View.GONE : View.VISIBLE);
            // The note shows for a null response, a null list or an empty list. The RecyclerView's
            // own visibility is not touched here.
            boolean noOthers = data == null || data.getAdditionalAddress() == null || data.getAdditionalAddress().isEmpty();
            noAdditionalAddressText.setVisibility(noOthers ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            editBillingAddress.setOnClickListener(editBillingClickListener);
            editShippingAddress.setOnClickListener(editShippingClickListener);
            addNewAddress.setOnClickListener(addClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        AddressNavigator handler = mHandler;
        AddressBookResponseData data = mData;
        // With no handler every click is dropped, including the add button.
        if (handler == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                // The address is read again when the click happens. If a later setData removed it,
                // the navigation is skipped instead of throwing.
                if (data != null && data.getBillingAddress() != null) {
                    handler.openBillingAddress(view, data.getBillingAddress().getId());
                }
                break;
            case 2:
                if (data != null && data.getShippingAddress() != null) {
                    handler.openShippingAddress(view, data.getShippingAddress().getId());
                }
                break;
            case 3:
                handler.openNewAddress(view);
                break;
        }
    }
}
