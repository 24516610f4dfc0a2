/*
 * Keeps one street-address input and one StreetAddressData in sync in both directions. setData and
 * setPosition store their values, set dirty bits and ask for a rebind. executeBindings later turns
 * those bits into the hint, the text and the error. Typing goes the other way: the watcher
 * attached on the first full pass writes the text back into the data. Because the data is
 * registered as observable, its own property changes also set the data bit and redraw the row.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.model.customer.address.StreetAddressData;

/**
 * Binds one StreetAddressData two-way to its field; the hint numbers the line and the row shows
 * the "required" error while the data's displayError is set. Dirty bits: 1 data (and its
 * properties), 2 position, 4 full invalidation.
 */
public class ItemNewAddressStreetBinding extends NewAddressStreetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final TextInputLayout streetLayout;
    // values
    private long mDirtyFlags = -1;
    // listeners
    private final InverseBindingListener streetAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on every text change, typing included, and copies the text into whichever data
            // is bound at that moment; before setData it does nothing.
            StreetAddressData data = mData;
            if (data != null) {
                data.setStreetValue(TextViewBindingAdapter.getTextString(streetEdit));
            }
        }
    };

    public ItemNewAddressStreetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the 2 tagged views under the root and returns them by slot: 0 the
        // layout, 1 the edit text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemNewAddressStreetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 is the number of observable slots, and setData fills that slot with the data; the
        // edit text becomes the base class's streetEdit.
        super(bindingComponent, root, 1
                , (EditText) bindings[1]
        );
        this.streetLayout = (TextInputLayout) bindings[0];
        this.streetLayout.setTag(null);
        this.streetEdit.setTag(null);
        setRootTag(root);
        // Leaves only the full-invalidation bit set, so the first pass writes everything and
        // attaches the text watcher.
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
    public void setData(@Nullable StreetAddressData data) {
        // Registering the data in slot 0 routes its property changes to onFieldChange, so a change
        // to displayError or validation redraws the error without another setData.
        updateRegistration(0, data);
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setPosition(int position) {
        this.mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slot 0 is the data; any change to its properties marks the data bit, and returning true
        // schedules the rebind.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // pass adds bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StreetAddressData data = mData;
        int line = mPosition + 1;
        if ((dirtyFlags & 0x6L) != 0) {
            streetLayout.setHint(getRoot().getContext().getString(StringResources.new_address_street_address_X, line));
        }
        // The data bit is included because the error text carries the line number too; with no
        // data, the text and error keep what they showed before.
        if ((dirtyFlags & 0x7L) != 0 && data != null) {
            TextViewBindingAdapter.setText(streetEdit, data.getStreetValue());
            // Example: displayError true and streetValidated false shows the required message for
            // this line; any other combination passes null and clears the error.
            streetLayout.setError(data.isDisplayError() && !data.isStreetValidated()
                    ? getRoot().getContext().getString(StringResources.new_address_street_address_X_is_req, line) : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The library adapter replaces a watcher it added earlier, so calling invalidateAll
            // again does not stack watchers.
            TextViewBindingAdapter.setTextWatcher(streetEdit, null, null, null, streetAttrChanged);
        }
    }
}
