/*
 * Abstract binding for the sign-in form. It exposes the form's views as final fields set once by
 * the constructor, and keeps the sign-in data and fingerprint helper that a subclass binds through
 * the abstract setters. getData hands back the stored sign-in data to screen code.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.actions.FingerprintLoginHelper;
import com.lorvilia.mobikul.model.customer.signin.SignInData;

/**
 * The sign-in form (activity_login): username and password, the fingerprint option and the
 * container the fingerprint prompt is inflated into.
 */
public abstract class LoginBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout passwordLoginLayout;
    @NonNull
    public final EditText usernameEditText;
    @NonNull
    public final EditText passwordEditText;
    @NonNull
    public final CheckBox fingerprintCheckbox;
    @NonNull
    public final TextView fingerprintHint;
    @NonNull
    public final LinearLayout fingerprintContainer;
    /**
     * Null until setData is called; getData returns it as it is.
     */
    @Nullable
    protected SignInData mData;
    @Nullable
    protected FingerprintLoginHelper mHandler;

    /**
     * The subclass passes the views in this parameter order, and they are stored unchanged. The
     * base constructor runs first with the local field count the subclass declares.
     */
    protected LoginBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout passwordLoginLayout,
            EditText usernameEditText, EditText passwordEditText, CheckBox fingerprintCheckbox, TextView fingerprintHint,
            LinearLayout fingerprintContainer) {
        super(bindingComponent, root, localFieldCount);
        this.passwordLoginLayout = passwordLoginLayout;
        this.usernameEditText = usernameEditText;
        this.passwordEditText = passwordEditText;
        this.fingerprintCheckbox = fingerprintCheckbox;
        this.fingerprintHint = fingerprintHint;
        this.fingerprintContainer = fingerprintContainer;
    }

    public abstract void setData(@Nullable SignInData data);

    public abstract void setHandler(@Nullable FingerprintLoginHelper handler);

    @Nullable
    public SignInData getData() {
        return mData;
    }
}
