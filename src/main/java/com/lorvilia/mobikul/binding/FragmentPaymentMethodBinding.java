/*
 * Binds the payment step: it shows the GDPR agreement checkbox from a ShippingMethodInfoData,
 * keeps the model's agreement flag in step with the checkbox, and sends the continue click to a
 * PaymentCheckoutHandler. Data flows from model to view in executeBindings, on a data or full
 * pass. It flows from view to model in onItemClick, when the checkbox is clicked. Both listeners
 * are attached once, on the full pass, and told apart by source id.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.ViewIds;
import com.lorvilia.mobikul.actions.PaymentCheckoutHandler;
import com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData;

import app.click.ItemClickListener;

/**
 * Binds fragment_payment_method: the payment method radio group (filled by
 * PaymentMethodFragment), the GDPR agreement (shown when GDPR is on for this page) and the
 * continue button. Dirty bits: 1 shippingMethodInfoData, 2 handler, 4 full invalidation.
 */
public class FragmentPaymentMethodBinding extends ViewDataBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // All three views are found by id into slots 1 to 3 of four, so the constructor clears
        // only the root's tag.
        sViewsWithIds.put(ViewIds.payment_method_rg, 1);
        sViewsWithIds.put(ViewIds.gdpr_terms_check, 2);
        sViewsWithIds.put(ViewIds.continue_btn, 3);
    }

    // views
    @NonNull
    public final RadioGroup paymentMethodRg;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final CheckBox gdprTermsCheck;
    @NonNull
    private final Button continueBtn;
    // variables
    @Nullable
    protected ShippingMethodInfoData mShippingMethodInfoData;
    @Nullable
    protected PaymentCheckoutHandler mHandler;
    // values
    private long mDirtyFlags = -1;
    // listeners
    @NonNull
    private final View.OnClickListener continueListener;
    @NonNull
    private final View.OnClickListener gdprCheckListener;

    public FragmentPaymentMethodBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentPaymentMethodBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.paymentMethodRg = (RadioGroup) bindings[1];
        this.gdprTermsCheck = (CheckBox) bindings[2];
        this.continueBtn = (Button) bindings[3];
        setRootTag(root);
        // listeners
        continueListener = new ItemClickListener(this, 1);
        gdprCheckListener = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 alone covers both branches of executeBindings.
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

    public void setShippingMethodInfoData(@Nullable ShippingMethodInfoData shippingMethodInfoData) {
        // The model is not observed, and onFieldChange returns false. An agreement flag changed in
        // the model elsewhere shows only after another set or invalidateAll.
        this.mShippingMethodInfoData = shippingMethodInfoData;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Nullable
    public ShippingMethodInfoData getShippingMethodInfoData() {
        return mShippingMethodInfoData;
    }

    public void setHandler(@Nullable PaymentCheckoutHandler handler) {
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
            // The flags are taken and zeroed under the lock, so a setter running during the pass
            // gets a later pass of its own.
            mDirtyFlags = 0;
        }
        ShippingMethodInfoData data = mShippingMethodInfoData;
        if ((dirtyFlags & 0x5L) != 0) {
            // All three conditions must hold for the box to show. Example: GDPR enabled but not
            // shown on the payment page gives showGdpr false, so the box is GONE.
            boolean showGdpr = data != null && data.isGdprEnable() && data.isGdprDisplayOnPaymentPage();
            gdprTermsCheck.setVisibility(showGdpr ? View.VISIBLE : View.GONE);
            // The checked state is copied from the model even while the box is hidden. With no
            // model, the box keeps its previous state.
            if (data != null) {
                gdprTermsCheck.setChecked(data.isAgreeToPaymentGDPRAgreement());
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            continueBtn.setOnClickListener(continueListener);
            // Neither listener ever changes. onItemClick tells them apart by source id: 1 for
            // continue, 2 for the checkbox.
            gdprTermsCheck.setOnClickListener(gdprCheckListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        switch (sourceId) {
            case 1:
                // Continue calls placeOrder on the handler; without a handler the click does
                // nothing.
                if (mHandler != null) {
                    mHandler.placeOrder(view);
                }
                break;
            case 2:
                // A checkbox click has already toggled the box, so isChecked gives the new state,
                // and it is written into the model. The model is not observed, so this write
                // triggers no rebind by itself.
                if (mShippingMethodInfoData != null) {
                    mShippingMethodInfoData.setAgreeToPaymentGDPRAgreement(gdprTermsCheck.isChecked());
                }
                break;
        }
    }
}
