/*
 * Shows one saved address and routes a tap on its edit button to
 * AddressNavigator.openBillingAddress with that address's id. setData and setHandler store their
 * value, mark bit 1 or 2 and request a rebind. executeBindings writes the address text on data or
 * full invalidation (4), and attaches the edit listener only on full invalidation. The delete
 * button and the address text are public and get no listener here; getData hands back the bound
 * item.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.actions.AddressNavigator;
import com.lorvilia.mobikul.model.customer.address.AddressBookItem;

import app.click.ItemClickListener;

/**
 * One of the other addresses in the dashboard's address tab (item_dashboard_address): the address
 * and its edit (click 1) and delete buttons; the list's adapter handles delete. Dirty bits: 1 data,
 * 2 handler, 4 full invalidation.
 */
public class ItemDashboardAddressBinding extends ViewDataBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This is null because all four views carry binding tags, so none is looked up by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final Button editButton;
    @NonNull
    public final Button deleteButton;
    // variables
    @Nullable
    private AddressBookItem mData;
    @Nullable
    private AddressNavigator mHandler;
    // values
    private long mDirtyFlags = -1;
    // listeners
    @NonNull
    private final View.OnClickListener editClickListener;

    public ItemDashboardAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: root, address text, edit button and delete button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemDashboardAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.addressText = (TextView) bindings[1];
        this.editButton = (Button) bindings[2];
        this.deleteButton = (Button) bindings[3];
        // One loop clears the binding tag of every mapped view, the root included. All four slots
        // must be non-null here, or the call on the cast throws NullPointerException.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        // listeners
        editClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 alone makes the next pass rewrite the text and attach the listener.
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

    public void setData(@Nullable AddressBookItem data) {
        this.mData = data;
        synchronized (this) {
            // The OR keeps a pending full invalidation until the next pass.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Nullable
    public AddressBookItem getData() {
        // Returns whatever setData last stored, null included.
        return mData;
    }

    public void setHandler(@Nullable AddressNavigator handler) {
        this.mHandler = handler;
        synchronized (this) {
            // No branch of executeBindings tests bit 2; only onItemClick reads the handler.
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
        // 0x5 is data plus full invalidation; while mData is null the text view is not written.
        if ((dirtyFlags & 0x5L) != 0 && mData != null) {
            TextViewBindingAdapter.setText(addressText, mData.getValue());
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached only on full invalidation, so once per invalidateAll rather
            // than on every data change.
            editButton.setOnClickListener(editClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // A tap with no handler or no data set does nothing.
        if (mHandler != null && mData != null) {
            mHandler.openBillingAddress(view, mData.getId());
        }
    }
}
