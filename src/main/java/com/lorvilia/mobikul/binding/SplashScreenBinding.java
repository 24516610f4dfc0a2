/*
 * Binds the splash layout's root so the activity can set it as its content view. The binding
 * exposes no views or variables.
 */
package com.lorvilia.mobikul.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the splash screen (activity_splash_screen). The screen binds no data.
 */
public abstract class SplashScreenBinding extends ViewDataBinding {

    protected SplashScreenBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
