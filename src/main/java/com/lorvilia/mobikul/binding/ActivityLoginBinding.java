/*
 * Binds a SignInData model to the login form in both directions and turns clicks into
 * FingerprintLoginHelper calls. Model to view: setData registers the model as observable field 0
 * and sets bit 1, onFieldChange sets the same bit whenever the model notifies, and executeBindings
 * copies text, errors, hint and checkbox visibility. View to model: text watchers installed on the
 * first full pass call the InverseBindingListeners, which write edited text back into the model.
 * Each clickable view gets its own ItemClickListener with an id from 1 to 4, and onItemClick reads
 * the current handler and model at click time.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.StringResources;
import com.lorvilia.mobikul.actions.FingerprintLoginHelper;
import com.lorvilia.mobikul.model.customer.signin.SignInData;

import app.click.ItemClickListener;

/**
 * Binds SignInData two-way to the username and password fields and shows their errors on the
 * input layouts. Clicks: 1 sign in, 2 forgot password, 3 show/hide password, 4 fingerprint
 * checkbox. Dirty bits: 1 data (and its properties), 2 handler, 4 full invalidation.
 */
public class ActivityLoginBinding extends LoginBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final ScrollView rootScroll;
    @NonNull
    private final TextInputLayout usernameLayout;
    @NonNull
    private final TextInputLayout passwordLayout;
    @NonNull
    private final TextView passwordToggle;
    @NonNull
    private final TextView forgotPasswordText;
    @NonNull
    private final Button signInButton;
    // values
    private long mDirtyFlags = -1;
    // listeners
    @NonNull
    private final View.OnClickListener signInClickListener;
    @NonNull
    private final View.OnClickListener forgotPasswordClickListener;
    @NonNull
    private final View.OnClickListener passwordToggleClickListener;
    @NonNull
    private final View.OnClickListener fingerprintClickListener;
    /**
     * Runs on every username edit once its watcher is attached; it reads mData when called, so
     * edits made while no model is set are not stored anywhere.
     */
    private final InverseBindingListener usernameAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            SignInData data = mData;
            if (data != null) {
                data.setUsername(TextViewBindingAdapter.getTextString(usernameEditText));
            }
        }
    };
    private final InverseBindingListener passwordAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            SignInData data = mData;
            if (data != null) {
                data.setPassword(TextViewBindingAdapter.getTextString(passwordEditText));
            }
        }
    };

    public ActivityLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: index 0 is the root scroll view and 1 to 11 are the views cast below; with no
        // id table, all are found by binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 1 is the number of observable fields, covering only the SignInData registration at local
        // field 0.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[1]
                , (EditText) bindings[3]
                , (EditText) bindings[5]
                , (CheckBox) bindings[9]
                , (TextView) bindings[10]
                , (LinearLayout) bindings[11]
        );
        this.rootScroll = (ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.passwordLoginLayout.setTag(null);
        this.usernameLayout = (TextInputLayout) bindings[2];
        this.usernameLayout.setTag(null);
        this.usernameEditText.setTag(null);
        this.passwordLayout = (TextInputLayout) bindings[4];
        this.passwordLayout.setTag(null);
        this.passwordEditText.setTag(null);
        this.passwordToggle = (TextView) bindings[6];
        this.passwordToggle.setTag(null);
        this.forgotPasswordText = (TextView) bindings[7];
        this.forgotPasswordText.setTag(null);
        this.signInButton = (Button) bindings[8];
        this.signInButton.setTag(null);
        this.fingerprintCheckbox.setTag(null);
        this.fingerprintHint.setTag(null);
        this.fingerprintContainer.setTag(null);
        setRootTag(root);
        // listeners
        signInClickListener = new ItemClickListener(this, 1);
        forgotPasswordClickListener = new ItemClickListener(this, 2);
        passwordToggleClickListener = new ItemClickListener(this, 3);
        fingerprintClickListener = new ItemClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-invalidation bit; mask 0x5 in executeBindings includes it, so the
            // first pass binds both the model values and the listeners.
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
    public void setData(@Nullable SignInData data) {
        // Watched as local field 0, so the error properties it notifies rebind the views.
        updateRegistration(0, data);
        // Stored before the flag is set, so a pass triggered by the registration already sees the
        // new model.
        this.mData = data;
        synchronized (this) {
            // Bit 1 reruns only the model-to-view block; listeners and watchers are not
            // re-attached.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable FingerprintLoginHelper handler) {
        // Read only when a view is clicked.
        this.mHandler = handler;
        synchronized (this) {
            // Bit 2 matches neither mask in executeBindings (0x5 or 0x4), so the pass this
            // schedules changes no view.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Any property change on the registered model, whatever its fieldId, marks the whole model
        // block dirty; returning true tells the framework to schedule a rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SignInData data = mData;
        // Example: after the constructor the flags are 4, and 4 & 0x5 = 4, so this block runs;
        // after setData alone they are 1, and 1 & 0x5 = 1. With a null model the views keep their
        // previous values instead of being cleared.
        if ((dirtyFlags & 0x5L) != 0 && data != null) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so the
            // value just written back by a watcher does not bounce between view and model.
            TextViewBindingAdapter.setText(usernameEditText, data.getUsername());
            TextViewBindingAdapter.setText(passwordEditText, data.getPassword());
            // Passing errors through emptyToNull means an empty error string clears the error
            // shown on the layout, just as null does.
            usernameLayout.setError(emptyToNull(data.getUsernameError()));
            passwordLayout.setError(emptyToNull(data.getPasswordError()));
            // The hint follows the model's mobile-login switch and is resolved from the root
            // view's context on every model pass.
            usernameLayout.setHint(getRoot().getContext().getString(data.isMobileLoginEnabled()
                    ? StringResources.email_or_mobile : StringResources.email_address));
            // Only the checkbox's visibility follows the model; the hint and container keep
            // whatever visibility the layout gave them.
            int fingerprintVisibility = data.isFingerPrintEnable() ? View.VISIBLE : View.GONE;
            fingerprintCheckbox.setVisibility(fingerprintVisibility);
        }
        // Runs only on a full pass, which the constructor's invalidateAll triggers, so click
        // listeners and watchers are attached once and not on later model changes.
        if ((dirtyFlags & 0x4L) != 0) {
            signInButton.setOnClickListener(signInClickListener);
            forgotPasswordText.setOnClickListener(forgotPasswordClickListener);
            passwordToggle.setOnClickListener(passwordToggleClickListener);
            fingerprintCheckbox.setOnClickListener(fingerprintClickListener);
            // Only the after-change listener is supplied, so nulls stand in for the before-change
            // and on-change callbacks.
            TextViewBindingAdapter.setTextWatcher(usernameEditText, null, null, null, usernameAttrChanged);
            TextViewBindingAdapter.setTextWatcher(passwordEditText, null, null, null, passwordAttrChanged);
        }
    }

    /**
     * Example: null and "" both give null, while " " is returned as is, because only a length of
     * zero counts as empty.
     */
    private static String emptyToNull(String text) {
        return text == null || text.isEmpty() ? null : text;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Both fields are read once into locals; a click that comes before both a handler and a
        // model are set does nothing.
        FingerprintLoginHelper handler = mHandler;
        SignInData data = mData;
        if (handler == null || data == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                // The validation flags and credentials all come from the model at click time, so
                // they reflect the latest text written back by the watchers.
                handler.signIn(data.isUsernameValidated(), data.isPasswordValidated(), data.getUsername(), data.getPassword());
                break;
            case 2:
                handler.showMessageDialog(data.getUsername());
                break;
            case 3:
                // The clicked view itself is passed on, so the handler can act on the toggle that
                // was tapped.
                handler.togglePasswordVisibility(view);
                break;
            case 4:
                handler.checkFingerprint();
                break;
        }
    }
}
