/*
 * Wires the five header buttons to a SocialLoginController: each button gets an ItemClickListener
 * carrying a source id, and every click comes back through onItemClick, which reads the current
 * handler and calls the matching sign-in or sign-up method. Binding state lives in mDirtyFlags,
 * guarded by the instance lock. Setters and invalidateAll raise bits and request a rebind, and
 * executeBindings takes and clears them in one step. The listeners are attached only on a full
 * invalidation, and the handler is never bound to a view, so changing it needs no redraw.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.actions.SocialLoginController;

import app.click.ItemClickListener;

/**
 * The drawer header while nobody is signed in (custom_nav_end_header_loggedout): sign in (click
 * 1), sign up (2), and Google (3), Facebook (4) and LinkedIn (5) sign-in. Dirty bits: 1 handler,
 * 2 full invalidation.
 */
public class CustomNavEndHeaderLoggedoutBinding extends ViewDataBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final Button loginClick;
    @NonNull
    public final Button signupClick;
    @NonNull
    public final Button googleSignInButton;
    @NonNull
    public final Button facebookLogin;
    @NonNull
    public final Button linkedInLogin;
    // variables
    @Nullable
    private SocialLoginController mHandler;
    // values
    private long mDirtyFlags = -1;
    // listeners
    @NonNull
    private final View.OnClickListener[] clickListeners = new View.OnClickListener[5];

    public CustomNavEndHeaderLoggedoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots are the root at 0 and the five buttons at 1 to 5; with no id map,
        // mapBindings fills them from the tags the layout gives the bound views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CustomNavEndHeaderLoggedoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.loginClick = (Button) bindings[1];
        this.signupClick = (Button) bindings[2];
        this.googleSignInButton = (Button) bindings[3];
        this.facebookLogin = (Button) bindings[4];
        this.linkedInLogin = (Button) bindings[5];
        // Clears the tags mapBindings read, on the root and every button, so no view keeps a
        // binding tag after mapping.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        // listeners
        for (int i = 0; i < clickListeners.length; i++) {
            // Listener i carries source id i + 1, so clickListeners[0] sends id 1 (sign in) and
            // clickListeners[4] sends id 5 (LinkedIn), matching the cases in onItemClick.
            clickListeners[i] = new ItemClickListener(this, i + 1);
        }
        // Replaces the initial all-ones flags with the full-invalidation bit, so the first
        // executeBindings attaches the listeners.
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
            // Nonzero means a setter or invalidateAll has raised a bit that no executeBindings has
            // cleared yet.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Raises bit 1 only, which executeBindings never tests; the new handler takes effect on the
     * next click because onItemClick reads mHandler at that moment.
     */
    public void setHandler(@Nullable SocialLoginController handler) {
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 1;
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
        // Snapshots and clears the flags under the lock, so a bit raised while the views are being
        // bound stays set for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            loginClick.setOnClickListener(clickListeners[0]);
            signupClick.setOnClickListener(clickListeners[1]);
            googleSignInButton.setOnClickListener(clickListeners[2]);
            facebookLogin.setOnClickListener(clickListeners[3]);
            linkedInLogin.setOnClickListener(clickListeners[4]);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Reads the handler once into a local so the null test and the call see the same object.
        // With no handler the click is dropped, and an id outside 1 to 5 matches no case.
        SocialLoginController handler = mHandler;
        if (handler == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                handler.onClickSignIn(view);
                break;
            case 2:
                handler.onClickSignUp(view);
                break;
            case 3:
                handler.onClickGoogleSignIn(view);
                break;
            case 4:
                handler.onClickFacebookSignIn(view);
                break;
            case 5:
                handler.onClickLinkedinSignIn(view);
                break;
        }
    }
}
