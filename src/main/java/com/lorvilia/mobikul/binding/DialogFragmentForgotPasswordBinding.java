/*
 * Keeps the email field and a SignInForgetPasswordData in step both ways and hands the two buttons
 * to a ForgotPasswordRequester. executeBindings writes the model's email into the field when the
 * data or a full invalidation is dirty. On the full invalidation it also attaches the click
 * listeners and a text watcher whose emailAttrChanged writes every edit back into the current
 * model. Clicks come back through onItemClick, which reads the handler and data at that moment.
 * The model is not observed, so only setData redraws the field.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.actions.ForgotPasswordRequester;
import com.lorvilia.mobikul.model.customer.signin.SignInForgetPasswordData;

import app.click.ItemClickListener;

/**
 * The forgot-password dialog: the email, bound two-way, and the submit (1) and cancel (2)
 * buttons. Dirty bits: 1 data, 2 handler, 4 full invalidation.
 */
public class DialogFragmentForgotPasswordBinding extends ViewDataBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final EditText emailEditText;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final Button cancelButton;
    // variables
    @Nullable
    private SignInForgetPasswordData mData;
    @Nullable
    private ForgotPasswordRequester mHandler;
    // values
    private long mDirtyFlags = -1;
    // listeners
    @NonNull
    private final View.OnClickListener submitClickListener;
    @NonNull
    private final View.OnClickListener cancelClickListener;
    /**
     * Called on each text change; it writes into whatever model is set at that moment and drops
     * the edit when none is.
     */
    private final InverseBindingListener emailAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            SignInForgetPasswordData data = mData;
            if (data != null) {
                data.setEmail(TextViewBindingAdapter.getTextString(emailEditText));
            }
        }
    };

    public DialogFragmentForgotPasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogFragmentForgotPasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emailEditText = (EditText) bindings[1];
        this.emailEditText.setTag(null);
        this.submitButton = (Button) bindings[2];
        this.submitButton.setTag(null);
        this.cancelButton = (Button) bindings[3];
        this.cancelButton.setTag(null);
        setRootTag(root);
        // listeners
        submitClickListener = new ItemClickListener(this, 1);
        // Source id 1 is submit and 2 is cancel; onItemClick treats every id other than 1 as
        // cancel.
        cancelClickListener = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 makes the next pass both fill the email and attach the listeners.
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

    public void setData(@Nullable SignInForgetPasswordData data) {
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Nullable
    public SignInForgetPasswordData getData() {
        return mData;
    }

    /**
     * Raises bit 2, which executeBindings does not test; the handler is only read when a button is
     * clicked.
     */
    public void setHandler(@Nullable ForgotPasswordRequester handler) {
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
        SignInForgetPasswordData data = mData;
        // 0x5 is data (1) or full invalidation (4); when no data is set the field keeps its
        // current text.
        if ((dirtyFlags & 0x5L) != 0 && data != null) {
            TextViewBindingAdapter.setText(emailEditText, data.getEmail());
        }
        if ((dirtyFlags & 0x4L) != 0) {
            submitButton.setOnClickListener(submitClickListener);
            cancelButton.setOnClickListener(cancelClickListener);
            // Within the first pass the email is set before this watcher is attached, so filling
            // the field does not write back into the model.
            TextViewBindingAdapter.setTextWatcher(emailEditText, null, null, null, emailAttrChanged);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        ForgotPasswordRequester handler = mHandler;
        if (handler == null) {
            return;
        }
        // Submit passes the model's email as it stands, or null when no data is set.
        if (sourceId == 1) {
            SignInForgetPasswordData data = mData;
            handler.requestPasswordReset(view, data == null ? null : data.getEmail());
        } else {
            handler.dismiss();
        }
    }
}
