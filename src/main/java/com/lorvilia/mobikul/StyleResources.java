/*
 * Holds one constant equal to R.style.AlertDialogTheme, so dialogs can take that theme through
 * this class.
 */
package com.lorvilia.mobikul;

/**
 * Style resource ids the code reads under this name: aliases of R.style.
 * Written by tools/gen_values.py from the names the code uses and the resources that exist.
 */
public final class StyleResources {
    public static final int AlertDialogTheme = R.style.AlertDialogTheme;
}
