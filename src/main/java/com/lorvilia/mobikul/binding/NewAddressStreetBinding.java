/*
 * Abstract binding for one street line of the address form. It holds the line's EditText and keeps
 * the street data and row position that a subclass binds through the two setters.
 * getStreetAddressData returns the stored data under a different name than the usual getData.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.model.customer.address.StreetAddressData;

/**
 * One street line of the address form (item_new_address_street).
 */
public abstract class NewAddressStreetBinding extends ViewDataBinding {

    @NonNull
    public final EditText streetEdit;
    @Nullable
    protected StreetAddressData mData;
    /**
     * Row position; Java's default makes it 0 until setPosition runs.
     */
    protected int mPosition;

    protected NewAddressStreetBinding(Object bindingComponent, View root, int localFieldCount, EditText streetEdit) {
        super(bindingComponent, root, localFieldCount);
        this.streetEdit = streetEdit;
    }

    public abstract void setData(@Nullable StreetAddressData data);

    public abstract void setPosition(int position);

    @Nullable
    public StreetAddressData getStreetAddressData() {
        return mData;
    }
}
