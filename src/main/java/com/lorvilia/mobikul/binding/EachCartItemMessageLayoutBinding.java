/*
 * Shows one string in a single TextView that is the layout's root: setMessage stores it and raises
 * bit 1, and the next executeBindings copies it into the view.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one message the store gave for a cart item (each_cart_item_message_layout), such as a
 * quantity not in stock. Dirty bits: 1 message, 2 full invalidation.
 */
public class EachCartItemMessageLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // views
    @NonNull
    private final TextView messageText;
    // variables
    @Nullable
    protected String mMessage;
    // values
    private long mDirtyFlags = -1;

    public EachCartItemMessageLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id map: the root TextView is the only bound view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, null));
    }

    private EachCartItemMessageLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.messageText = (TextView) bindings[0];
        this.messageText.setTag(null);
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

    /**
     * Unlike the other setters it raises no property-change notification; it only marks the
     * message dirty and requests a rebind.
     */
    public void setMessage(@Nullable String message) {
        this.mMessage = message;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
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
        // 0x3 is message (1) or full invalidation (2), so the first pass writes the text even if
        // setMessage was never called. A null message sets null text, which the TextView shows as
        // empty.
        if ((dirtyFlags & 0x3L) != 0) {
            messageText.setText(mMessage);
        }
    }
}
