/*
 * Binds the GDPR terms dialog layout. The web view and close button are public fields, so the
 * dialog fragment can load the content and handle the close itself. All three views come from
 * binding tags into slots 0 to 2. The layout has no variables, so the flag only marks the single
 * pass that the constructor schedules.
 */
package com.lorvilia.mobikul.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The GDPR terms dialog: a web view for the terms and a close button. No variables; the dialog
 * fragment fills the web view.
 */
public class GdprTermsConditionsWebviewDialogFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This is null because no view needs an id lookup; every slot comes from a tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final WebView termAndConditionWv;
    @NonNull
    public final Button closeButton;
    // values
    private long mDirtyFlags = -1;

    public GdprTermsConditionsWebviewDialogFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private GdprTermsConditionsWebviewDialogFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.termAndConditionWv = (WebView) bindings[1];
        this.termAndConditionWv.setTag(null);
        this.closeButton = (Button) bindings[2];
        this.closeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 keeps hasPendingBindings true until the scheduled pass runs.
            mDirtyFlags = 1;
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
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass has no view to update, so it only clears the flags under the same lock that the
        // other methods use.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
