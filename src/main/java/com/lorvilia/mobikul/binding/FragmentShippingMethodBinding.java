/*
 * Binds the fixed parts of the shipping method screen. The scroll view, method container, terms
 * text and continue button go up to ShippingMethodBinding, while the GDPR container and check box
 * stay here. executeBindings shows or hides the GDPR row from the data and copies the stored
 * agreement into the check box. Click listeners are attached once, on the pass that follows full
 * invalidation. Clicks come back through onItemClick: continue calls the handler, and a tick on
 * the GDPR box writes its state into the data.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.actions.ShippingMethodHandler;
import com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData;

import app.click.ItemClickListener;

/**
 * Binds fragment_shipping_method: the GDPR row (shown when GDPR is on for this page; its check box
 * records the agreement) and the continue button. The method rows are added by
 * ShippingMethodFragment. Dirty bits: 1 data, 2 handler, 4 full invalidation.
 */
public class FragmentShippingMethodBinding extends ShippingMethodBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These five views are looked up by id into slots 2 to 6. Slot 0 is the root and slot 1
        // the tagged GDPR container, which gives 7 slots in all.
        sViewsWithIds.put(ViewIds.scroll_view, 2);
        sViewsWithIds.put(R.id.shipping_methods_container, 3);
        sViewsWithIds.put(R.id.gdpr_terms_tv, 4);
        sViewsWithIds.put(ViewIds.continue_btn, 5);
        sViewsWithIds.put(ViewIds.gdpr_terms_check, 6);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout gdprContainer;
    @NonNull
    private final CheckBox gdprTermsCheck;
    // values
    private long mDirtyFlags = -1;
    // listeners
    @NonNull
    private final View.OnClickListener continueListener;
    @NonNull
    private final View.OnClickListener gdprCheckListener;

    public FragmentShippingMethodBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentShippingMethodBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (NestedScrollView) bindings[2]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]
                , (Button) bindings[5]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.gdprContainer = (LinearLayout) bindings[1];
        this.gdprContainer.setTag(null);
        this.gdprTermsCheck = (CheckBox) bindings[6];
        setRootTag(root);
        // listeners
        continueListener = new ItemClickListener(this, 1);
        gdprCheckListener = new ItemClickListener(this, 2);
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
    public void setData(@Nullable ShippingMethodInfoData data) {
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable ShippingMethodHandler handler) {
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
        ShippingMethodInfoData data = mData;
        if ((dirtyFlags & 0x5L) != 0) {
            // All three conditions must hold: data is set, GDPR is enabled, and GDPR is shown on
            // the shipping page. With null data the row is hidden.
            boolean showGdpr = data != null && data.isGdprEnable() && data.isGdprDisplayOnShippingPage();
            gdprContainer.setVisibility(showGdpr ? View.VISIBLE : View.GONE);
            if (data != null) {
                // This is skipped when data is null, so the box keeps its current state.
                gdprTermsCheck.setChecked(data.isAgreeToShippingGDPRAgreement());
            }
        }
        // Bit 4 is set only by invalidateAll, so a handler change (bit 2) never reattaches
        // listeners. A handler set later still works because it is read at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            continueBtn.setOnClickListener(continueListener);
            gdprTermsCheck.setOnClickListener(gdprCheckListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        ShippingMethodInfoData data = mData;
        // Without data neither click does anything, even when a handler is set.
        if (data == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                if (mHandler != null) {
                    mHandler.onClickContinue(view, data);
                }
                break;
            case 2:
                // This runs after the check box has already toggled itself for the click, so the
                // stored agreement matches what the user now sees.
                data.setAgreeToShippingGDPRAgreement(gdprTermsCheck.isChecked());
                break;
        }
    }
}
