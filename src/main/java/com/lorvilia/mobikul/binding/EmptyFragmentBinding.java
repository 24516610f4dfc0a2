/*
 * Declares the variables of the empty-state layout and the setters a concrete binding must supply;
 * it binds nothing itself and passes the observable field count straight to ViewDataBinding.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorvilia.mobikul.actions.HomeLauncher;

/**
 * The empty state (fragment_empty): a picture, a title, a subtitle and the continue-shopping
 * button.
 */
public abstract class EmptyFragmentBinding extends ViewDataBinding {

    /**
     * The protected fields hold the variables for a subclass; nothing in this class reads or
     * writes them.
     */
    protected int mDrawableId;
    @Nullable
    protected String mTitle;
    @Nullable
    protected String mSubtitle;
    protected boolean mHideContinueShoppingBtn;
    @Nullable
    protected HomeLauncher mHandler;

    protected EmptyFragmentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setDrawableId(int drawableId);

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setHideContinueShoppingBtn(boolean hideContinueShoppingBtn);

    public abstract void setHandler(@Nullable HomeLauncher handler);
}
