/*
 * Connects an address-entry form to its views in both directions. The setters store the form, the
 * handler or the billing id, set a dirty bit and request a rebind. executeBindings later reads and
 * clears those bits under the object's lock and picks which groups of views to refresh. The form
 * is observed as local field 0, so a change to one of its properties refreshes only the rows,
 * while replacing the whole form also refills the texts and checkboxes. Text watchers and a
 * checkbox listener copy user input back into the form, and four click listeners send button taps
 * through onItemClick to the handler.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.actions.NewAddressPresenter;
import com.lorvilia.mobikul.model.customer.address.AddressData;
import com.lorvilia.mobikul.model.customer.address.AddressFormResponseData;

import app.click.ItemClickListener;

/**
 * Binds AddressFormResponseData: the name, telephone, city, region and postcode fields two-way to
 * its AddressData (the middle name to the form itself), the rows the store shows, and the GDPR
 * agreement. Clicks: 1 current location, 2 pick on the map, 3 download the address data, 4 save.
 * Dirty bits: 1 data replaced (fills the fields and checkboxes), 2 handler, 4 billingAddressId,
 * 8 a data property changed (rows only), 16 full invalidation.
 */
public class ActivityNewAddressBinding extends NewAddressBinding implements ItemClickListener.ItemClickCallback {

    /**
     * No included layouts and no views found by id: every bound view is located through its
     * binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final Button currentLocationButton;
    @NonNull
    private final Button pickOnMapButton;
    @NonNull
    private final LinearLayout prefixLayout;
    @NonNull
    private final EditText middlenameEdit;
    @NonNull
    private final LinearLayout suffixLayout;
    @NonNull
    private final LinearLayout gdprLayout;
    @NonNull
    private final CheckBox gdprCheck;
    @NonNull
    private final Button downloadButton;
    // values
    private long mDirtyFlags = -1;
    // listeners
    @NonNull
    private final View.OnClickListener currentLocationClickListener;
    @NonNull
    private final View.OnClickListener pickOnMapClickListener;
    @NonNull
    private final View.OnClickListener downloadClickListener;
    @NonNull
    private final View.OnClickListener saveClickListener;
    /**
     * Each inverse listener runs when its view's text changes and writes the current text into the
     * address. When the form or its address is null the edit is dropped, so a form bound later
     * does not receive it.
     */
    private final InverseBindingListener prefixAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (address() != null) {
                address().setPrefix(TextViewBindingAdapter.getTextString(prefixEdit));
            }
        }
    };
    private final InverseBindingListener firstnameAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (address() != null) {
                address().setFirstname(TextViewBindingAdapter.getTextString(firstnameEdit));
            }
        }
    };
    /**
     * Unlike the other text fields, the middle name is stored on the form itself, so this listener
     * needs only the form and not its address.
     */
    private final InverseBindingListener middlenameAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (mData != null) {
                mData.setMiddleName(TextViewBindingAdapter.getTextString(middlenameEdit));
            }
        }
    };
    private final InverseBindingListener lastnameAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (address() != null) {
                address().setLastname(TextViewBindingAdapter.getTextString(lastnameEdit));
            }
        }
    };
    private final InverseBindingListener suffixAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (address() != null) {
                address().setSuffix(TextViewBindingAdapter.getTextString(suffixEdit));
            }
        }
    };
    private final InverseBindingListener telephoneAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (address() != null) {
                address().setTelephone(TextViewBindingAdapter.getTextString(telephoneEdit));
            }
        }
    };
    private final InverseBindingListener cityAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (address() != null) {
                address().setCity(TextViewBindingAdapter.getTextString(cityEdit));
            }
        }
    };
    private final InverseBindingListener regionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (address() != null) {
                address().setRegion(TextViewBindingAdapter.getTextString(regionEdit));
            }
        }
    };
    private final InverseBindingListener postcodeAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (address() != null) {
                address().setPostcode(TextViewBindingAdapter.getTextString(postcodeEdit));
            }
        }
    };
    /**
     * Copies the GDPR checkbox state into the form each time it flips; it is attached in
     * executeBindings together with the text watchers.
     */
    private final InverseBindingListener gdprAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (mData != null) {
                mData.setAgreeToGDPRAgreement(gdprCheck.isChecked());
            }
        }
    };

    /**
     * Finds the 27 tagged views of the inflated layout (slots 0 to 26) and hands the array to the
     * private constructor.
     */
    public ActivityNewAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private ActivityNewAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The slot order must match the superclass constructor's parameters; the 1 declares one
        // observed local field, the form registered in setData.
        super(bindingComponent, root, 1
                , (NestedScrollView) bindings[1]
                , (Spinner) bindings[5]
                , (EditText) bindings[6]
                , (EditText) bindings[7]
                , (EditText) bindings[9]
                , (Spinner) bindings[11]
                , (EditText) bindings[12]
                , (EditText) bindings[13]
                , (RecyclerView) bindings[14]
                , (EditText) bindings[15]
                , (Spinner) bindings[16]
                , (Spinner) bindings[17]
                , (EditText) bindings[18]
                , (EditText) bindings[19]
                , (CheckBox) bindings[20]
                , (CheckBox) bindings[21]
                , (TextView) bindings[24]
                , (Button) bindings[26]
        );
        this.rootFrame = (FrameLayout) bindings[0];
        this.currentLocationButton = (Button) bindings[2];
        this.pickOnMapButton = (Button) bindings[3];
        this.prefixLayout = (LinearLayout) bindings[4];
        this.middlenameEdit = (EditText) bindings[8];
        this.suffixLayout = (LinearLayout) bindings[10];
        this.gdprLayout = (LinearLayout) bindings[22];
        this.gdprCheck = (CheckBox) bindings[23];
        this.downloadButton = (Button) bindings[25];
        // mapBindings located each view through its binding tag; the tags are cleared once every
        // view is held.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        // listeners
        currentLocationClickListener = new ItemClickListener(this, 1);
        pickOnMapClickListener = new ItemClickListener(this, 2);
        downloadClickListener = new ItemClickListener(this, 3);
        saveClickListener = new ItemClickListener(this, 4);
        // Sets bit 16 so the first pass binds everything, including the listeners, which are
        // attached only on that bit.
        invalidateAll();
    }

    @Nullable
    private AddressData address() {
        return mData == null ? null : mData.getAddressData();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed: 16 is part of every mask in executeBindings, so any
            // other pending bits would add nothing.
            mDirtyFlags = 16;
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
    public void setData(@Nullable AddressFormResponseData data) {
        // Moves observation to the new form so that its property changes reach onFieldChange as
        // field 0; passing null stops observing.
        updateRegistration(0, data);
        this.mData = data;
        synchronized (this) {
            // Bit 1 is in both the row mask and the text mask, so a new form refills the fields
            // and checkboxes as well as the rows.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable NewAddressPresenter handler) {
        this.mHandler = handler;
        synchronized (this) {
            // No block in executeBindings tests bit 2; the handler is read only when a button is
            // clicked, so this pass changes no view.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setBillingAddressId(int billingAddressId) {
        this.mBillingAddressId = billingAddressId;
        synchronized (this) {
            // Bit 4 is in mask 0x1d because the download button depends on the billing address id;
            // no property change is announced for it.
            mDirtyFlags |= 4;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Field 0 is the form observed since setData. Any change to one of its properties sets bit
        // 8, which reruns only the row block, so text the user is typing is not overwritten.
        // Returning true asks for a rebind.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared together under the lock; a setter called during this
        // pass sets fresh bits and schedules another pass, so no change is lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddressFormResponseData data = mData;
        // Mask 0x1d covers bits 1, 4, 8 and 16, but not the handler bit 2. Example: after only
        // setBillingAddressId, dirtyFlags is 4 and 4 & 0x1d is 4, so the rows refresh, while 4 &
        // 0x11 and 4 & 0x10 are 0 and the texts and listeners are left alone.
        if ((dirtyFlags & 0x1dL) != 0) {
            boolean loaded = data != null;
            // The save button stays INVISIBLE, keeping its space, until a form is bound; the other
            // rows keep their last state while the form is null.
            saveButton.setVisibility(loaded ? View.VISIBLE : View.INVISIBLE);
            if (loaded) {
                prefixLayout.setVisibility(data.getIsPrefixVisible() ? View.VISIBLE : View.GONE);
                // Prefix and suffix each show either a spinner of options or a free-text field,
                // never both; the state spinner and the region field split the same way on
                // isHasStateData.
                prefixSpinner.setVisibility(data.isPrefixHasOptions() ? View.VISIBLE : View.GONE);
                prefixEdit.setVisibility(data.isPrefixHasOptions() ? View.GONE : View.VISIBLE);
                middlenameEdit.setVisibility(data.getIsMiddlenameVisible() ? View.VISIBLE : View.GONE);
                suffixLayout.setVisibility(data.getIsSuffixVisible() ? View.VISIBLE : View.GONE);
                suffixSpinner.setVisibility(data.isSuffixHasOptions() ? View.VISIBLE : View.GONE);
                suffixEdit.setVisibility(data.isSuffixHasOptions() ? View.GONE : View.VISIBLE);
                stateSpinner.setVisibility(data.isHasStateData() ? View.VISIBLE : View.GONE);
                regionEdit.setVisibility(data.isHasStateData() ? View.GONE : View.VISIBLE);
                gdprLayout.setVisibility(data.isGdprEnable() && data.isGdprDisplayOnAddressPage() ? View.VISIBLE : View.GONE);
                // Needs all three conditions: GDPR enabled, the download button allowed, and a
                // billing address id other than 0. The int default of 0 keeps the button hidden.
                downloadButton.setVisibility(data.isGdprEnable() && data.isGdprShowDownloadButton() && mBillingAddressId != 0 ? View.VISIBLE : View.GONE);
                // The GDPR checkbox is refreshed in this block too, so a form property change (bit
                // 8) resets it to the form's flag.
                CompoundButtonBindingAdapter.setChecked(gdprCheck, data.isAgreeToGDPRAgreement());
            }
        }
        // Runs only on a new form or a full invalidation (bits 1 and 16), and only when the form
        // holds an address; otherwise the fields keep whatever text they show.
        if ((dirtyFlags & 0x11L) != 0 && data != null && data.getAddressData() != null) {
            AddressData address = data.getAddressData();
            TextViewBindingAdapter.setText(prefixEdit, address.getPrefix());
            TextViewBindingAdapter.setText(firstnameEdit, address.getFirstname());
            // The middle name is read from the form, which is where middlenameAttrChanged writes
            // it.
            TextViewBindingAdapter.setText(middlenameEdit, data.getMiddleName());
            TextViewBindingAdapter.setText(lastnameEdit, address.getLastname());
            TextViewBindingAdapter.setText(suffixEdit, address.getSuffix());
            TextViewBindingAdapter.setText(telephoneEdit, address.getTelephone());
            TextViewBindingAdapter.setText(cityEdit, address.getCity());
            TextViewBindingAdapter.setText(regionEdit, address.getRegion());
            TextViewBindingAdapter.setText(postcodeEdit, address.getPostcode());
            CompoundButtonBindingAdapter.setChecked(defaultBillingCheckBox, address.isIsDefaultBilling());
            CompoundButtonBindingAdapter.setChecked(defaultShippingCheckBox, address.isIsDefaultShipping());
        }
        // Bit 16 is set only by invalidateAll, which the constructor calls, so the listeners are
        // attached on the first pass and again only after a later invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            currentLocationButton.setOnClickListener(currentLocationClickListener);
            pickOnMapButton.setOnClickListener(pickOnMapClickListener);
            downloadButton.setOnClickListener(downloadClickListener);
            saveButton.setOnClickListener(saveClickListener);
            // The three null arguments leave the before, on and after text callbacks empty; only
            // the inverse listener is called when the text changes, and it copies the text back
            // into the address.
            TextViewBindingAdapter.setTextWatcher(prefixEdit, null, null, null, prefixAttrChanged);
            TextViewBindingAdapter.setTextWatcher(firstnameEdit, null, null, null, firstnameAttrChanged);
            TextViewBindingAdapter.setTextWatcher(middlenameEdit, null, null, null, middlenameAttrChanged);
            TextViewBindingAdapter.setTextWatcher(lastnameEdit, null, null, null, lastnameAttrChanged);
            TextViewBindingAdapter.setTextWatcher(suffixEdit, null, null, null, suffixAttrChanged);
            TextViewBindingAdapter.setTextWatcher(telephoneEdit, null, null, null, telephoneAttrChanged);
            TextViewBindingAdapter.setTextWatcher(cityEdit, null, null, null, cityAttrChanged);
            TextViewBindingAdapter.setTextWatcher(regionEdit, null, null, null, regionAttrChanged);
            TextViewBindingAdapter.setTextWatcher(postcodeEdit, null, null, null, postcodeAttrChanged);
            CompoundButtonBindingAdapter.setListeners(gdprCheck, (CompoundButton.OnCheckedChangeListener) null, gdprAttrChanged);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Reads the handler once; with no handler bound every click is ignored, and an unknown
        // source id falls through the switch.
        NewAddressPresenter handler = mHandler;
        if (handler == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                handler.onBackClicked();
                break;
            case 2:
                handler.onCancelClicked();
                break;
            case 3:
                handler.downloadAddressInfo();
                break;
            // The save case passes the clicked view and the current form, which may be null if
            // setData has not been called.
            case 4:
                handler.onClickSaveAddress(view, mData);
                break;
        }
    }
}
