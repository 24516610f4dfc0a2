/*
 * Binds the signed-in drawer header, mapping seven views from layout tags and exposing all but the
 * root as public fields. setData stores the header data, sets bit 1, notifies observers and
 * requests a rebind. executeBindings then writes the customer name and email into their text
 * views. The two images are only exposed for other code to load, and no view gets a click listener
 * here.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.model.customer.NavDrawerEndData;

/**
 * The drawer header of a signed-in customer (custom_nav_end_header_loggedin): banner, profile
 * picture, name and email, and the two edit buttons, whose clicks the fragment handles by their
 * ids. Dirty bits: 1 data, 2 full invalidation.
 */
public class CustomNavEndHeaderLoggedinBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final TextView customerName;
    @NonNull
    public final TextView customerEmail;
    @NonNull
    public final TextView editProfilePic;
    @NonNull
    public final TextView editBannerImage;
    // variables
    @Nullable
    private NavDrawerEndData mData;
    // values
    private long mDirtyFlags = -1;

    public CustomNavEndHeaderLoggedinBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots in tag order: 0 root, 1 banner, 2 profile picture, 3 name, 4 email, 5 and 6
        // the edit buttons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CustomNavEndHeaderLoggedinBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootFrame = (FrameLayout) bindings[0];
        this.bannerImage = (ImageView) bindings[1];
        this.profileImage = (ImageView) bindings[2];
        this.customerName = (TextView) bindings[3];
        this.customerEmail = (TextView) bindings[4];
        this.editProfilePic = (TextView) bindings[5];
        this.editBannerImage = (TextView) bindings[6];
        // Each slot is cast and its tag cleared, so all seven must hold views, the root among
        // them.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-invalidation bit, set on construction so the first pass binds whatever data
            // is present.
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

    public void setData(@Nullable NavDrawerEndData data) {
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Nullable
    public NavDrawerEndData getData() {
        // Returns the last value passed to setData, which may be null.
        return mData;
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
        // 0x3 covers data (1) and full invalidation (2); with null data nothing is written, so
        // clearing the data leaves the previous name and email on screen.
        if ((dirtyFlags & 0x3L) != 0 && mData != null) {
            // TextViewBindingAdapter.setText compares the new text with the current text and skips
            // the update when they match.
            TextViewBindingAdapter.setText(customerName, mData.getCustomerName());
            TextViewBindingAdapter.setText(customerEmail, mData.getCustomerEmail());
        }
    }
}
